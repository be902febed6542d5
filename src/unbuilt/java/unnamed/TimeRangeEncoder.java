package unnamed;

import java.io.IOException;
import java.util.HashMap;

/**
 * Writes a qu4 as two fields through a y63 context: its a field as startMs and its b field as
 * endMs. Both field descriptors are built once, each with a map keyed by nr3.class that holds
 * mn(1) or mn(2) respectively.
 */
public final class TimeRangeEncoder implements x63 {
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
    public static final ej1 startMsField;
    public static final ej1 endMsField;

    static {
        HashMap startMsAnnotations = Builders.annotationMap(nr3.class, new mn(1));
        startMsField = new ej1("startMs", Builders.properties(startMsAnnotations));
        HashMap endMsAnnotations = Builders.annotationMap(nr3.class, new mn(2));
        endMsField = new ej1("endMs", Builders.properties(endMsAnnotations));
    }

    @Override
    public final void a(Object obj, Object objectEncoderContext) throws IOException {
        // Any argument that is not a qu4 throws ClassCastException here, before anything is
        // written.
        qu4 timeRange = (qu4) obj;
        y63 context = (y63) objectEncoderContext;
        context.e(startMsField, timeRange.a);
        context.e(endMsField, timeRange.b);
    }
}
