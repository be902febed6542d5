/*
 * Builds the "Filled.MoreVert" icon lazily. The first getMoreVert call assembles three path groups
 * with one solid brush and stores the result in moreVertCache. Later calls return that cached
 * value without rebuilding it.
 */
package unnamed;

public abstract class MoreVertIcons {
    public static a42 iconCache;
    public static a42 moreVertCache;

    public static final a42 getMoreVert() {
        a42 imageVector = moreVertCache;
        if (imageVector == null) {
            z32 builder = new z32("Filled.MoreVert");
            int i = g45.a;
            SolidBrush a = new SolidBrush(gh0.b);
            // The second and third groups make identical offset calls, starting from (12, 10) and
            // (12, 16). The first group starts at (12, 8) with its own sequence.
            pq1 d = Hashing.startPath(12.0f, 8.0f);
            d.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            d.n(-0.9f, -2.0f, -2.0f, -2.0f);
            d.n(-2.0f, 0.9f, -2.0f, 2.0f);
            d.n(0.9f, 2.0f, 2.0f, 2.0f);
            d.d();
            d.l(12.0f, 10.0f);
            d.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
            d.n(0.9f, 2.0f, 2.0f, 2.0f);
            d.n(2.0f, -0.9f, 2.0f, -2.0f);
            d.n(-0.9f, -2.0f, -2.0f, -2.0f);
            d.d();
            d.l(12.0f, 16.0f);
            d.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
            d.n(0.9f, 2.0f, 2.0f, 2.0f);
            d.n(2.0f, -0.9f, 2.0f, -2.0f);
            d.n(-0.9f, -2.0f, -2.0f, -2.0f);
            d.d();
            z32.a(builder, d.a, a);
            a42 b = builder.b();
            moreVertCache = b;
            return b;
        }
        return imageVector;
    }
}
