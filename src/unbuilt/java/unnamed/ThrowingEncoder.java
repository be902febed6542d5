/*
 * Encoder whose encode always throws the exception that Builders.newEncodingException makes for
 * the given object. Its static initializer calls Hashing2.build on a chain of Hashing2 calls over
 * ModelType.
 */
package unnamed;

public final class ThrowingEncoder implements ObjectEncoder {
    public static final ThrowingEncoder instance = new ThrowingEncoder();

    @Override
    public final void encode(Object obj, Object obj1) {
        throw Builders.newEncodingException(obj);
    }

    static {
        Hashing2.build(Hashing2.add(ModelType.class, Hashing2.tag(Hashing2.add(ModelType.class, new Descriptor(1)), 2)));
    }
}
