/*
 * Loads progress style values from an AttributeSet into four mutable fields. It visits only the
 * indices that the TypedArray reports, so any attribute that is absent leaves its field unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ProgressStyleAttributes {

    public int mode;

    public int modeOption;

    public float factor;

    public float progress;

    public final void loadAttributes(Context context, AttributeSet set) {
        TypedArray array = context.obtainStyledAttributes(set, StyleableAttrs.progressAttributes);
        int indexCount = array.getIndexCount();

        for (int i = 0; i < indexCount; ++i) {
            int index = array.getIndex(i);
            // Index 1 sets factor, 0 sets mode through ModeTable, 4 sets modeOption and 3 sets
            // progress. Any other index, such as 2, is skipped.
            if (index != 1) {
                if (index != 0) {
                    if (index != 4) {
                        if (index == 3) {
                            this.progress = array.getFloat(index, this.progress);
                        }
                    } else {
                        this.modeOption = array.getInt(index, this.modeOption);
                    }
                } else {
                    // The raw attribute value is an index into the mode table.
                    int rawMode = array.getInt(index, this.mode);
                    this.mode = ModeTable.values[rawMode];
                }
            } else {
                this.factor = array.getFloat(index, this.factor);
            }
        }
        // Recycling after the loop returns the TypedArray to the framework, so it must not be read
        // afterwards.
        array.recycle();
    }
}
