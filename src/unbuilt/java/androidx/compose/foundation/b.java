/*
 * Composed modifier body that a.c uses when the indication is neither null nor a factory and no
 * owner was given. It reads the next composer slot, creating an owner when the slot is EMPTY. It
 * then chains d.a's indication ahead of a ClickableElement without indication.
 */
package androidx.compose.foundation;

import unnamed.AbstractLambda;
import unnamed.ActionCallback;
import unnamed.ComposableContent;
import unnamed.ComposeHelpers;
import unnamed.ComposerConstants;
import unnamed.ComposerScope;
import unnamed.IndicationSpec;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.NodeConfig;
import unnamed.Owner;

public final class b extends AbstractLambda implements ComposableContent {
    public final IndicationSpec K;
    public final boolean L;
    public final String M;
    public final NodeConfig N;
    public final ActionCallback O;

    public b(IndicationSpec indication, boolean enabled, String onClickLabel, NodeConfig nodeConfig, ActionCallback actionCallback) {
        // Arity 3 matches d's three arguments: modifier, composer and changed.
        super(3);
        this.K = indication;
        this.L = enabled;
        this.M = onClickLabel;
        this.N = nodeConfig;
        this.O = actionCallback;
    }

    @Override
    public final Object d(Object modifier, Object composer, Object changed) {
        ComposerScope composerScope = (ComposerScope) composer;
        ((Number) changed).intValue();
        // The fixed key opens a group that endGroup closes before the result is returned.
        composerScope.startGroup(-1525724089);
        Object obj = composerScope.nextSlot();
        if (obj == ComposerConstants.EMPTY) {
            obj = ComposeHelpers.createOwner(composerScope);
        }
        Owner owner = (Owner) obj;
        // The same owner is passed to both the indication part and the click element.
        Modifier2 result = d.a(ModifierCompanion.INSTANCE, owner, this.K).then(new ClickableElement(owner, null, this.L, this.M, this.N, this.O));
        composerScope.endGroup(false);
        return result;
    }
}
