/*
 * A singleton PairHandler that rejects every value by throwing Builders.unexpected(value). Its
 * static block wraps a base Descriptor(1) in ModelType layers nested at levels 2, 3 and 4.
 */
package unnamed;

public final class ThrowingHandler4 implements PairHandler {
    public static final ThrowingHandler4 INSTANCE = new ThrowingHandler4();

    // Builds the ModelType descriptor nested four levels deep.
    static {
        Hashing2.finish(Hashing2.ofClass(ModelType.class, Hashing2.nest(Hashing2.ofClass(ModelType.class, Hashing2.nest(Hashing2.ofClass(ModelType.class, Hashing2.nest(Hashing2.ofClass(ModelType.class, new Descriptor(1)), 2)), 3)), 4)));
    }

    @Override
    public final void reject(Object value, Object extra) {
        throw Builders.unexpected(value);
    }
}
