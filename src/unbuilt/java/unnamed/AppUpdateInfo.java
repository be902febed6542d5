/*
 * Holds one update offer as an immutable value of version code, version name and download URL.
 * Equality, hashing and text are built from all three fields.
 */
package unnamed;

public final class AppUpdateInfo {
    public final String versionName;
    public final String downloadUrl;
    public final int versionCode;

    public AppUpdateInfo(int versionCode, String versionName, String downloadUrl) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.downloadUrl = downloadUrl;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppUpdateInfo) {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                // downloadUrl is compared with its own equals, so it must be non-null on the
                // receiver. versionName goes through Objects2.equals instead.
                if (this.versionCode == appUpdateInfo.versionCode && Objects2.equals(this.versionName, appUpdateInfo.versionName) && this.downloadUrl.equals(appUpdateInfo.downloadUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the version code and name through HashFold.fold and adds the URL hash, so a null
        // downloadUrl throws here as well.
        return this.downloadUrl.hashCode() + HashFold.fold(31 * Integer.hashCode(this.versionCode), 31, this.versionName);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sbJoin = HashFold.join("AppUpdateInfo(versionCode=", ", versionName=", this.versionName, ", downloadUrl=", this.versionCode);
        return Hashing.wrap(sbJoin, this.downloadUrl, ")");
    }
}
