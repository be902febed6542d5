/*
 * Works out a landscape preview size from the device's displays and keeps it in a process-wide
 * singleton. getPreviewSize computes it once through computePreviewSize. computePreviewSize sizes
 * the display from findDisplay, then applies a small-display fallback, a landscape flip, an area
 * clamp and a cropping quirk.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.Size;
import android.view.Display;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import java.util.Locale;

public final class ScreenSizeResolver {
    public static final Size MAX_PREVIEW_SIZE = new Size(1920, 1080);
    public static final Size MIN_PREVIEW_SIZE = new Size(320, 240);
    public static final Size DEFAULT_PREVIEW_SIZE = new Size(640, 480);
    public static final Object INSTANCE_LOCK = new Object();
    public static volatile ScreenSizeResolver sInstance = null;
    public volatile Size cachedSize = null;
    public final QuirkHolder quirks = new QuirkHolder(0);
    public final QuirkLoader deviceQuirks = new QuirkLoader(19);
    public final DisplayManager displayManager;

    public ScreenSizeResolver(Context context) {
        this.displayManager = (DisplayManager) context.getSystemService("display");
    }

    /**
     * Double-checked locking: because sInstance is volatile, the second null check under
     * INSTANCE_LOCK sees another thread's write, so only one instance is built. Contexts from
     * later callers are ignored.
     */
    public static ScreenSizeResolver getInstance(Context context) {
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    sInstance = new ScreenSizeResolver(context);
                }
            }
        }
        return sInstance;
    }

    public final Size computePreviewSize() {
        Size size;
        Point point = new Point();
        findDisplay(false).getRealSize(point);
        Size sizeFlip = new Size(point.x, point.y);
        Size size2 = SizeUtils.EMPTY;
        // Displays below 320x240 (76,800 pixels) fall back to a size from SmallDisplaySizeQuirk
        // when that quirk is loaded, and otherwise to 640x480. The model is upper-cased with
        // Locale.US, so the lookup does not depend on the device locale.
        if (sizeFlip.getWidth() * sizeFlip.getHeight() < SizeUtils.area(MIN_PREVIEW_SIZE)) {
            if (this.deviceQuirks.quirk != null) {
                size = (Size) SmallDisplaySizeQuirk.a.get(Build.MODEL.toUpperCase(Locale.US));
            } else {
                size = null;
            }
            sizeFlip = size != null ? size : DEFAULT_PREVIEW_SIZE;
        }
        // Always report the size in landscape orientation
        if (sizeFlip.getHeight() > sizeFlip.getWidth()) {
            sizeFlip = new Size(sizeFlip.getHeight(), sizeFlip.getWidth());
        }
        // Clamps by area, not per side. 2400x1080 (2,592,000) becomes 1920x1080 (2,073,600), while
        // 2400x800 (1,920,000) is kept even though it is wider than 1920.
        if (sizeFlip.getWidth() * sizeFlip.getHeight() > MAX_PREVIEW_SIZE.getWidth() * MAX_PREVIEW_SIZE.getHeight()) {
            sizeFlip = MAX_PREVIEW_SIZE;
        }
        if (this.quirks.quirk != null) {
            Size size3 = ExtraCroppingQuirk.b(1);
            // The cropping quirk's size replaces the result only when its area is larger.
            if (size3 != null && size3.getWidth() * size3.getHeight() > sizeFlip.getWidth() * sizeFlip.getHeight()) {
                return size3;
            }
        }
        return sizeFlip;
    }

    public final Display findDisplay(boolean z) {
        Display displayFindLargestDisplay;
        Display[] displays = this.displayManager.getDisplays();
        // A lone display is returned without checking its state.
        if (displays.length == 1) {
            return displays[0];
        }
        Display displayFindLargestDisplay2 = findLargestDisplay(displays, z);
        // When z skips off displays and none remain, the search is repeated over every display.
        // Check.error is reached only when both searches find nothing, and null is returned after
        // it.
        if (displayFindLargestDisplay2 == null && z && (displayFindLargestDisplay = findLargestDisplay(displays, false)) != null) {
            return displayFindLargestDisplay;
        }
        if (displayFindLargestDisplay2 != null) {
            return displayFindLargestDisplay2;
        }
        Check.error("No display can be found from the input display manager!");
        return null;
    }

    public static Display findLargestDisplay(Display[] displayArr, boolean z) {
        Display display = null;
        // Starting at -1 lets a zero-area display still be chosen, and the strict > keeps the
        // first of equal-area displays.
        int i = -1;
        for (Display display2 : displayArr) {
            // When z is set, displays in state 1 (off) are skipped
            if (!z || display2.getState() != 1) {
                Point point = new Point();
                display2.getRealSize(point);
                int area = point.x * point.y;
                if (area > i) {
                    display = display2;
                    i = area;
                }
            }
        }
        return display;
    }

    public final Size getPreviewSize() {
        if (this.cachedSize != null) {
            return this.cachedSize;
        }
        // Not locked: two threads may both compute, and the later write is the one that stays.
        this.cachedSize = computePreviewSize();
        return this.cachedSize;
    }
}
