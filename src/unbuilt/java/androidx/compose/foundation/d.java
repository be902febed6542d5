/*
 * Attaches an indication to a modifier according to its kind. Null returns the modifier unchanged,
 * and an IndicationFactory becomes an IndicationModifierElement. Any other indication is wrapped
 * in a ComposedLambda and applied through withHandler. The static field a holds a SessionKeyHolder
 * built from DefaultValueFactory.DEFAULT when the class loads.
 */
package androidx.compose.foundation;

import unnamed.ComposedLambda;
import unnamed.DefaultValueFactory;
import unnamed.FlowProvider;
import unnamed.IndicationFactory;
import unnamed.IndicationSpec;
import unnamed.Modifier2;
import unnamed.ProducerUtilsKt;
import unnamed.SessionKeyHolder;

public abstract class d {
    public static final SessionKeyHolder a;

    static {
        DefaultValueFactory factory = DefaultValueFactory.DEFAULT;
        a = new SessionKeyHolder(factory);
    }

    public static final Modifier2 a(Modifier2 modifier, FlowProvider interactionSource, IndicationSpec indication) {
        if (indication == null) {
            return modifier;
        }
        if (indication instanceof IndicationFactory) {
            return modifier.then(new IndicationModifierElement(interactionSource, (IndicationFactory) indication));
        }
        return ProducerUtilsKt.withHandler(modifier, new ComposedLambda(indication, 3, interactionSource));
    }
}
