/*
 * An x63 whose a method never encodes: every call throws the exception Builders.exceptionFor
 * builds for the object. Its static block passes nested uw4 results over mf5 to uw4.m.
 */
package unnamed;

public final class ThrowingEncoder3 implements x63 {
    public static final ThrowingEncoder3 INSTANCE = new ThrowingEncoder3();

    static {
        Class<mf5> innerType = mf5.class;
        Class<mf5> middleType = mf5.class;
        uw4.m(uw4.g(mf5.class, uw4.i(uw4.g(middleType, uw4.i(uw4.g(innerType, new ye5(1)), 2)), 3)));
    }

    @Override
    public final void a(Object obj, Object objectEncoderContext) {
        throw Builders.exceptionFor(obj);
    }
}
