/*
 * Base activity that sends each key event through KeyEventHelper first, then to the platform, or
 * on versions before API 28 to a local dispatch path. That older path offers the MENU key to the
 * action bar through a reflective method looked up once and cached in static fields. It then lets
 * the window handle the event. If the window does not consume it, the path marks the views listed
 * in UnhandledKeyManager.listenerViews and their parents so that a handling view can claim the
 * key. lifecycleRegistry holds the activity's lifecycle state and is moved to CREATED when
 * instance state is saved.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import com.seltezo.control.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class BaseActivity extends Activity implements LifecycleHolder {
    /**
     * Public and final, so subclasses and callers share the one tracker, which is created with
     * this activity as its holder.
     */
    public final LifecycleTracker lifecycleRegistry = new LifecycleTracker(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int trackerMode = TrackerState.mode;
        // Registration happens after super.onCreate, so the framework has already set up the
        // activity when ActivityTracker sees it.
        ActivityTracker.register(this);
    }

    /**
     * Final, so subclasses can't skip the KeyEventHelper step; a true result from the helper stops
     * the event before the activity or window sees it.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        if (KeyEventHelper.dispatchToDecorView(decor, event)) {
            return true;
        }
        // API 28 and later use the platform dispatch; older versions take the local path below,
        // which adds the unhandled-key tracking.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? super.dispatchKeyEvent(event)
                : dispatchKeyEventBefore28(event);
    }

    private boolean dispatchKeyEventBefore28(KeyEvent event) {
        // Called first so the user-interaction callback runs even when a later step consumes the
        // event.
        onUserInteraction();

        Window win = getWindow();

        // The menu path runs only when the window has the action bar feature, an action bar exists
        // and the key is MENU.
        if (win.hasFeature(Window.FEATURE_ACTION_BAR)) {
            ActionBar actionBar = getActionBar();
            if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                // Look up the action bar's menu key handler once via reflection.
                if (!KeyEventHelper.menuKeyMethodLookedUp) {
                    try {
                        KeyEventHelper.menuKeyMethod =
                                actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                    } catch (NoSuchMethodException e) {
                        // the method stays null when the action bar has none
                    }
                    // Set even when the lookup fails, so a missing method is looked up once for
                    // all activities instead of on every MENU press.
                    KeyEventHelper.menuKeyMethodLookedUp = true;
                }
                Method menuKeyMethod = KeyEventHelper.menuKeyMethod;
                boolean handled = false;
                if (menuKeyMethod != null) {
                    try {
                        Object result = menuKeyMethod.invoke(actionBar, event);
                        // A null result counts as not handled; a non-null result is unboxed as a
                        // Boolean.
                        if (result != null) {
                            handled = (Boolean) result;
                        }
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // a failed call counts as not handled
                    }
                }
                // When the action bar doesn't take MENU, the event goes on to the window like any
                // other key.
                if (handled) {
                    return true;
                }
            }
        }

        // A true result means the window's view hierarchy consumed the event, and the method ends
        // at the final return true.
        if (!win.superDispatchKeyEvent(event)) {
            View decor = win.getDecorView();
            Field cachedField = ViewReflection.cachedField;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                ArrayList<?> registeredViews = UnhandledKeyManager.listenerViews;
                // One manager per decor view, kept as a view tag so its maps last between events;
                // on first use it is created with all fields empty.
                UnhandledKeyManager manager =
                        (UnhandledKeyManager) decor.getTag(R.id.tag_unhandled_key_event_manager);
                if (manager == null) {
                    manager = new UnhandledKeyManager();
                    manager.viewsWithListeners = null;
                    manager.capturedKeys = null;
                    manager.lastDispatchedEvent = null;
                    decor.setTag(R.id.tag_unhandled_key_event_manager, manager);
                }
                // The set of listener views and their ancestors is rebuilt only on key down; up
                // events reuse the set built at the last down.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    WeakHashMap<?, ?> previousViews = manager.viewsWithListeners;
                    if (previousViews != null) {
                        previousViews.clear();
                    }
                    ArrayList<?> listenerViews = UnhandledKeyManager.listenerViews;
                    if (!listenerViews.isEmpty()) {
                        synchronized (listenerViews) {
                            if (manager.viewsWithListeners == null) {
                                manager.viewsWithListeners = new WeakHashMap<>();
                            }
                            // Mark every live listener view and all of its parents; drop collected ones.
                            for (int index = listenerViews.size() - 1; index >= 0; index--) {
                                View view = (View) ((WeakReference<?>) listenerViews.get(index)).get();
                                if (view == null) {
                                    listenerViews.remove(index);
                                } else {
                                    manager.viewsWithListeners.put(view, Boolean.TRUE);
                                    // Climbs until a parent isn't a View, and null at the root
                                    // also stops it, so only views go into the map.
                                    for (ViewParent parent = view.getParent(); parent instanceof View;
                                            parent = parent.getParent()) {
                                        manager.viewsWithListeners.put((View) parent, Boolean.TRUE);
                                    }
                                }
                            }
                        }
                    }
                }
                // A non-null view here means the event counts as handled, and on key down its key
                // code is recorded.
                View handlingView = manager.findHandlingView(decor);
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    int keyCode = event.getKeyCode();
                    // Modifier keys such as Shift are never recorded; a second down of the same
                    // code replaces the earlier entry in the SparseArray.
                    if (handlingView != null && !KeyEvent.isModifierKey(keyCode)) {
                        if (manager.capturedKeys == null) {
                            manager.capturedKeys = new SparseArray<>();
                        }
                        // Held through a WeakReference so the record doesn't keep a detached view
                        // alive.
                        manager.capturedKeys.put(keyCode, new WeakReference<>(handlingView));
                    }
                }
                if (handlingView != null) {
                    return true;
                }
            }
            // Falls back to KeyEvent.dispatch with this activity as receiver and the decor's
            // dispatcher state for long-press tracking; a null decor passes null state.
            return event.dispatch(this, decor != null ? decor.getKeyDispatcherState() : null, this);
        }

        return true;
    }

    /**
     * Shortcut events get the same KeyEventHelper first step, then the platform handling, with no
     * split by version.
     */
    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        return KeyEventHelper.dispatchToDecorView(decor, event)
                || super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The main-thread check comes before the state change, and the state becomes CREATED
        // before super writes the bundle.
        lifecycleRegistry.assertMainThread("setCurrentState");
        lifecycleRegistry.setCurrentState(LifecycleState.CREATED);
        super.onSaveInstanceState(outState);
    }
}
