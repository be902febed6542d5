/*
 * Turns an app component on or off through PackageManager, skipping the write when the component
 * already has the requested explicit state. The current setting is read first, the new state is
 * written with DONT_KILL_APP so the app process keeps running, and each outcome is logged; any
 * exception is swallowed and only logged.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public abstract class ComponentStateHelper {

    public static final String TAG = LogFactory.tagFor("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class componentClass, boolean enabled) {

        try {

            String className = componentClass.getName();
            ComponentName name = new ComponentName(context, className);
            PackageManager pm = context.getPackageManager();
            int sett = pm.getComponentEnabledSetting(name);
            // Only the explicit ENABLED state counts as enabled. A request is skipped only when the
            // explicit state already matches; DEFAULT always applies the requested state.
            boolean b = sett ==
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
            // For example, a component currently DISABLED with enabled true gives b false, so
            // ENABLED is written; one already ENABLED with enabled true is skipped.
            if (enabled == b && sett != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {

                LogFactory.instance().debug(TAG, "Skipping component enablement for " + componentClass.getName());
                return;
            }
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context, componentClass.getName()),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
            );
            LogFactory.instance().debug(TAG, componentClass.getName() + " " + (enabled ? "enabled" : "disabled"));

        } catch (Exception error) {
            LogFactory mercatorLogger = LogFactory.instance();
            String s = componentClass.getName() + "could not be " + (enabled ? "enabled" : "disabled");

            // Failures are written only when the logger's level is 3 or lower, the value of
            // Log.DEBUG.
            if (mercatorLogger.level <= 3)
                Log.d(TAG, s, error);
        }
    }
}
