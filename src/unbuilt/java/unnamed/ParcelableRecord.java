/*
 * Writes title, subtitle and count to a Parcel between the header opened by appendFieldHeader and
 * the one closed by finalizeFieldHeader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new CreatorFactory(4);
    public int count;
    public String subtitle;
    public String title;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int header = IntegerFlagEnum.appendFieldHeader(dest, 20293);
        IntegerFlagEnum.append(dest, 2, this.title);
        IntegerFlagEnum.append(dest, 3, this.subtitle);
        // count is written raw by the next line, so these two calls must stay together and in this
        // order.
        IntegerFlagEnum.writeInt(dest, 4, 4);
        dest.writeInt(this.count);
        IntegerFlagEnum.finalizeFieldHeader(dest, header);
    }
}
