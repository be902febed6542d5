/*
 * Draws two toggle items side by side in a weighted scope, each with weight 1.0. Item 0 is
 * selected when selectedIndex is 0 and item 1 when it is 1. Each item's click callback wraps
 * onSelect and is kept in the composer, so it is rebuilt only when onSelect changes or the slot is
 * empty.
 */
package unnamed;

public final class DualToggleContent implements zr1 {
    public final int selectedIndex;
    public final kr1 onSelect;

    public DualToggleContent(int i, kr1 onSelect) {
        this.selectedIndex = i;
        this.onSelect = onSelect;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        rb4 weightModifier = (rb4) obj;
        rl0 composer = (rl0) obj2;
        int intValue = (Integer) obj3;
        weightModifier.getClass();
        // If the caller passed no change bits for the scope (mask 6 is clear), they are filled in
        // here: 4 when g reports the scope as changed, otherwise 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.g(weightModifier) ? 4 : 2;
        }
        if (composer.Q(intValue & 1, (intValue & 19) != 18)) {
            int index = this.selectedIndex;
            boolean z = index == 0;
            kr1 callback = this.onSelect;
            boolean g = composer.g(callback);
            Object N = composer.N();
            xw1 empty = kl0.a;
            // kl0.a marks an empty slot, so the callback is built on the first run and again
            // whenever g sees a different onSelect.
            if (g || N == empty) {
                N = new eo(5, callback);
                composer.j0(N);
            }
            ir1 onClick = (ir1) N;
            v94 shape = ru1.q(0, composer);
            gx2 modifier = gx2.a;
            jx2 weighted = weightModifier.a(modifier, 1.0f);
            // Only the scope's change bits (mask 14) are passed on to each item.
            int i = intValue & 14;
            jc.a(weightModifier, z, onClick, shape, weighted, false, null, null, null, null, og5.p0, composer, i);
            // Any selectedIndex other than 0 or 1 leaves both items unselected.
            boolean z2 = index == 1;
            boolean g2 = composer.g(callback);
            Object N2 = composer.N();
            if (g2 || N2 == empty) {
                N2 = new eo(6, callback);
                composer.j0(N2);
            }
            jc.a(weightModifier, z2, (ir1) N2, ru1.q(1, composer), weightModifier.a(modifier, 1.0f), false, null, null, null, null, og5.q0, composer, i);
        } else {
            composer.T();
        }
        return v05.a;
    }
}
