/*
 * Singleton factory that passes two kr1 and two ir1 handlers into a z83, returned as an Android
 * OnBackInvokedCallback.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {
    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

    public final OnBackInvokedCallback createCallback(kr1 eventHandler, kr1 secondEventHandler, ir1 actionHandler, ir1 secondActionHandler) {
        return new z83(eventHandler, secondEventHandler, actionHandler, secondActionHandler);
    }
}
