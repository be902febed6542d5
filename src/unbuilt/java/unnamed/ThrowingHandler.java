/*
 * Error consumer that never recovers: onError always throws the exception that
 * ColorUtils2.unexpected builds from the key.
 */
package unnamed;

public final class ThrowingHandler implements Consumer2 {

    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        // Runs once at class load. It nests annotate and withTag calls on FieldAnnotation, with
        // tags 2 through 8 wrapped around TagValue(1), then passes the chain to build.
        Class<FieldAnnotation> type = FieldAnnotation.class;
        AnnotationChain.build(AnnotationChain.annotate(type,
                AnnotationChain.withTag(AnnotationChain.annotate(type,
                AnnotationChain.withTag(AnnotationChain.annotate(type,
                AnnotationChain.withTag(AnnotationChain.annotate(type,
                AnnotationChain.withTag(AnnotationChain.annotate(type,
                AnnotationChain.withTag(AnnotationChain.annotate(type,
                AnnotationChain.withTag(AnnotationChain.annotate(type,
                AnnotationChain.withTag(AnnotationChain.annotate(type, new TagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)));
    }

    @Override
    public final void onError(Object key, Object error) {
        // Only the key goes into the exception; the error argument is not included.
        throw ColorUtils2.unexpected(key);
    }
}
