/*
 * Stateless consumer whose consume always throws the exception that Builders.unexpected builds
 * from the node. INSTANCE is shared, and loading the class runs a one-time Hashing2 verification
 * over ActionTarget.
 */
package unnamed;

public final class ThrowingConsumer2 implements Consumer2 {
    public static final ThrowingConsumer2 INSTANCE = new ThrowingConsumer2();

    @Override
    public final void consume(Object node, Object chunk) {
        throw Builders.unexpected(node);
    }

    static {
        Class<ActionTarget> targetClass = ActionTarget.class;
        Hashing2.verify(Hashing2.withFactory(ActionTarget.class,
                Hashing2.withLimit(Hashing2.withFactory(targetClass, new ActionFactory(1)), 2)));
    }
}
