/*
 * Builds and caches a filled "Business" vector icon, and builds an ItemColors value inside a
 * composer group. getBusinessIcon builds the icon only on its first call, while businessIcon is
 * still null. It stores the result in that static field, and later calls return the same instance.
 * iconColors takes five colours and fills the two remaining ItemColors slots with ColorValues.i.
 */
package unnamed;

public abstract class BusinessIcons {
    /**
     * Stays null until getBusinessIcon first runs, and holds the built icon after that.
     */
    public static ImageVector businessIcon;

    public static ItemColors iconColors(long firstColor, long secondColor, long thirdColor, long fourthColor, long fifthColor, ComposerImpl composer) {
        // Opens a composer group with a fixed key; the matching composer.q(false) closes it before
        // the method returns.
        composer.a0(-1618564327);
        // The five arguments fill the first five slots in order, and both trailing slots get the
        // same ColorValues.i.
        ItemColors colors = new ItemColors(firstColor, secondColor, thirdColor, fourthColor, fifthColor, ColorValues.i, ColorValues.i);
        composer.q(false);
        return colors;
    }

    public static final ImageVector getBusinessIcon() {
        ImageVector imageVector = businessIcon;
        // A non-null cache short-circuits all of the path building below.
        if (imageVector != null) {
            return imageVector;
        }
        // The string given here is the name the built ImageVector carries.
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Business");
        int filterQuality = VectorDefaults.a;
        // The whole icon is painted with this one solid fill.
        SolidColor solidColor = new SolidColor(ColorValues.b);
        // Each path call continues from the point the previous one left, so reordering these steps
        // changes the shape drawn.
        PathBuilder path = Builders.d(12.0f, 7.0f, 12.0f, 3.0f);
        path.j(2.0f, 3.0f);
        path.q(18.0f);
        path.i(20.0f);
        path.j(22.0f, 7.0f);
        path.j(12.0f, 7.0f);
        path.d();
        path.l(6.0f, 19.0f);
        path.j(4.0f, 19.0f);
        path.q(-2.0f);
        path.i(2.0f);
        path.q(2.0f);
        path.d();
        path.l(6.0f, 15.0f);
        path.j(4.0f, 15.0f);
        path.q(-2.0f);
        path.i(2.0f);
        path.q(2.0f);
        path.d();
        path.l(6.0f, 11.0f);
        path.j(4.0f, 11.0f);
        path.j(4.0f, 9.0f);
        path.i(2.0f);
        path.q(2.0f);
        path.d();
        path.l(6.0f, 7.0f);
        path.j(4.0f, 7.0f);
        path.j(4.0f, 5.0f);
        path.i(2.0f);
        path.q(2.0f);
        path.d();
        path.l(10.0f, 19.0f);
        path.j(8.0f, 19.0f);
        path.q(-2.0f);
        path.i(2.0f);
        path.q(2.0f);
        path.d();
        path.l(10.0f, 15.0f);
        path.j(8.0f, 15.0f);
        path.q(-2.0f);
        path.i(2.0f);
        path.q(2.0f);
        path.d();
        path.l(10.0f, 11.0f);
        path.j(8.0f, 11.0f);
        path.j(8.0f, 9.0f);
        path.i(2.0f);
        path.q(2.0f);
        path.d();
        path.l(10.0f, 7.0f);
        path.j(8.0f, 7.0f);
        path.j(8.0f, 5.0f);
        path.i(2.0f);
        path.q(2.0f);
        path.d();
        path.l(20.0f, 19.0f);
        path.i(-8.0f);
        path.q(-2.0f);
        path.i(2.0f);
        path.q(-2.0f);
        path.i(-2.0f);
        path.q(-2.0f);
        path.i(2.0f);
        path.q(-2.0f);
        path.i(-2.0f);
        path.j(12.0f, 9.0f);
        path.i(8.0f);
        path.q(10.0f);
        path.d();
        path.l(18.0f, 11.0f);
        path.i(-2.0f);
        path.q(2.0f);
        path.i(2.0f);
        path.q(-2.0f);
        path.d();
        path.l(18.0f, 15.0f);
        path.i(-2.0f);
        path.q(2.0f);
        path.i(2.0f);
        path.q(-2.0f);
        path.d();
        // The finished path data and the solid fill are added to the builder, which is then built.
        ImageVectorBuilder.a(builder, path.a, solidColor);
        ImageVector icon = builder.b();
        // Storing the icon here is what makes every later call return this same object.
        businessIcon = icon;
        return icon;
    }
}
