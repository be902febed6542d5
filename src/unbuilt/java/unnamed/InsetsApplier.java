/*
 * Adjusts window insets for one of two host layouts picked by mode: mode 0 treats the host as a
 * MeasureHost, any other mode as a WindowContentFrame whose first child may not fill it. Except
 * when mode 0 applies insets, each callback measures the gap between the content and every host
 * edge, clamps it at zero and shrinks the insets or animation bounds by those gaps; when all four
 * gaps are zero the input object is returned unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class InsetsApplier extends BaseInsetsListener {
    public final ViewGroup host;
    public final int mode;

    /**
     * mode must be 0 for a MeasureHost host; any other value requires a WindowContentFrame, or the
     * casts in both callbacks throw.
     */
    public InsetsApplier(ViewGroup viewGroup, int i) {
        super(1);
        this.mode = i;
        this.host = viewGroup;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(WindowInsetsCompat windowInsetsCompat, List list) {
        int i = this.mode;
        ViewGroup viewGroup = this.host;
        switch (i) {
            case 0:
                // Mode 0 leaves inset consumption entirely to the host's own applyWindowInsets.
                return ((MeasureHost) viewGroup).applyWindowInsets(windowInsetsCompat);
            default:
                WindowContentFrame windowContentFrame = (WindowContentFrame) viewGroup;
                // A full-height frame, or one with no child yet, passes the insets through unchanged.
                // Otherwise the gap between the child and each frame edge is consumed, clamped at 0.
                // In a frame 2000 px high with the child spanning 300 to 2000, top is 300 and bottom is 0.
                if (!windowContentFrame.isFullHeight && windowContentFrame.getChildCount() > 0) {
                    View contentChild = windowContentFrame.getChildAt(0);
                    int left = Math.max(0, contentChild.getLeft());
                    int top = Math.max(0, contentChild.getTop());
                    int right = Math.max(0, windowContentFrame.getWidth() - contentChild.getRight());
                    int bottom = Math.max(0, windowContentFrame.getHeight() - contentChild.getBottom());
                    if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                        windowInsetsCompat = windowInsetsCompat.mImpl.inset(left, top, right, bottom);
                    }
                }
                return windowInsetsCompat;
        }
    }

    /**
     * Receives the lower and upper bounds of an inset animation; returns the same object when
     * nothing is consumed, otherwise new bounds with both ends reduced by the same four gaps.
     */
    @Override
    public final InsetsBounds onStart(InsetsBounds boundsCompat) {
        int i = this.mode;
        ViewGroup viewGroup = this.host;
        switch (i) {
            case 0:
                CoordinatorNode nodeCoordinator = ((MeasureHost) viewGroup).delegate.outerWrapper.coordinator;
                // Before the layout node is placed the bounds are returned as given.
                if (nodeCoordinator.layoutNode.placed) {
                    // The mapped origin packs x in the high 32 bits and y in the low 32; negative
                    // parts become 0, so an origin at x -5, y 40 gives left 0 and top 40.
                    long offset = IntSizes.unpack(nodeCoordinator.toPosition(0L));
                    int shiftedOffset;
                    if (((int) (offset >> 32)) < 0) {
                        shiftedOffset = 0;
                    } else {
                        shiftedOffset = (int) (offset >> 32);
                    }
                    int packedY = (int) (offset & 0xFFFFFFFFL);
                    int offsetY = packedY < 0 ? 0 : packedY;
                    long rawValue2 = Measurements.of(nodeCoordinator).getSize();
                    int packedHeight = (int) (rawValue2 & 0xFFFFFFFFL);
                    // Right and bottom subtract the x and y of a second point, mapped from the
                    // coordinator's own position, from the measured width and height, each clamped
                    // at 0; a width of 400 with a mapped x of 380 leaves a right gap of 20.
                    long centeredPosition = IntSizes.unpack(nodeCoordinator.toPosition((long) Float.floatToRawIntBits((int) (nodeCoordinator.position >> 32)) << 32 | Float.floatToRawIntBits((int) (nodeCoordinator.position & 0xFFFFFFFFL)) & 0xFFFFFFFFL));
                    int offsetXPosition = (int) (rawValue2 >> 32) - (int) (centeredPosition >> 32);
                    int shiftedOffsetX = offsetXPosition < 0 ? 0 : offsetXPosition;
                    int calculatedOffsetYAdjustment = packedHeight - (int) (centeredPosition & 0xFFFFFFFFL);
                    int adjustedOffsetY = calculatedOffsetYAdjustment < 0 ? 0 : calculatedOffsetYAdjustment;
                    if (shiftedOffset != 0 || offsetY != 0 || shiftedOffsetX != 0 || adjustedOffsetY != 0) {
                        boundsCompat = new InsetsBounds(Repository.adjust((Insets) boundsCompat.lower, shiftedOffset, offsetY, shiftedOffsetX, adjustedOffsetY), 17, Repository.adjust((Insets) boundsCompat.upper, shiftedOffset, offsetY, shiftedOffsetX, adjustedOffsetY));
                    }
                }
                return boundsCompat;
            default:
                WindowContentFrame frame = (WindowContentFrame) viewGroup;
                // Uses the same child-to-frame gaps as onApplyWindowInsets and skips the
                // adjustment when the frame is full height or has no child.
                if (!frame.isFullHeight && frame.getChildCount() > 0) {
                    View contentChild = frame.getChildAt(0);
                    int left = Math.max(0, contentChild.getLeft());
                    int top = Math.max(0, contentChild.getTop());
                    int right = Math.max(0, frame.getWidth() - contentChild.getRight());
                    int bottom = Math.max(0, frame.getHeight() - contentChild.getBottom());
                    if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                        Insets insets = Insets.of(left, top, right, bottom);
                        Insets adjustedLower = (Insets) boundsCompat.lower;
                        Insets adjustedUpper = (Insets) boundsCompat.upper;
                        Insets insets2 = adjustedLower;
                        Insets insets3 = adjustedUpper;
                        // WindowInsetsCompat.insetInsets shrinks both the lower and upper bound by
                        // the same gaps.
                        boundsCompat = new InsetsBounds(WindowInsetsCompat.insetInsets(insets2, insets.left, insets.top, insets.right, insets.bottom), 17, WindowInsetsCompat.insetInsets(insets3, insets.left, insets.top, insets.right, insets.bottom));
                    }
                }
                return boundsCompat;
        }
    }
}
