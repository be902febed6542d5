/*
 * Appends a FocusableElement bound to owner when enabled, and ModifierCompanion.INSTANCE
 * otherwise.
 */
package androidx.compose.foundation;

import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.Owner;

public abstract class c {
    static {
        new FocusableKt$FocusableInNonTouchModeElement$1();
    }

    public static final Modifier2 a(Modifier2 modifier, boolean enabled, Owner owner) {
        return modifier.then(enabled ? new FocusableElement(owner) : ModifierCompanion.INSTANCE);
    }
}
