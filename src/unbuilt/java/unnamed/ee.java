/*
 * Links a text input modifier node to Android's input method, using connection c as the link. b
 * and c start or end an input session through j. d pushes each new text state to the connection
 * and the input method. a and h hand cursor and focus geometry to the connection, e and f call the
 * node's controller, and g cancels the session and signals the flow. Each method does nothing
 * while the field it needs is null.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.ExtractedText;

import java.lang.ref.WeakReference;

public final class ee implements ck3 {
    public gk2 a;
    public gf4 b;
    public nk2 c;
    public pa4 d;

    /**
     * The value, mapping, layout and both rects are stored under the monitor's lock; a() runs
     * immediately only when flag e or d is set.
     */
    @Override
    public final void a(hs4 value, u73 mapping, at4 layout, xh2 transform, qv3 rect, qv3 rect2) {
        nk2 connection = this.c;
        if (connection != null) {
            hk2 monitor = connection.m;
            synchronized (monitor.c) {
                monitor.j = value;
                monitor.l = mapping;
                monitor.k = layout;
                monitor.m = rect;
                monitor.n = rect2;
                if (monitor.e || monitor.d) {
                    monitor.a();
                }
            }
        }
    }

    @Override
    public final void b(hs4 value, e42 options, jg editHandler, is0 actionHandler) {
        // Builds a kind-1 session request from the value, the options and both handlers.
        j(new v3(value, this, options, editHandler, actionHandler, 1));
    }

    @Override
    public final void c() {
        j(null);
    }

    @Override
    public final void d(hs4 oldValue, hs4 newValue) {
        nk2 connection = this.c;
        if (connection != null) {
            // changed is 0 only when both selection and composition match the connection's stored
            // value, not oldValue. For example, the same selection with the composition going from
            // null to a range gives 1.
            boolean sameSelection = it4.a(connection.h_2.b, newValue.b);
            int changed = sameSelection && o82.a(connection.h_2.c, newValue.c) ? 0 : 1;
            connection.h_2 = newValue;
            // Every input connection that is still referenced gets the new value; cleared weak
            // references are skipped.
            int size = connection.j.size();
            for (int i = 0; i < size; i++) {
                nv3 inputConnection = (nv3) ((WeakReference) connection.j.get(i)).get();
                if (inputConnection != null) {
                    inputConnection.g = newValue;
                }
            }
            hk2 monitor = connection.m;
            // The cached geometry belongs to the previous value, so it is cleared under the lock.
            synchronized (monitor.c) {
                monitor.j = null;
                monitor.l = null;
                monitor.k = null;
                monitor.m = null;
                monitor.n = null;
            }
            // When oldValue equals newValue, the input method is told only about selection or
            // composition, and only if changed is 1.
            if (o82.a(oldValue, newValue)) {
                if (changed != 0) {
                    f62 manager = connection.b;
                    int start = it4.e(newValue.b);
                    int end = it4.d(newValue.b);
                    it4 composition = connection.h_2.c;
                    int compositionStart = composition != null ? it4.e(composition.a) : -1;
                    it4 composition2 = connection.h_2.c;
                    int compositionEnd = composition2 != null ? it4.d(composition2.a) : -1;
                    manager.p().updateSelection((View) manager.L, start, end, compositionStart, compositionEnd);
                }
                return;
            }
            // Restart when the text changed, or the composition changed while the selection stayed
            if (oldValue != null && (!o82.a(oldValue.a.L, newValue.a.L) || (it4.a(oldValue.b, newValue.b) && !o82.a(oldValue.c, newValue.c)))) {
                f62 manager = connection.b;
                manager.p().restartInput((View) manager.L);
                return;
            }
            // This point is reached when oldValue is null or only the selection moved. Each live
            // connection with k set takes the current value, receives extracted text under token h
            // when i is set, and reports the new selection.
            int size2 = connection.j.size();
            for (int i2 = 0; i2 < size2; i2++) {
                nv3 inputConnection = (nv3) ((WeakReference) connection.j.get(i2)).get();
                if (inputConnection != null) {
                    hs4 current = connection.h_2;
                    f62 manager = connection.b;
                    if (inputConnection.k) {
                        inputConnection.g = current;
                        if (inputConnection.i) {
                            int token = inputConnection.h;
                            ExtractedText text = ie6.b(current);
                            manager.p().updateExtractedText((View) manager.L, token, text);
                        }
                        it4 composition = current.c;
                        long selection = current.b;
                        int compositionStart = composition != null ? it4.e(composition.a) : -1;
                        it4 composition2 = current.c;
                        int compositionEnd = composition2 != null ? it4.d(composition2.a) : -1;
                        int start = it4.e(selection);
                        int end = it4.d(selection);
                        manager.p().updateSelection((View) manager.L, start, end, compositionStart, compositionEnd);
                    }
                }
            }
        }
    }

    @Override
    public final void e() {
        gk2 node = this.a;
        if (node != null) {
            // e and f look up the same controller on the node by key fm0.p and call b and a
            // respectively; they do nothing when no controller is found.
            fe4 controller = (fe4) ld6.c(node, fm0.p);
            if (controller != null) {
                ((t11) controller).b();
            }
        }
    }

    @Override
    public final void f() {
        gk2 node = this.a;
        if (node != null) {
            fe4 controller = (fe4) ld6.c(node, fm0.p);
            if (controller != null) {
                ((t11) controller).a();
            }
        }
    }

    @Override
    public final void g() {
        // k(null) is called on the current job and b is cleared; the i() call afterwards may
        // create the flow just to call b on it.
        ya2 job = this.b;
        if (job != null) {
            job.k(null);
        }
        this.b = null;
        yz2 flow = i();
        if (flow != null) {
            ((pa4) flow).b();
        }
    }

    @Override
    public final void h(qv3 rect) {
        nk2 connection = this.c;
        if (connection != null) {
            // Each corner goes through ht2.d; the view is asked to bring a copy of the rect on
            // screen only while no input connections exist.
            connection.l = new Rect(ht2.d(rect.a), ht2.d(rect.b), ht2.d(rect.c), ht2.d(rect.d));
            if (connection.j.isEmpty()) {
                Rect focused = connection.l;
                if (focused != null) {
                    connection.a.requestRectangleOnScreen(new Rect(focused));
                }
            }
        }
    }

    public final yz2 i() {
        pa4 flow = this.d;
        if (flow != null) {
            return flow;
        }
        // The flow is created only when xh4.a is true, with arguments 0 and 2 and DROP_LATEST
        // overflow, and is then cached in d.
        if (!xh4.a) {
            return null;
        }
        return this.d = au5.b(0, 2, ky.DROP_LATEST);
    }

    public final void j(v3 request) {
        ix2 node = this.a;
        // Without a node, j returns at once and b keeps its previous job.
        if (node == null) {
            return;
        }
        gf4 job = null;
        de session = new de(request, this, node, null, 0);
        // The job starts only when node.X is true, in the node's scope with UNDISPATCHED, so it
        // runs in the caller until its first suspension; otherwise b becomes null.
        if (node.X) {
            ht0 scope = node.w0();
            m01 block = new m01(node, session, null, 10);
            job = m96.e(scope, null, kt0.UNDISPATCHED, block, 1);
        }
        this.b = job;
    }

    public final void k(gk2 node) {
        // Detaching a node other than the attached one throws IllegalStateException naming both
        // nodes.
        if (this.a != node) {
            String message = "Expected textInputModifierNode to be " + node + " but was " + this.a;
            throw new IllegalStateException(message.toString());
        }
        this.a = null;
    }
}
