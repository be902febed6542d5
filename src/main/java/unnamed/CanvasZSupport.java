/*
 * Turns Z reordering on or off for a Canvas. From API 29 it calls the public enableZ and disableZ.
 * On older versions it looks up insertReorderBarrier and insertInorderBarrier by reflection the
 * first time it is called, keeps them in static fields, and invokes one of them on every later
 * call. A lookup that fails leaves its field null, and after that the call does nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class CanvasZSupport {

    public static Method sInorderBarrierMethod;
    /**
     * Becomes true after the first lookup attempt, whether or not it succeeded, so the reflective
     * lookup is never repeated.
     */
    public static boolean sIsCheckedMethods;
    public static Method sReorderBarrierMethod;
    public static final int sDefaultZ = 0;

    /**
     * A true reorderBarrier turns Z reordering on; false goes back to plain drawing order.
     */
    public static void setZOrder(Canvas canvas, boolean reorderBarrier) {
        if (Build.VERSION.SDK_INT >= 29) {
            if (reorderBarrier) {
                canvas.enableZ();
            } else {
                canvas.disableZ();
            }
            return;
        }
        if (!sIsCheckedMethods) {
            try {
                if (Build.VERSION.SDK_INT != 28) {
                    CanvasZSupport.sReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier");
                    CanvasZSupport.sInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier");
                } else {
                    // On API 28 the hidden methods are reached through reflective getDeclaredMethod.
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[0] = String.class;
                    // This is Class[].class, the varargs parameter of getDeclaredMethod(String,
                    // Class...), so the lookup finds that two-parameter method.
                    parameterTypes[1] = new Class[0].getClass();
                    Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", parameterTypes);
                    final Class[] noParameterTypes = new Class[0];
                    // The empty Class array picks the overload that takes no arguments.
                    CanvasZSupport.sReorderBarrierMethod = (Method) getDeclaredMethod.invoke(Canvas.class, "insertReorderBarrier", noParameterTypes);
                    CanvasZSupport.sInorderBarrierMethod = (Method) getDeclaredMethod.invoke(Canvas.class, "insertInorderBarrier", noParameterTypes);
                }
                if (CanvasZSupport.sReorderBarrierMethod != null) {
                    CanvasZSupport.sReorderBarrierMethod.setAccessible(true);
                }
                if (CanvasZSupport.sInorderBarrierMethod != null) {
                    CanvasZSupport.sInorderBarrierMethod.setAccessible(true);
                }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            }
            // This is set outside the try, so a lookup that throws still counts as checked and is
            // not retried.
            CanvasZSupport.sIsCheckedMethods = true;
        }
        // Exactly one method is invoked, chosen by reorderBarrier. A null cached method skips the
        // call, and exceptions from invoke are dropped.
        try {
            if (reorderBarrier) {
                if (CanvasZSupport.sReorderBarrierMethod != null) {
                    CanvasZSupport.sReorderBarrierMethod.invoke(canvas, new Object[0]);
                }
            }
            if (!reorderBarrier) {
                if (CanvasZSupport.sInorderBarrierMethod != null) {
                    CanvasZSupport.sInorderBarrierMethod.invoke(canvas, new Object[0]);
                }
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
    }
}
