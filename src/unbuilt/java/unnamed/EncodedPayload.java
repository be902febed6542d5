/*
 * Immutable bundle for an encoded event: payload and tag objects, a private copy of the data
 * bytes, format, priority, attempt number, source name and metadata.
 */
package unnamed;

import java.util.Arrays;

public final class EncodedPayload {

    public final Priority priority;
    public final String source;
    public final Object tag;
    public final int attempt;
    public final Object payload;
    public final PayloadFormat mediaType;
    public final EventMetadata metadata;
    public final byte[] dataBytes;

    public EncodedPayload(Object obj, Object obj1, byte abyte0[], PayloadFormat mediaType, Priority priority, int j, String s, EventMetadata eventmetadata) {
        payload = obj;
        tag = obj1;
        // Copying the array means later writes to the caller's array do not reach this object; a
        // null array fails on abyte0.length.
        dataBytes = Arrays.copyOf(abyte0, abyte0.length);
        this.mediaType = mediaType;
        this.priority = priority;
        attempt = j;
        source = s;
        metadata = eventmetadata;
    }
}
