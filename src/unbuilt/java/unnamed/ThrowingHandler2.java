/*
 * Error handler that throws the failure built from its first argument and ignores the second;
 * loading the class also registers an ActionFactory(1) binding for ActionTarget.
 */
package unnamed;

public final class ThrowingHandler2 implements BiConsumer {
    public static final ThrowingHandler2 INSTANCE;

    static {
        INSTANCE = new ThrowingHandler2();
    }

    @Override
    public final void onError(Object first, Object second) {
        throw Builders.failure(first);
    }

    static {
        ConverterChain.register(ConverterChain.bind(ActionTarget.class, new ActionFactory(1)));
    }
}
