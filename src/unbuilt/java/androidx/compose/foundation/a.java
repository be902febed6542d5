/*
 * Static helpers that append background and click elements to a modifier chain. a adds a
 * BackgroundElement with a brush and ButtonRow's default shape, and b adds one with a solid color
 * and a given shape. c chooses how an indication is joined to the click element by the
 * indication's kind. d and e are default-argument entry points that clear each parameter whose bit
 * is set in defaultsMask before building.
 */
package androidx.compose.foundation;

import unnamed.ActionCallback;
import unnamed.ButtonRow;
import unnamed.DefaultIndication;
import unnamed.IndicationFactory;
import unnamed.IndicationSpec;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.NodeConfig;
import unnamed.OutlineShape;
import unnamed.Owner;
import unnamed.PaintBrush;
import unnamed.ProducerUtilsKt;
import unnamed.SimpleClickableLambda;

public abstract class a {
    public static Modifier2 a(Modifier2 modifier, PaintBrush brush) {
        return modifier.then(new BackgroundElement(0L, brush, ButtonRow.defaultShape, 1));
    }

    public static final Modifier2 b(Modifier2 modifier, long color, OutlineShape shape) {
        return modifier.then(new BackgroundElement(color, null, shape, 2));
    }

    public static final Modifier2 c(Modifier2 modifier, Owner owner, IndicationSpec indication, boolean enabled, String onClickLabel, NodeConfig nodeConfig, ActionCallback actionCallback) {
        Modifier2 clickableElement;
        // A factory indication goes straight into the ClickableElement, and null means no
        // indication. Any other indication is built separately by d.a and placed ahead of a
        // ClickableElement that gets null as its indication.
        if (indication instanceof IndicationFactory) {
            clickableElement = new ClickableElement(owner, (IndicationFactory) indication, enabled, onClickLabel, nodeConfig, actionCallback);
        } else if (indication == null) {
            clickableElement = new ClickableElement(owner, null, enabled, onClickLabel, nodeConfig, actionCallback);
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // With no owner given, building is deferred into b, which reads a composition slot and
            // creates an owner when that slot is EMPTY.
            if (owner != null) {
                clickableElement = d.a(modifierCompanion, owner, indication).then(new ClickableElement(owner, null, enabled, onClickLabel, nodeConfig, actionCallback));
            } else {
                clickableElement = ProducerUtilsKt.withHandler(modifierCompanion, new b(indication, enabled, onClickLabel, nodeConfig, actionCallback));
            }
        }
        return modifier.then(clickableElement);
    }

    public static Modifier2 d(Modifier2 modifier, Owner owner, DefaultIndication indication, boolean enabled, NodeConfig nodeConfig, ActionCallback actionCallback, int defaultsMask) {
        // Bit 16 means nodeConfig was left to its default, so null is passed; onClickLabel is
        // always null from here. For example, mask 16 drops a given nodeConfig.
        return c(modifier, owner, indication, enabled, null, (defaultsMask & 16) != 0 ? null : nodeConfig, actionCallback);
    }

    public static Modifier2 e(Modifier2 modifier, boolean enabled, String str, ActionCallback action, int defaultsMask) {
        // Bit 1 forces enabled to true and bit 2 clears str; mask 3 gives enabled=true and
        // str=null whatever was passed.
        if ((defaultsMask & 1) != 0) {
            enabled = true;
        }
        if ((defaultsMask & 2) != 0) {
            str = null;
        }
        return ProducerUtilsKt.withHandler(modifier, new SimpleClickableLambda(enabled, str, action));
    }
}
