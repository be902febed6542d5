/*
 * Parcelable pair of a name and a version, where the version comes from a long field or a legacy
 * int field. getVersion chooses between the two fields. equals, hashCode, toString and
 * writeToParcel all use that chosen value, so the same number stored in different fields compares
 * equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class VersionInfo extends BaseParcelable {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new CreatorFactory(28);
    public final String name;

    public final int legacyVersion;
    public final long version;

    public VersionInfo(String name, long version) {
        this.name = name;
        this.version = version;
        // The name-and-long constructor sets the legacy int to -1.
        this.legacyVersion = -1;
    }

    public final long getVersion() {
        // A version of -1 means unset: version -1 with legacy 12 yields 12, and version 7 yields 7
        // whatever the legacy field holds.
        return this.version == -1L ? (long) this.legacyVersion : this.version;
    }

    public final boolean equals(Object other) {
        if (other instanceof VersionInfo) {
            VersionInfo info = (VersionInfo) other;
            // Both null names count as equal. Example: ("a", version 5) equals ("a", legacy 5,
            // version -1).
            if (((this.name == null || !this.name.equals(info.name)) && (this.name != null || info.name != null)) || this.getVersion() != info.getVersion()) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(this.getVersion())});
    }

    public final String toString() {
        ToStringBuilder builder = new ToStringBuilder(this);
        builder.add(this.name, "name");
        builder.add(this.getVersion(), "version");
        return builder.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 1 is the name, field 2 the raw legacy int (4 bytes), field 3 the chosen version (8
        // bytes).
        int headerStart = ParcelWriter2.beginObject(parcel, 20293);
        ParcelWriter2.writeString(parcel, 1, this.name);
        ParcelWriter2.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.legacyVersion);
        long versionValue = this.getVersion();
        ParcelWriter2.writeHeader(parcel, 3, 8);
        parcel.writeLong(versionValue);
        ParcelWriter2.finishObject(parcel, headerStart);
    }

    public VersionInfo(int legacyVersion, long version, String name) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }
}
