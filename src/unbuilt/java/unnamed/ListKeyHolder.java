/*
 * Pairs a list with a SolidBrush key as a value object; two holders are equal when both keys and
 * lists are equal.
 */
package unnamed;

import java.util.List;

public final class ListKeyHolder extends KeyBase {
    public final List items;
    public final SolidBrush key;

    public ListKeyHolder(List list, SolidBrush solidBrush) {
        this.items = list;
        this.key = solidBrush;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ListKeyHolder.class != other.getClass()) {
            return false;
        }
        return this.key.equals(((ListKeyHolder) other).key) && Objects2.equal(this.items, ((ListKeyHolder) other).items);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the list hash times 31 plus the key hash. It then mixes in fixed
        // constants that do not depend on the fields, so equal holders still hash alike.
        int i = this.items.hashCode() * 31;
        int hash = HashUtils.combineFloat(HashUtils.combineFloat(HashUtils.combineFloat(HashUtils.combineFloat(HashUtils.combineInt(2,
                HashUtils.combineInt(0, HashUtils.combineFloat(HashUtils.combineFloat(HashUtils.combineFloat((this.key.hashCode() + i) * 31, 961, 1.0F), 31, 1.0F), 31, 1.0F), 31), 31), 31,
                1.0F), 31, 0.0F), 31, 1.0F), 31, 0.0F);
        // Integer.hashCode(0) is 0, so this adds nothing.
        return Integer.hashCode(0) + hash;
    }
}
