/*
 * Reads the active network from a ConnectivityManager into a NetworkState of four flags:
 * connected, validated, metered and not roaming. TAG is built once in the static initialiser and
 * used for the log line written when the capability lookup is refused.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStateReader {
   public static final String TAG;

   static {
      TAG = LogFactory.tagWithPrefix("NetworkStateTracker");
   }

   public static final NetworkState readNetworkState(ConnectivityManager manager) {
      // Throws NullPointerException at once if manager is null, before any query is made.
      manager.getClass();
      NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
      boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

      boolean validated;
      // A SecurityException from the capability lookup is logged and counted as not validated, so
      // the method still returns a state.
      try {
         NetworkCapabilities capabilities = NetworkCapabilitiesHelper.getCapabilities(manager, ActiveNetworkHelper.getActiveNetwork(manager));
         if(capabilities != null) {
            // 16 is the "validated" network capability.
            validated = NetworkCapabilitiesHelper.hasCapability(capabilities, 16);
         } else {
            validated = false;
         }
      } catch (SecurityException e) {
         LogFactory.get().error(TAG, "Unable to validate active network", e);
         validated = false;
      }

      boolean metered = manager.isActiveNetworkMetered();
      boolean notRoaming;
      // A missing active network counts as roaming, so notRoaming is true only when active info
      // exists and is not roaming.
      if(activeNetworkInfo == null || activeNetworkInfo.isRoaming()) {
         notRoaming = false;
      } else {
         notRoaming = true;
      }

      return new NetworkState(connected, validated, metered, notRoaming);
   }
}
