/*
 * Represents a font weight as an int that must lie between 1 and 1000, with ordering, equality and
 * hashing all based on that int alone. The static block builds the nine weights from 100 to 900 in
 * steps of 100 and stores them in an array passed to CollectionUtils.listOf. Some of them are
 * published as named constants: 300, 400, 500, 600 under two names, 700 and 900.
 */
package unnamed;

/**
 * <p>For example:
 * <list>
 *  <li> FontWeight(100) is the thinnest </li>
 *  <li> FontWeight(500) is same as FontWeight.Medium </li>
 *  <li> FontWeight(1000) is the thickest </li>
 * </list>
 */
public final class FontWeight implements Comparable {

    public static final FontWeight SemiBold;

    public static final FontWeight Light;

    public static final FontWeight Normal;

    public static final FontWeight Medium;

    public static final FontWeight SemiBoldAlias;

    public static final FontWeight Bold;

    public static final FontWeight Weight900;

    public final int weight;

    static {
        FontWeight[] weights = new FontWeight[9];
        weights[0] = new FontWeight(100);
        weights[1] = new FontWeight(200);
        FontWeight weight300 = new FontWeight(300);
        FontWeight weight400 = new FontWeight(400);
        FontWeight weight500 = new FontWeight(500);
        SemiBold = new FontWeight(600);
        FontWeight weight700 = new FontWeight(700);
        FontWeight weight800 = new FontWeight(800);
        FontWeight weight900 = new FontWeight(900);
        Light = weight300;
        Normal = weight400;
        Medium = weight500;
        // SemiBoldAlias is the very same instance as SemiBold, so the two are equal even under ==.
        SemiBoldAlias = SemiBold;
        Bold = weight700;
        Weight900 = weight900;
        weights[2] = Light;
        weights[3] = Normal;
        weights[4] = Medium;
        weights[5] = SemiBoldAlias;
        weights[6] = Bold;
        weights[7] = weight800;
        weights[8] = Weight900;
        CollectionUtils.listOf(weights);
    }

    public FontWeight(int weight) {
        this.weight = weight;
        // The accepted range is inclusive on both ends: 1 and 1000 pass, while 0 and 1001 reach
        // Preconditions.fail. The field is assigned before this check.
        if (!(1 <= weight && weight < 1001)) {
            Preconditions.fail("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
    }

    @Override
    public final int compareTo(Object other) {
        FontWeight otherWeight = (FontWeight) other;
        // Only the two int weights are handed to Objects2.compare.
        return Objects2.compare(this.weight, otherWeight.weight);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontWeight)) {
            return false;
        }
        return this.weight == ((FontWeight) other).weight;
    }

    @Override
    public final int hashCode() {
        // Returning the weight itself matches equals, which compares only the weight.
        return this.weight;
    }

    @Override
    public final String toString() {
        // Starts from the prefix "FontWeight(weight=" and passes the weight and a closing
        // parenthesis to Builders.appendClosing.
        return Builders.appendClosing(new StringBuilder("FontWeight(weight="), this.weight, ')');
    }
}
