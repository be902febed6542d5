/*
 * A singleton PairHandler whose reject throws the exception that Builders.unexpected builds from
 * the value.
 */
package unnamed;

public final class SimpleThrowingHandler implements PairHandler {
    public static final SimpleThrowingHandler INSTANCE = new SimpleThrowingHandler();

    // Builds the single-level ModelType descriptor.
    static {
        Hashing2.finish(Hashing2.ofClass(ModelType.class, new Descriptor(1)));
    }

    @Override
    public final void reject(Object value, Object extra) {
        throw Builders.unexpected(value);
    }
}
