/*
 * Routes view attach and detach events to one target object, whose handling is chosen by the
 * integer type fixed at construction; the target must be the class that type expects, or the cast
 * fails. On attach, type 0 registers an AccessibilityWatcher's two listeners and type 2 registers
 * an EndCompoundLayout's touch-exploration listener; other types do nothing. On detach each type
 * undoes its own setup: listener removal, layout-listener cleanup, pooling release or composition
 * disposal. Types 1, 3 and the default also remove this listener from the view, so their detach
 * work runs at most once per registration.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.seltezo.control.R;

import java.lang.reflect.Field;
import java.util.Iterator;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Object the events act on; its real class depends on type.
     */
    public final Object target;
    /**
     * Selects the branch: 0 watcher, 1 layout tracker, 2 end compound layout, 3 scroll layout
     * tracker, 4 pooling owner, and any other value a composition handle.
     */
    public final int type;

    public AttachStateListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    private final void onAccessibilityAttach(View view) {

    }

    private final void onAccessibilityDetach(View view) {

    }

    private final void onTouchExplorationAttach(View view) {

    }

    private final void onTouchExplorationDetach(View view) {

    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.type) {
            case 0: {
                AccessibilityWatcher watcher = (AccessibilityWatcher) this.target;
                AccessibilityManager manager = watcher.manager;
                // Both listeners go on the same manager and are removed together on detach.
                manager.addAccessibilityStateChangeListener(watcher.stateListener);
                manager.addTouchExplorationStateChangeListener(watcher.touchListener);
                return;
            }
            case 2: {
                EndCompoundLayout layout = (EndCompoundLayout) this.target;
                AccessibilityManager manager = layout.accessibilityManager;
                // Nothing is registered unless the layout has both a listener and a manager.
                if (layout.touchExplorationListener != null && manager != null) {
                    Field field = KeyDispatcherCache.cachedField;
                    // A layout that is no longer attached gets no registration.
                    if (!layout.isAttachedToWindow()) {
                        return;
                    }
                    TouchExplorationListener listener = layout.touchExplorationListener;
                    manager.addTouchExplorationStateChangeListener(new TouchExplorationAdapter(listener));
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0: {
                AccessibilityWatcher watcher = (AccessibilityWatcher) obj;
                // Work already posted to the watcher's handler is dropped first, so it cannot run
                // after detach.
                watcher.handler.removeCallbacks(watcher.pendingRunnable);
                AccessibilityManager manager = watcher.manager;
                manager.removeAccessibilityStateChangeListener(watcher.stateListener);
                manager.removeTouchExplorationStateChangeListener(watcher.touchListener);
                return;
            }
            case 1: {
                LayoutTracker tracker = (LayoutTracker) obj;
                ViewTreeObserver observer = tracker.observer;
                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive throws when used, so a fresh one
                    // is taken from the view before the layout listener is removed.
                    if (!observer.isAlive()) {
                        tracker.observer = view.getViewTreeObserver();
                    }
                    tracker.observer.removeGlobalOnLayoutListener(tracker.layoutListener);
                }
                // Unregisters itself, so later detaches of this view no longer reach this tracker.
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 2: {
                EndCompoundLayout layout = (EndCompoundLayout) obj;
                TouchExplorationListener listener = layout.touchExplorationListener;
                if (listener != null) {
                    AccessibilityManager manager = layout.accessibilityManager;
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(new TouchExplorationAdapter(listener));
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                // Same cleanup as type 1, applied to a ScrollLayoutTracker.
                ScrollLayoutTracker tracker = (ScrollLayoutTracker) obj;
                ViewTreeObserver observer = tracker.observer;
                if (observer != null) {
                    if (!observer.isAlive()) {
                        tracker.observer = view.getViewTreeObserver();
                    }
                    tracker.observer.removeGlobalOnLayoutListener(tracker.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 4: {
                PoolingOwner poolingOwner = (PoolingOwner) obj;
                // Walks every ancestor upward from the owner's parent. Release is skipped if any
                // View ancestor is tagged as a pooling container.
                Iterator iterator = ViewTreeUtils.ancestors(poolingOwner.getParent(), ViewParentGetter.PARENT_GETTER).iterator();
                while (iterator.hasNext()) {
                    ViewParent parent = (ViewParent) iterator.next();
                    if (!(parent instanceof View)) {
                        continue;
                    }
                    View ancestor = (View) parent;
                    ancestor.getClass();
                    Object tag = ancestor.getTag(R.id.is_pooling_container_tag);
                    Boolean bool = null;
                    if (tag instanceof Boolean) {
                        bool = (Boolean) tag;
                    }
                    // A missing or non-Boolean tag counts as false, so only an explicit true stops
                    // the release.
                    if (bool != null ? bool.booleanValue() : false) {
                        return;
                    }
                }
                // Reached only when no ancestor claimed the owner as pooled.
                poolingOwner.release();
                return;
            }
            default: {
                // Unregisters itself first, then disposes the composition with a null argument.
                view.removeOnAttachStateChangeListener(this);
                ((CompositionHandle) obj).dispose(null);
                return;
            }
        }
    }
}
