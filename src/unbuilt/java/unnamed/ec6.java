/*
 * Abstract set base with set-style equality and hashing. Another Set is equal when the sizes match
 * and this set contains all of its elements. The hash is the sum of element hashes with null
 * counting as 0, so {"a", null} gives 97.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class ec6 extends a36 implements Set {
    public transient b96 L;

    @Override
    public final boolean equals(Object obj) {
        boolean z2;
        if (obj != this) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Set) {
                Set set = (Set) obj;
                // A NullPointerException or ClassCastException thrown during the comparison makes
                // the result false.
                try {
                    if (size() == set.size()) {
                        z2 = true;
                        if (!containsAll(set)) {
                            z2 = false;
                        }
                        return z2;
                    }
                } catch (NullPointerException | ClassCastException unused) {
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }
}
