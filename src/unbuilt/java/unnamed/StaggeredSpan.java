/*
 * Tracks one lane of a staggered grid: its views, its lane index and cached start and end lines,
 * where Integer.MIN_VALUE means not yet computed.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

public final class StaggeredSpan {
    public final ArrayList views;
    public int startLine = Integer.MIN_VALUE;
    public int endLine = Integer.MIN_VALUE;
    public final int laneIndex;
    public final StaggeredGridLayoutManager layoutManager;

    /**
     * Returns the cached end line if set, def for an empty lane, and otherwise computes it with
     * layoutManager.j.t on the last view, caching that value until endLine is set back to
     * Integer.MIN_VALUE.
     */
    public final int findEndLine(int def) {
        int overflow = this.endLine;
        if (overflow != Integer.MIN_VALUE) {
            return overflow;
        } else if (this.views.size() == 0) {
            return def;
        }
        View view = (View) this.views.get(this.views.size() - 1);
        SpanLayoutParams layoutParams = (SpanLayoutParams) view.getLayoutParams();
        this.endLine = this.layoutManager.j.t(view);
        layoutParams.getClass();
        return this.endLine;
    }

    public StaggeredSpan(StaggeredGridLayoutManager argObj, int n) {
        this.layoutManager = argObj;
        this.views = new ArrayList<>();
        this.startLine = Integer.MIN_VALUE;
        this.endLine = Integer.MIN_VALUE;
        this.laneIndex = n;
    }
}
