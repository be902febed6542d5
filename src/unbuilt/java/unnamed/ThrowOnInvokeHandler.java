/*
 * Shared PairConsumer whose accept always throws the exception Builders.createException builds
 * from the first argument, ignoring the second. Loading the class registers a ModelType entry with
 * TypeArgument(1).
 */
package unnamed;

public final class ThrowOnInvokeHandler implements PairConsumer {
    public static final ThrowOnInvokeHandler INSTANCE = new ThrowOnInvokeHandler();

    static {
        TypeRegistry.register(TypeRegistry.create(ModelType.class, new TypeArgument(1)));
    }

    @Override
    public final void accept(Object value, Object other) {
        throw Builders.createException(value);
    }
}
