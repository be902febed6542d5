/*
 * An x63 whose a method always throws Builders.exceptionFor(obj). Its static block passes one
 * uw4.g result, built from mf5 and ye5(1), to uw4.m.
 */
package unnamed;

public final class ThrowingTypeEncoder implements x63 {
    public static final ThrowingTypeEncoder INSTANCE = new ThrowingTypeEncoder();

    static {
        uw4.m(uw4.g(mf5.class, new ye5(1)));
    }

    @Override
    public final void a(Object obj, Object objectEncoderContext) {
        throw Builders.exceptionFor(obj);
    }
}
