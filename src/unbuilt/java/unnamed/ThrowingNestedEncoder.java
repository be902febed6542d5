/*
 * Encoder whose encode always throws the exception that Builders.newEncodingException makes for
 * the given object; its static initializer only runs a Hashing2 chain.
 */
package unnamed;

public final class ThrowingNestedEncoder implements ObjectEncoder {
    public static final ThrowingNestedEncoder instance = new ThrowingNestedEncoder();

    @Override
    public final void encode(Object obj, Object obj1) {
        throw Builders.newEncodingException(obj);
    }

    static {
        // Nests Hashing2.tag with 2 through 7 around a Descriptor(1), adding ModelType.class at
        // each layer; the result of build is discarded.
        Hashing2.build(Hashing2.add(ModelType.class,
                Hashing2.tag(Hashing2.add(ModelType.class,
                Hashing2.tag(Hashing2.add(ModelType.class,
                Hashing2.tag(Hashing2.add(ModelType.class,
                Hashing2.tag(Hashing2.add(ModelType.class,
                Hashing2.tag(Hashing2.add(ModelType.class,
                Hashing2.tag(Hashing2.add(ModelType.class, new Descriptor(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
