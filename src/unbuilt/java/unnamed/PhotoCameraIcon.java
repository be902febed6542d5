/*
 * Builds the filled photo camera vector icon on first request and caches it in a static field, so
 * later calls return the same object. Both of its paths use the same solid color: a small lens
 * shape and the camera body with a round cutout.
 */
package unnamed;

import java.util.ArrayList;

public abstract class PhotoCameraIcon {
    public static final int DEFAULT_FLAGS = 0;
    public static VectorIcon cachedIcon;

    public static final VectorIcon getPhotoCamera() {
        VectorIcon cached = PhotoCameraIcon.cachedIcon;
        if (cached != null) {
            return cached;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PhotoCamera");
        int fillType = VectorDefaults.defaultFillType;
        long color;
        SolidBrush lensBrush = new SolidBrush(color = ColorHolder.defaultColor);
        // lens
        ArrayList list = new ArrayList<>(32);
        list.add(new MoveToNode(12.0F, 12.0F));
        // Moves 3.2 left of (12, 12) to (8.8, 12), where the two relative arcs start.
        list.add(new RelativeMoveToNode(-3.2F, 0.0F));
        list.add(new RelativeArcNode(3.2F, 3.2F, 6.4F));
        list.add(new RelativeArcNode(3.2F, 3.2F, -6.4F));
        ImageVectorBuilder.addPath(builder, list, lensBrush);
        // camera body
        SolidBrush bodyBrush = new SolidBrush(color);
        PathNodesBuilder path = PathHelpers.createPath(9.0F, 2.0F, 7.17F, 4.0F);
        path.lineTo(4.0F, 4.0F);
        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.verticalLineToRelative(12.0F);
        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(16.0F);
        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.lineTo(22.0F, 6.0F);
        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        path.horizontalLineToRelative(-3.17F);
        path.lineTo(15.0F, 2.0F);
        path.lineTo(9.0F, 2.0F);
        path.close();
        // The second subpath starts at (12, 17), and its four curves pass through (7, 12), (12, 7)
        // and (17, 12) before returning, tracing radius 5 around (12, 12).
        path.moveTo(12.0F, 17.0F);
        path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
        path.reflectiveCurveToRelative(2.24F, -5.0F, 5.0F, -5.0F);
        path.reflectiveCurveToRelative(5.0F, 2.24F, 5.0F, 5.0F);
        path.reflectiveCurveToRelative(-2.24F, 5.0F, -5.0F, 5.0F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.nodes, bodyBrush);
        // Stores the icon before returning it, so the next call takes the early return.
        return PhotoCameraIcon.cachedIcon = builder.build();
    }
}
