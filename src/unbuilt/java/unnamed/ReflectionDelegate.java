/*
 * Singleton PairConsumer whose accept never returns normally, via Builders.failFor. Loading the
 * class runs the Hashing2 chain over ModelType.class for indices 1 to 3.
 */
package unnamed;

public final class ReflectionDelegate implements PairConsumer {
    public static final ReflectionDelegate INSTANCE;

    static {
        ReflectionDelegate instance = new ReflectionDelegate();
        INSTANCE = instance;
        Hashing2.complete(Hashing2.combine(ModelType.class, Hashing2.withIndex(Hashing2.combine(ModelType.class, Hashing2.withIndex(Hashing2.combine(ModelType.class, new FieldTag(1)), 2)), 3)));
    }

    public final void accept(Object value, Object context) {
        throw Builders.failFor(value);
    }
}
