/*
 * Returns the width, height and extras map given to its constructor through the LayoutResult
 * getters. onDismiss does nothing and getCallback always returns null.
 */
package unnamed;

import java.util.Map;

public final class MapBackedConfig implements LayoutResult {
    public final int width;
    public final int height;
    public final Map extras;

    public MapBackedConfig(int width, int height, Map extras) {
        this.width = width;
        this.height = height;
        // Keeps the caller's map reference, so later changes to that map show through getExtras.
        this.extras = extras;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final Map getExtras() {
        return extras;
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final Callback1 getCallback() {
        return null;
    }
}
