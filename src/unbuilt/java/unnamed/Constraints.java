/*
 * Immutable value holding a network type, four requirement flags, two content-trigger delays and a
 * set of content URI triggers. Instances come from the field-by-field constructor or are copied
 * from another instance. equals, hashCode and toString all cover the same eight fields, so equal
 * instances also hash alike.
 */
package unnamed;

import java.util.Set;

public final class Constraints {
    /**
     * Shared default: network type 1, every flag false, both delays -1 and the
     * EmptyValues.INSTANCE trigger set. It passes the constructor's checks because the type is not
     * 0 and the set is not null.
     */
    public static final Constraints DEFAULT = new Constraints(1, false, false, false, false, -1, -1, EmptyValues.INSTANCE);
    public final int networkType;
    public final long contentTriggerMaxDelayMillis;
    public final long contentTriggerUpdateDelayMillis;
    public final Set contentUriTriggers;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresStorageNotLow;

    /**
     * Copies all eight fields; the trigger set is shared by reference, not copied.
     */
    public Constraints(final Constraints other) {
        super();
        // Calling getClass dereferences other, so a null source throws NullPointerException before
        // any field is read.
        other.getClass();
        this.requiresCharging = other.requiresCharging;
        this.requiresDeviceIdle = other.requiresDeviceIdle;
        this.networkType = other.networkType;
        this.requiresBatteryNotLow = other.requiresBatteryNotLow;
        this.requiresStorageNotLow = other.requiresStorageNotLow;
        this.contentUriTriggers = other.contentUriTriggers;
        this.contentTriggerUpdateDelayMillis = other.contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = other.contentTriggerMaxDelayMillis;
    }

    /**
     * Requires the exact Constraints class; the primitive fields are compared first and the
     * trigger set last, through Objects2.areEqual.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (o != null && Constraints.class.equals(o.getClass())) {
            Constraints other = (Constraints) o;
            if (this.requiresCharging == other.requiresCharging && this.requiresDeviceIdle == other.requiresDeviceIdle
                    && this.requiresBatteryNotLow == other.requiresBatteryNotLow
                    && this.requiresStorageNotLow == other.requiresStorageNotLow
                    && this.contentTriggerUpdateDelayMillis == other.contentTriggerUpdateDelayMillis
                    && this.contentTriggerMaxDelayMillis == other.contentTriggerMaxDelayMillis && this.networkType == other.networkType) {
                return Objects2.areEqual(this.contentUriTriggers, other.contentUriTriggers);
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order with multiplier 31. Each long delay is folded as
        // (int)(v ^ v >>> 32), so the default -1 gives 0xFFFFFFFF00000000, whose low 32 bits are
        // 0.
        return ((((((Builders.hashOf(this.networkType)
                * 31
                + (this.requiresCharging ? 1 : 0))
                * 31
                + (this.requiresDeviceIdle ? 1 : 0))
                * 31
                + (this.requiresBatteryNotLow ? 1 : 0))
                * 31
                + (this.requiresStorageNotLow ? 1 : 0))
                * 31
                + ((int) (this.contentTriggerUpdateDelayMillis ^ this.contentTriggerUpdateDelayMillis >>> 32)))
                * 31
                + ((int) (this.contentTriggerMaxDelayMillis ^ this.contentTriggerMaxDelayMillis >>> 32)))
                * 31
                + this.contentUriTriggers.hashCode();
    }

    @Override
    public String toString() {
        // 171 is only the builder's starting capacity; longer output still grows it.
        StringBuilder sb = new StringBuilder(171);
        sb.append("Constraints{requiredNetworkType=");
        sb.append(HashFold.nameOf(this.networkType));
        sb.append(", requiresCharging=");
        sb.append(this.requiresCharging);
        sb.append(", requiresDeviceIdle=");
        sb.append(this.requiresDeviceIdle);
        sb.append(", requiresBatteryNotLow=");
        sb.append(this.requiresBatteryNotLow);
        sb.append(", requiresStorageNotLow=");
        sb.append(this.requiresStorageNotLow);
        sb.append(", contentTriggerUpdateDelayMillis=");
        sb.append(this.contentTriggerUpdateDelayMillis);
        sb.append(", contentTriggerMaxDelayMillis=");
        sb.append(this.contentTriggerMaxDelayMillis);
        sb.append(", contentUriTriggers=");
        sb.append(this.contentUriTriggers);
        sb.append(", }");
        return sb.toString();
    }

    public Constraints(int requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        super();
        // A network type of 0 is rejected: throw null raises a NullPointerException, and no
        // instance is created.
        if (requiredNetworkType == 0) {
			throw null;
		}
        // Null check on the trigger set: a null set throws NullPointerException here, which lets
        // hashCode call contentUriTriggers.hashCode() without a guard.
        contentUriTriggers.getClass();
        this.networkType = requiredNetworkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
        this.contentUriTriggers = contentUriTriggers;
    }
}
