/*
 * Draws a button's content as an optional progress indicator followed by a text label. While
 * loading, it adds an 18-unit indicator with a 2.0 stroke in theme color b, then an 8-unit spacer.
 * The label is the first of two fixed strings when editing is true, otherwise the second.
 */
package unnamed;

public final class ActionButtonContent implements zr1 {
    public final boolean loading;
    public final boolean editing;

    public ActionButtonContent(boolean z, boolean z2) {
        this.loading = z;
        this.editing = z2;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        c14 buttonScope = (c14) obj;
        rl0 composer = (rl0) obj2;
        int intValue = (Integer) obj3;
        buttonScope.getClass();
        // The second argument is false only when the flag bits under mask 17 equal 16 (flags 16
        // give false; 0 or 17 give true); when Q declines, T skips the body.
        if (composer.Q(intValue & 1, (intValue & 17) != 16)) {
            if (this.loading) {
                // Each branch opens and closes its own keyed group, so the groups stay balanced
                // either way.
                composer.Z(794635858);
                gx2 modifier = gx2.a;
                dr3.a(androidx.compose.foundation.layout.c.k(modifier, 18.0f), ((kh0) composer.k(lh0.a)).b, 2.0f, 0L, 0, composer, 390, 24);
                ih5.a(composer, androidx.compose.foundation.layout.c.o(modifier, 8.0f));
                composer.q(false);
            } else {
                composer.Z(794840551);
                composer.q(false);
            }
            xs4.b(this.editing ? "Сохранить" : "Создать", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.T();
        }
        return v05.a;
    }
}
