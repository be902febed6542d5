/*
 * Layout parameters that carry an extra integer position and flags value on top of
 * BaseLayoutParams; only the width-and-height constructor gives both of them explicit values.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class OrderedLayoutParams extends BaseLayoutParams {
        public int position;

        public int flags;

        public OrderedLayoutParams(int width, int height) {
            super(width, height);
            // Starts position at -1 instead of Java's default 0. The context, LayoutParams and
            // MarginLayoutParams constructors do not assign either field in this class.
            position = -1;
            flags = 0;
        }

        public OrderedLayoutParams(Context c, AttributeSet attrs) { super(c, attrs); }

        public OrderedLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public OrderedLayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }


    }
