/*
 * Holds shared static UI pieces. One is a "Filled.Share" vector icon built on first request and
 * cached in a static field. The others are nine ComposableLambda singletons, each wrapping a
 * variant of ScreenSectionRenderer (4–10) or ScreenContentRenderer (1–2) under a fixed key.
 */
package unnamed;

public abstract class ShareIconHolder {
    public static final int REVISION = 0;
    /**
     * Null until getShareIcon first builds the icon. It is then reused for every later call.
     */
    public static ImageVector shareIcon;
    public static final ComposableLambda composableLambda1 = new ComposableLambda(720967077, new ScreenSectionRenderer(4), false);
    public static final ComposableLambda composableLambda2 = new ComposableLambda(-1272156959, new ScreenSectionRenderer(5), false);
    public static final ComposableLambda composableLambda3 = new ComposableLambda(378322118, new ScreenSectionRenderer(6), false);
    public static final ComposableLambda composableLambda4 = new ComposableLambda(-869585987, new ScreenSectionRenderer(7), false);
    public static final ComposableLambda composableLambda5 = new ComposableLambda(1078144446, new ScreenSectionRenderer(8), false);
    public static final ComposableLambda composableLambda6 = new ComposableLambda(-1269092417, new ScreenSectionRenderer(9), false);
    public static final ComposableLambda composableLambda7 = new ComposableLambda(678638016, new ScreenSectionRenderer(10), false);
    public static final ComposableLambda composableLambda8 = new ComposableLambda(-896494078, new ScreenContentRenderer(1), false);
    public static final ComposableLambda composableLambda9 = new ComposableLambda(1724663680, new ScreenContentRenderer(2), false);

    /**
     * Returns the cached vector when present. Otherwise it builds one filled path starting at (18,
     * 16.08), caches the result and returns it.
     */
    public static final ImageVector getShareIcon() {
        ImageVector imageVector = shareIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Share");
        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
        SolidBrush vXSolidBrush = new SolidBrush(ColorKt.iconFill);
        PathBuilder path = PathBuilderHelper.createPath(18.0f, 16.08f);
        // The relative commands are offsets from the current pen point. The curveTo and moveTo
        // calls use absolute coordinates.
        path.relativeCurveTo(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
        path.moveTo(8.91f, 12.7f);
        path.relativeCurveTo(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
        path.relativeQuadTo(-0.04f, -0.47f, -0.09f, -0.7f);
        path.relativeLineTo(7.05f, -4.11f);
        path.relativeCurveTo(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
        path.relativeCurveTo(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
        path.relativeQuadTo(-1.34f, -3.0f, -3.0f, -3.0f);
        path.relativeQuadTo(-3.0f, 1.34f, -3.0f, 3.0f);
        path.relativeCurveTo(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
        path.moveTo(8.04f, 9.81f);
        path.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
        path.relativeCurveTo(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
        path.relativeQuadTo(1.34f, 3.0f, 3.0f, 3.0f);
        path.relativeCurveTo(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
        path.relativeLineTo(7.12f, 4.16f);
        path.relativeCurveTo(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
        path.relativeCurveTo(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
        path.relativeCurveTo(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
        path.relativeQuadTo(-1.31f, -2.92f, -2.92f, -2.92f);
        // Closes the last subpath so that the solid fill covers it.
        path.close();
        // The whole outline is added as one path filled with the iconFill colour brush.
        ImageVectorBuilder.addPath(imageVectorBuilder, path.pathNodes, vXSolidBrush);
        ImageVector imageVectorBuild = imageVectorBuilder.build();
        shareIcon = imageVectorBuild;
        return imageVectorBuild;
    }
}
