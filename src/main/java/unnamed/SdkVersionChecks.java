/*
 * Reports whether the running Android API level is 26 or higher.
 */
package unnamed;

import android.os.Build;

public abstract class SdkVersionChecks {
    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
