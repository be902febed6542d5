/*
 * Wraps a source flow so every value it emits is decoded before it reaches the downstream
 * collector. collect builds a DecodingFlowCollector around the caller's collector with the
 * converter, charset, serializer and key, then lets the source push into it.
 */
package unnamed;

import java.nio.charset.Charset;

public final class ContentFlow implements CollectableFlow {
    public final SourceFlow source;
    public final ContentEncodingTransform converter;
    public final Charset charset;
    public final TypeInfo serializer;
    public final Object key;

    public ContentFlow(
            SourceFlow source,
            ContentEncodingTransform contentEncoder,
            Charset charset,
            TypeInfo serializer,
            Object key
    ) {
        this.source = source;
        this.converter = contentEncoder;
        this.charset = charset;
        this.serializer = serializer;
        this.key = key;
    }

    @Override
    public final Object collect(
            final FlowCollector2 flowCollector,
            Continuation continuation
    ) {
        DecodingFlowCollector decodingFlowCollector = new DecodingFlowCollector(
                flowCollector,
                converter,
                charset,
                serializer,
                key
        );
        // If the source suspends, the COROUTINE_SUSPENDED marker is passed up unchanged so the
        // caller can resume later; any completed result is reported as Unit.
        Object object = source.collect(decodingFlowCollector, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (object == coroutineSingletons) {
            return object;
        } else {
            return Unit.INSTANCE;
        }
    }
}
