/*
 * Shared PairConsumer whose accept always throws the exception that Builders.createException
 * builds from the first argument. Loading the class registers a ModelType entry whose argument is
 * a ModelType with TypeArgument(1), passed through TypeRegistry.wrap with 2.
 */
package unnamed;

public final class ThrowOnInvokeWithTypeHandler implements PairConsumer {
    public static final ThrowOnInvokeWithTypeHandler INSTANCE = new ThrowOnInvokeWithTypeHandler();

    static {
        Class<ModelType> type = ModelType.class;
        TypeRegistry.register(TypeRegistry.create(ModelType.class, TypeRegistry.wrap(TypeRegistry.create(type, new TypeArgument(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object other) {
        throw Builders.createException(value);
    }
}
