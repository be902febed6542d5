/*
 * Holds a string key and value and writes them into a Parcel as a header-framed record, key as
 * field 2 and value as field 3; CREATOR comes from the shared CreatorFactory with id 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionPairParcelable extends SafeParcelableBase {

   public static final Parcelable.Creator<SessionPairParcelable> CREATOR = new CreatorFactory(3);
   public String key;
   public String value;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter2.beginHeader(parcel, 20293);
      ParcelWriter2.writeString(parcel, 2, key);
      ParcelWriter2.writeString(parcel, 3, value);
      // finishHeader takes the offset returned by beginHeader, so every field write must come
      // between these two calls.
      ParcelWriter2.finishHeader(parcel, header);
   }
}
