/*
 * Handles a four-argument call in one of three ways, picked by kind: resolving a Typeface from
 * font parameters through the target's resolver, forwarding a scope and composer to a
 * three-argument zr1 target, or copying edge coordinates into a ViewStructure as its dimensions.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.ViewStructure;

public final class ComposableLambdaAdapter extends rf2 implements as1 {
    public final int kind;
    public final Object target;

    public ComposableLambdaAdapter(int i, Object obj) {
        super(4);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                mm4 fontFamily = (mm4) obj;
                mp1 fontWeight = (mp1) obj2;
                int fontStyle = ((kp1) obj3).a;
                int fontSynthesis = ((lp1) obj4).a;
                pe paragraph = (pe) this.target;
                bz4 result = ((to1) paragraph.e).b(fontFamily, fontWeight, fontStyle, fontSynthesis);
                Typeface typeface;
                // If the result is not a bz4, it is wrapped in a new s13 that is chained to the
                // previous paragraph.j and stored back there, and the typeface is read from its N
                // field. Otherwise it is read from K.
                if (!(result instanceof bz4)) {
                    Object resolved = (paragraph.j = new s13(result, paragraph.j)).N;
                    resolved.getClass();
                    typeface = (Typeface) resolved;
                } else {
                    Object resolved = result.K;
                    resolved.getClass();
                    typeface = (Typeface) resolved;
                }
                return typeface;
            case 1:
                bi2 scope = (bi2) obj;
                ((Number) obj2).intValue();
                rl0 composer = (rl0) obj3;
                int intValue = ((Number) obj4).intValue();
                // If the bits under mask 6 are unset, 4 is ORed in when composer.g(scope) is true
                // and 2 otherwise.
                if ((intValue & 6) == 0) {
                    intValue |= composer.g(scope) ? 4 : 2;
                }
                // The target runs unless the masked flags equal 130 and composer.D() is true; in
                // that case composer.T() is called instead. Only the bits under 14 are passed on.
                if ((intValue & 131) != 130 || !composer.D()) {
                    ((zr1) this.target).d(scope, composer, Integer.valueOf(intValue & 14));
                } else {
                    composer.T();
                }
                return v05.a;
            default:
                ((ViewStructure) this.target).setDimens(((Number) obj).intValue(), ((Number) obj2).intValue(), 0, 0, ((Number) obj3).intValue() - ((Number) obj).intValue(), ((Number) obj4).intValue() - ((Number) obj2).intValue());
                return v05.a;
        }
    }
}
