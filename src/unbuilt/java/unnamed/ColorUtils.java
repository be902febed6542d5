package unnamed;

import java.util.ArrayList;

public abstract class ColorUtils {
    // Mode 1 keeps the component order; any other mode swaps the two pairs.
    public static long reorderComponents(int i, long color) {
        return zo0.a(i == 1 ? wo0.j(color) : wo0.i(color), i == 1 ? wo0.h(color) : wo0.g(color), i == 1 ? wo0.i(color) : wo0.j(color), i == 1 ? wo0.g(color) : wo0.h(color));
    }

    // The third component is kept only when bit 4 of the flags is set.
    public static long zeroComponents(int i, long color) {
        return zo0.a(0, wo0.h(color), (i & 4) != 0 ? wo0.i(color) : 0, wo0.g(color));
    }

    /**
     * Uses the same component order as mode 1, so rebuild(c) equals reorderComponents(1, c).
     */
    public static final long rebuild(long color) {
        return zo0.a(wo0.j(color), wo0.h(color), wo0.i(color), wo0.g(color));
    }

    /**
     * An l60 item adds its field a. Any other type except l30 is wrapped in a new y20 before
     * adding.
     */
    public static void collectInto(k30 item, ArrayList list) {
        if (item instanceof l30) {
            throw null;
        } else if (item instanceof l60) {
            list.add(((l60) item).a);
        } else {
            list.add(new y20(item));
        }
    }
}
