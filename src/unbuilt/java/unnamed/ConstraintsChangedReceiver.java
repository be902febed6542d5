/*
 * Broadcast receiver that logs each intent it receives and then starts WorkManager's
 * SystemAlarmService with a new ACTION_CONSTRAINTS_CHANGED intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintsChangedReceiver extends BroadcastReceiver {
    public static final String TAG = LogFactory.tagFor("ConstraintProxy");

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogFactory logger = LogFactory.get();

        final String TAG_FINAL = TAG;
        logger.debug(TAG_FINAL, (new StringBuilder("onReceive : ")).append(intent).toString());
        String SAA = SystemAlarmActions.INSTANCE;

        // An explicit intent names the service class directly; the received intent's action and
        // extras are not copied into it.
        Intent intent1 = new Intent(context, SystemAlarmService.class);
        intent1.setAction("ACTION_CONSTRAINTS_CHANGED");
        context.startService(intent1);
    }
}
