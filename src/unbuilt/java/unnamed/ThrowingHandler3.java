/*
 * Shared singleton whose a(obj, obj2) always throws what Builders.createError returns for obj,
 * ignoring obj2; class loading also runs the Hashing2 setup.
 */
package unnamed;

public final class ThrowingHandler3 implements x63 {
    public static final ThrowingHandler3 INSTANCE = new ThrowingHandler3();

    static {
        Hashing2.build(Hashing2.register(ActionTarget.class, Hashing2.withLimit(Hashing2.register(ActionTarget.class, new ActionFactory(1)), 2)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw Builders.createError(obj);
    }
}
