/*
 * Exception handler that, on API 26 and 27, hands an exception to the thread pre-handler returned
 * by the static Thread.getUncaughtExceptionPreHandler, found through reflection. The lookup result
 * is cached in _preHandler, which starts as this to mean the lookup has not run yet, then holds
 * the Method or null. Later calls therefore reuse the result instead of reflecting again.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtPreHandlerExceptionHandler extends z implements bt0 {
    private volatile Object _preHandler;

    public UncaughtPreHandlerExceptionHandler() {
        super(ga1.M);
        // this marks the not-looked-up state, because null already means the lookup failed.
        this._preHandler = this;
    }

    // Android 8.0 and 8.1 only: forwards the exception to the platform's uncaught exception pre-handler
    @Override
    public final void f0(Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        int i = Build.VERSION.SDK_INT;
        if (26 <= i && i < 28) {
            Object obj = this._preHandler;
            Method preHandlerGetter;
            if (obj != this) {
                preHandlerGetter = (Method) obj;
            } else {
                try {
                    preHandlerGetter = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                    // Only a public static method is kept. Any other method, or any error during
                    // lookup, caches null.
                    if (!Modifier.isPublic(preHandlerGetter.getModifiers()) || !Modifier.isStatic(preHandlerGetter.getModifiers())) {
                        preHandlerGetter = null;
                    }
                } catch (Throwable ignored) {
                    preHandlerGetter = null;
                }
                this._preHandler = preHandlerGetter;
            }
            Object preHandler = preHandlerGetter != null ? preHandlerGetter.invoke(null, null) : null;
            // A null or non-handler result from the invoked method means the exception is not
            // forwarded.
            if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) preHandler;
            } else {
                uncaughtExceptionHandler = null;
            }
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
