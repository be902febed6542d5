/*
 * Pairs a given Intent with its own CallbackRegistry, which each holder creates new.
 */
package unnamed;

import android.content.Intent;

public final class IntentHolder {
    public final CallbackRegistry callbacks = new CallbackRegistry();
    public final Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }
}
