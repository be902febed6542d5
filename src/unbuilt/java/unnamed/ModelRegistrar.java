/*
 * Singleton PairConsumer whose accept never returns normally and throws what Builders.failFor
 * makes from the value. Loading the class runs a Hashing2 chain over ModelType.class with indices
 * 1 to 5.
 */
package unnamed;

public final class ModelRegistrar implements PairConsumer {
    public static final ModelRegistrar INSTANCE = new ModelRegistrar();

    static {
        Hashing2.complete(Hashing2.combine(ModelType.class, Hashing2.withIndex(Hashing2.combine(ModelType.class, Hashing2.withIndex(Hashing2.combine(ModelType.class, Hashing2.withIndex(Hashing2.combine(ModelType.class, Hashing2.withIndex(Hashing2.combine(ModelType.class, new FieldTag(1)), 2)), 3)), 4)), 5)));
    }

    public final void accept(Object value, Object context) {
        throw Builders.failFor(value);
    }
}
