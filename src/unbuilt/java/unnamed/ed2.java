/*
 * Wraps an ht1; a() returns the inherited field K, and clone delegates to d_2.
 */
package unnamed;

public final class ed2 extends dt1 implements fv2 {
    @Override
    public final ht1 a() {
        return K;
    }

    @Override
    public final Object clone() {
        return d_2();
    }

    public ed2(ht1 ht) {
        super(ht);
    }
}
