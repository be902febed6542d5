/*
 * Holds a shared default mj2 built once in the static initializer. rememberViewState keeps an
 * rj2(0, 0) in the composer slot, creating it when either composer.e(0) call returns true or the
 * slot holds kl0.a, then passes it to re6.f with qj2.w.
 */
package unnamed;

public abstract class ViewStateDefaults {
    public static final mj2 DEFAULT_INFO;

    static {
        zh2 result = new zh2(1);
        jr0 scope = re6.a(ee1.K);
        b21 shared = uf6.a();
        DEFAULT_INFO = new mj2(null, 0, false, 0.0f, result, 0.0f, false, scope, shared, zo0.b(0, 0, 15), he1.K, 0, 0, 0, rd3.Vertical, 0, 0);
    }

    public static final qj2 rememberViewState(rl0 composer) {
        boolean changed = composer.e(0) | composer.e(0);
        Object value = composer.N();
        if (changed || value == kl0.a) {
            value = new rj2(0, 0);
            composer.j0(value);
        }
        return (qj2) re6.f(new Object[0], qj2.w, (ir1) value, composer, 0, 4);
    }
}
