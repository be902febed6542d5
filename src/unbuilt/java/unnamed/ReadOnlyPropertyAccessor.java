/*
 * Provides a shared singleton. Its class initializer registers a TypeNode type nested three levels
 * deep with TypeRegistry, and its accept never returns normally.
 */
package unnamed;

public final class ReadOnlyPropertyAccessor implements PairConsumer {
    public static final ReadOnlyPropertyAccessor INSTANCE = new ReadOnlyPropertyAccessor();

    static {
        Class<TypeNode> innermostClass = TypeNode.class;
        Class<TypeNode> middleClass = TypeNode.class;
        TypeRegistry.register(TypeRegistry.wrap(TypeNode.class,
                TypeRegistry.nest(TypeRegistry.wrap(middleClass,
                        TypeRegistry.nest(TypeRegistry.wrap(innermostClass, new TypeSeed(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Always throws the value that Builders.unsupported builds from the first argument; the
        // second argument is ignored.
        throw Builders.unsupported(obj);
    }
}
