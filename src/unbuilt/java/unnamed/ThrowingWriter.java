/*
 * BiConsumer whose accept always throws the exception Builders.failure builds from the key,
 * ignoring the value.
 */
package unnamed;

public final class ThrowingWriter implements BiConsumer {
    public static final ThrowingWriter INSTANCE = new ThrowingWriter();

    @Override
    public final void accept(Object key, Object value) {
        throw Builders.failure(key);
    }

    static {
        Hashing2.freeze(Hashing2.pair(TagAnnotation.class, new TagAnnotationImpl(1)));
    }
}
