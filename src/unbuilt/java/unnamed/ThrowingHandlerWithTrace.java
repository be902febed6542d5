/*
 * Error handler that throws the failure built from its first argument and ignores the second;
 * loading the class also registers a nested ActionTarget binding.
 */
package unnamed;

public final class ThrowingHandlerWithTrace implements BiConsumer {
    public static final ThrowingHandlerWithTrace INSTANCE;

    static {
        INSTANCE = new ThrowingHandlerWithTrace();
    }

    @Override
    public final void onError(Object first, Object second) {
        throw Builders.failure(first);
    }

    static {
        // The ActionFactory(1) binding is wrapped in three more ActionTarget bindings, tagged 2, 3
        // and 4 from the innermost outward, and registered once.
        ConverterChain.register(ConverterChain.bind(ActionTarget.class, ConverterChain.tagged(ConverterChain.bind(ActionTarget.class, ConverterChain.tagged(ConverterChain.bind(ActionTarget.class, ConverterChain.tagged(ConverterChain.bind(ActionTarget.class, new ActionFactory(1)), 2)), 3)), 4)));
    }
}
