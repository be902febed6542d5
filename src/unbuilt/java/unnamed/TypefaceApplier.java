/*
 * Callback for an asynchronous font lookup that, on success, hands the typeface to a weakly held
 * TextView. On API 28 and up, a weight other than -1 is applied first, together with the italic
 * flag taken from bit value 2 of fontStyle. The typeface is stored in the shared TextViewState,
 * and set on the view, only while that state is active. A failed lookup does nothing.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TypefaceApplier extends CreateFolderIconProvider {

    public final WeakReference viewRef;

    public final TextViewState textState;

    public final int weight;

    public final int fontStyle;

    public TypefaceApplier(TextViewState state, int weight, int fontStyle, WeakReference viewRef) {
        this.textState = state;
        this.weight = weight;
        this.fontStyle = fontStyle;
        this.viewRef = viewRef;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        int w = this.weight;
        if (Build.VERSION.SDK_INT >= 28 && w != -1) {
            boolean italic = (this.fontStyle & 2) != 0;
            typeface = TypefaceHelper.applyWeight(typeface, w, italic);
        }
        TextViewState s = this.textState;
        if (s.active) {
            s.typeface = typeface;
            // A cleared reference leaves the typeface stored in the state without touching any
            // view.
            TextView view = (TextView) this.viewRef.get();
            if (view != null) {
                boolean attachedToWindow = view.isAttachedToWindow();
                int style = s.style;
                // A view that is attached gets the typeface on its own thread
                if (attachedToWindow) {
                    view.post(new ApplyTypefaceRunnable(view, typeface, style, 0));
                    return;
                }
                view.setTypeface(typeface, style);
            }
        }
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        return;
    }
}
