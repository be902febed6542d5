/*
 * Parcelable holder of seven string values, written to a Parcel as numbered fields 2 to 8 inside a
 * header section; the CREATOR provides the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStrings extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableStrings> CREATOR = new ParcelCreators(0);
    public String firstValue;
    public String fourthValue;
    public String secondValue;
    public String seventhValue;
    public String sixthValue;
    public String thirdValue;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns the section start that finishHeader needs to close the section, so
        // every field write must sit between the two calls.
        int headerStart = ParcelWriter2.beginHeader(parcel, 20293);
        ParcelWriter2.writeString(parcel, 2, this.firstValue);
        ParcelWriter2.writeString(parcel, 3, this.secondValue);
        ParcelWriter2.writeString(parcel, 4, this.thirdValue);
        ParcelWriter2.writeString(parcel, 5, this.fourthValue);
        // fifthValue is declared below the method but is still written here as field 6.
        ParcelWriter2.writeString(parcel, 6, this.fifthValue);
        ParcelWriter2.writeString(parcel, 7, this.sixthValue);
        ParcelWriter2.writeString(parcel, 8, this.seventhValue);
        ParcelWriter2.finishHeader(parcel, headerStart);
    }

    public String fifthValue;
}
