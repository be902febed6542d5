/*
 * a orders nulls first: a(null, "x") is -1, a("x", null) is 1, and the same reference gives 0. b
 * runs block through sw.a inside a gm3.
 */
package unnamed;

public abstract class ed6 {
    public static int a(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    public static final Object b(sw0 sw, yr1 block, mr0 continuation) {
        return sw.a(new gm3(block, null, 1), continuation);
    }
}
