/*
 * Re-runs gd1 text processing on a TextView after a callback, holding the view and the filter
 * through weak references so neither is kept alive by this object. b() posts this runnable on the
 * view's handler. run() confirms the filter is still installed and the view is attached, processes
 * the whole text through gd1.a().g, and if a different sequence comes back, replaces the text and
 * restores the selection.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class InputFilterReapplier extends ed1 implements Runnable {
    public final WeakReference<pd1> filterRef;
    public final WeakReference<TextView> viewRef;

    public InputFilterReapplier(TextView view, pd1 filter) {
        this.viewRef = new WeakReference<>(view);
        this.filterRef = new WeakReference<>(filter);
    }

    @Override
    public final void b() {
        Handler handler;
        TextView view = (TextView) this.viewRef.get();
        // A cleared view or a null handler, which a view that is not attached returns, means
        // nothing is posted.
        if (view == null || (handler = view.getHandler()) == null) {
            return;
        }
        handler.post(this);
    }

    @Override
    public final void run() {
        TextView view = (TextView) this.viewRef.get();
        InputFilter inputFilter = (InputFilter) this.filterRef.get();
        if (inputFilter == null || view == null) {
            return;
        }
        InputFilter[] filters = view.getFilters();
        if (filters == null) {
            return;
        }
        int i = 0;
        while (true) {
            // Scans the filters by identity. If this filter is no longer on the view, the loop
            // ends without touching the text.
            if (!(i < filters.length)) {
                return;
            }
            if (filters[i] == inputFilter) {
                if (!view.isAttachedToWindow()) {
                    return;
                }
                CharSequence text = view.getText();
                gd1 emojiCompat = gd1.a();
                CharSequence processed = emojiCompat.g(0, text == null ? 0 : text.length(), 0, text);
                // Getting the same instance back means nothing changed, so setText and the
                // selection work are skipped.
                if (text == processed) {
                    return;
                }
                // Selection is read from the processed text before setText and reapplied
                // afterwards, so the cursor keeps its position.
                int selectionStart = android.text.Selection.getSelectionStart(processed);
                int selectionEnd = android.text.Selection.getSelectionEnd(processed);
                view.setText(processed);
                Spannable spannable = processed instanceof Spannable ? (Spannable) processed : null;
                if (spannable == null) {
                    return;
                }
                // Two valid ends restore the range. A single valid end places a cursor there, and
                // with neither valid the selection is left as setText left it.
                if (selectionStart >= 0 && selectionEnd >= 0) {
                    android.text.Selection.setSelection(spannable, selectionStart, selectionEnd);
                    return;
                } else if (selectionStart >= 0) {
                    android.text.Selection.setSelection(spannable, selectionStart);
                    return;
                } else if (selectionEnd < 0) {
                    return;
                } else {
                    android.text.Selection.setSelection(spannable, selectionEnd);
                    return;
                }
            }
            i++;
        }
    }
}
