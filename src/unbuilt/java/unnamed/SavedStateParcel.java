/*
 * Adds one boolean to a parent saved state, written to a Parcel as 1 or 0 after the parent's data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateParcel extends SavedStateBase {
    public static final Parcelable.Creator<SavedStateParcel> CREATOR = new SavedStateCreator(3);
    public boolean flag;

    public SavedStateParcel(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // Read after the superclass consumes its data, matching the write order below; only 1
        // reads as true.
        this.flag = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.flag ? 1 : 0);
    }

    public SavedStateParcel(Parcelable state) {
        super(state);
    }
}
