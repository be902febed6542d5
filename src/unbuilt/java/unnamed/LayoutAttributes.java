/*
 * Reads layout attributes from XML into five float fractions and six dimensions. A static table
 * maps each styleable index to a field code. parseAttributes walks only the attributes present in
 * the given set and reads each into its field, using that field's current value as the default.
 * Calling it again with another set overrides only the attributes that set contains.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class LayoutAttributes {
    /**
     * Maps a styleable index to a field code. Codes 1 to 5 fill fraction1..5 via getFloat; codes 6
     * to 10 fill dimension1..5 and code 11 fills dimension6 via getDimension. For example, index 0
     * maps to 6, so it fills dimension1.
     */
    public static final SparseIntArray attrIndexToField = new SparseIntArray();
    public float fraction1;
    public float fraction2;
    public float fraction3;
    public float fraction4;
    public float fraction5;
    public float dimension1;
    public float dimension2;
    public float dimension3;
    public float dimension4;
    public float dimension5;
    /**
     * Set true only when the attribute at index 10 (code 11) is present. No other field records
     * presence, so the other fields cannot tell a default from an explicit value.
     */
    public boolean hasDimension6;
    public float dimension6;

    static {
        attrIndexToField.append(6, 1);
        attrIndexToField.append(7, 2);
        attrIndexToField.append(8, 3);
        attrIndexToField.append(4, 4);
        attrIndexToField.append(5, 5);
        attrIndexToField.append(0, 6);
        attrIndexToField.append(1, 7);
        attrIndexToField.append(2, 8);
        attrIndexToField.append(3, 9);
        attrIndexToField.append(9, 10);
        attrIndexToField.append(10, 11);
    }

    public final void parseAttributes(Context context, AttributeSet set) {
        TypedArray attributes = context.obtainStyledAttributes(set, StyleableAttrs.layoutAttributes);
        int attrCount = attributes.getIndexCount();

        for(int i = 0; i < attrCount; ++i) {
            int index = attributes.getIndex(i);
            // An index missing from the table gets SparseIntArray's default of 0, matches no case,
            // and is ignored.
            switch(attrIndexToField.get(index)) {
                case 1:
                    // Passing the field itself as the default keeps its previous value when the
                    // attribute has no value.
                    fraction1 = attributes.getFloat(index, fraction1);
                    break;
                case 2:
                    fraction2 = attributes.getFloat(index, fraction2);
                    break;
                case 3:
                    fraction3 = attributes.getFloat(index, fraction3);
                    break;
                case 4:
                    fraction4 = attributes.getFloat(index, fraction4);
                    break;
                case 5:
                    fraction5 = attributes.getFloat(index, fraction5);
                    break;
                case 6:
                    dimension1 = attributes.getDimension(index, dimension1);
                    break;
                case 7:
                    dimension2 = attributes.getDimension(index, dimension2);
                    break;
                case 8:
                    dimension3 = attributes.getDimension(index, dimension3);
                    break;
                case 9:
                    dimension4 = attributes.getDimension(index, dimension4);
                    break;
                case 10:
                    dimension5 = attributes.getDimension(index, dimension5);
                    break;
                case 11:
                    hasDimension6 = true;
                    dimension6 = attributes.getDimension(index, dimension6);
            }
        }

        // Hands the TypedArray back for reuse; it must not be read after this line.
        attributes.recycle();
    }
}
