/*
 * Static one-line wrappers over Android platform objects: shadow colors, position, vertical
 * offset, elevation and rotation or translation resets on a RenderNode, setting or clearing a
 * NotificationManager's notification delegate, and saving styleable attribute data on a
 * RecyclerView. No wrapper keeps any state. Each one passes its arguments straight to a single
 * platform method and adds no checks of its own.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHelper {
    public static void applySpotShadow(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }

    public static void enableNotificationDelegate(NotificationManager manager) {
        // Names a fixed package as the notification delegate. clearNotificationDelegate undoes
        // this by passing null.
        manager.setNotificationDelegate("com.google.android.gms");
    }

    public static void applyAmbientShadow(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public static void setPositionBounds(RenderNode node, int left, int top, int right, int bottom) {
        node.setPosition(left, top, right, bottom);
    }

    public static void saveStyleableAttributes(RecyclerView view, Context context, int[] styleable, AttributeSet attrs, TypedArray array, int defStyleAttr) {
        // The trailing 0 is passed as the default style resource, so only defStyleAttr can supply
        // default values.
        view.saveAttributeDataForStyleable(context, styleable, attrs, array, defStyleAttr, 0);
    }

    public static void offsetVertically(RenderNode node, int offset) {
        node.offsetTopAndBottom(offset);
    }

    public static void resetRotation(RenderNode node) {
        node.setRotationZ(0.0f);
    }

    public static RenderNode createRenderNode() {
        // Each call creates a new node with the debug name "graphicsLayer". Callers own the node
        // that is returned.
        return new RenderNode("graphicsLayer");
    }

    public static void resetRotationY(RenderNode node) {
        node.setRotationY(0.0f);
    }

    public static void clearNotificationDelegate(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }

    public static void resetTranslationX(RenderNode node) {
        node.setTranslationX(0.0f);
    }

    public static void setElevation(RenderNode node, float elevation) {
        node.setElevation(elevation);
    }
}
