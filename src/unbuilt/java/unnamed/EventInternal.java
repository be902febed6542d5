/*
 * Immutable event record holding a transport name, an optional code, an encoded payload, two
 * millisecond timestamps and a metadata map whose values are strings. The constructor stores the
 * given map reference as is. The metadata getters read that map with fallbacks for missing keys.
 * toBuilder copies every field into an EventBuilder with its own map. equals and hashCode agree by
 * covering the same six fields.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    /**
     * Values are cast to String when read, so getMetadataString and getMetadataInt expect string
     * entries.
     */
    public final Map autoMetadata;

    public EventInternal(String transportName, Integer code, EncodedPayload encodedPayload, long eventMillis, long uptimeMillis, HashMap autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }

    /**
     * A missing key yields an empty string rather than null.
     */
    public final String getMetadataString(String str) {
        String str2 = (String) this.autoMetadata.get(str);
        return str2 == null ? "" : str2;
    }

    public final int getMetadataInt(String str) {
        String str2 = (String) this.autoMetadata.get(str);
        // A missing key gives 0; a present value is parsed, so "42" gives 42 and non-numeric text
        // throws NumberFormatException.
        return str2 == null ? 0 : Integer.valueOf(str2).intValue();
    }

    /**
     * Requires non-null transportName and encodedPayload; code may be null. If either required
     * field is null, NullChecks.fail is called and null is returned if it comes back. The metadata
     * is copied into a new HashMap, so builder edits do not reach this event.
     */
    public final EventBuilder toBuilder() {
        EventBuilder builder = new EventBuilder();
        String transportName = this.transportName;
        if (transportName != null) {
            builder.transportName = transportName;
            builder.code = this.code;
            EncodedPayload encodedPayload = this.encodedPayload;
            if (encodedPayload != null) {
                builder.encodedPayload = encodedPayload;
                builder.eventMillis = this.eventMillis;
                builder.uptimeMillis = this.uptimeMillis;
                builder.autoMetadata = new HashMap<>(this.autoMetadata);
                return builder;
            }
            NullChecks.fail("Null encodedPayload");
            return null;
        }
        NullChecks.fail("Null transportName");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventInternal) {
            EventInternal eventInternal = (EventInternal) obj;
            if (this.transportName.equals(eventInternal.transportName)) {
                Integer num = eventInternal.code;
                Integer num2 = this.code;
                // code is compared null-safely. transportName, encodedPayload and autoMetadata are
                // dereferenced, so they must be non-null here.
                if ((num2 == null ? num == null : num2.equals(num)) && this.encodedPayload.equals(eventInternal.encodedPayload) && this.eventMillis == eventInternal.eventMillis && this.uptimeMillis == eventInternal.uptimeMillis && this.autoMetadata.equals(eventInternal.autoMetadata)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses a multiply-by-1000003 then xor chain over the same fields as equals. A null code
        // contributes 0. Each long is folded to an int by xoring its high and low halves.
        int iHashCode = (this.transportName.hashCode() ^ 1000003) * 1000003;
        Integer num = this.code;
        int iHashCode2 = num == null ? 0 : num.hashCode();
        long j = this.eventMillis;
        long j2 = this.uptimeMillis;
        return ((((((((iHashCode ^ iHashCode2) * 1000003) ^ this.encodedPayload.hashCode()) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) ((j2 >>> 32) ^ j2))) * 1000003) ^ this.autoMetadata.hashCode();
    }

    @Override
    public final String toString() {
        return "EventInternal{transportName=" + this.transportName + ", code=" + this.code + ", encodedPayload=" + String.valueOf(this.encodedPayload) + ", eventMillis=" + this.eventMillis + ", uptimeMillis=" + this.uptimeMillis + ", autoMetadata=" + String.valueOf(this.autoMetadata) + "}";
    }
}
