/*
 * Hands each newly created activity to ActivityTracker.track; the saved-state bundle is ignored.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedListener extends ActivityCallbacks{


    @Override
    public void onActivityCreated(Activity activity, Bundle b) {



        final int code = ActivityConstants.CODE;

        {



            ActivityTracker.track(activity);

        }


    }



}
