/*
 * Serializes a float array, an int mode and a boolean flag into a Parcel as numbered fields 1 to
 * 3, all written between the opening and closing of one outer header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable holder for a float array, an int mode and a boolean flag. */
public final class SampleBatch extends BaseParcelable {

    public static final Parcelable.Creator<SampleBatch> CREATOR = new CreatorFactory(23);

    public final int mode;
    public final boolean enabled;
    public final float[] values;

    /**
     * The array reference is stored as given, so later changes the caller makes to it show
     * through.
     */
    public SampleBatch(final float[] values, final int mode, final boolean enabled) {
        this.values = values;
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        final int header = ParcelWriter2.beginHeader(out, 20293);
        // A null array writes no field 1 at all, rather than an empty one.
        if(values != null) {
            final int fieldStart = ParcelWriter2.beginHeader(out, 1);
            out.writeFloatArray(values);
            ParcelWriter2.finishHeader(out, fieldStart);
        }
        ParcelWriter2.writeFieldHeader(out, 2, 4);
        out.writeInt(mode);
        ParcelWriter2.writeFieldHeader(out, 3, 4);
        // The flag is written as the int 1 or 0.
        out.writeInt(enabled ? 1 : 0);
        // The outer header is closed only after all three fields are written, so it encloses them.
        ParcelWriter2.finishHeader(out, header);
    }
}
