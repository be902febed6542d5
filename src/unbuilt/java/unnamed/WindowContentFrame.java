/*
 * Compose host view that fills a window's content: it shows the composable stored in content,
 * centres its single child inside the padding, and adapts both the window and the insets to that
 * child. During measuring, a wrap-content window gives the child one extra pixel of height so that
 * a child filling the space can be detected, and in that case the window is switched to
 * match-parent. The isFullWidth and isFullHeight flags turn off that resizing, and isFullHeight
 * also stops inset trimming. The constructor registers the view as its own insets listener so that
 * onApplyWindowInsets runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

public final class WindowContentFrame extends ComposeHostView implements InsetsListener {
    public final Window window;
    public final ValueState content;

    /**
     * Returned as is by getShouldCreateCompositionOnAttachedToWindow.
     */
    public boolean shouldCreateComposition;

    public WindowContentFrame(Context context, Window window) {
        super(context);
        this.window = window;
        // Starts as DefaultContent.EMPTY; Content invokes whatever composable this state holds
        // when it runs.
        this.content = ComposeStateKt.stateOf(DefaultContent.EMPTY);
        Field field = KeyDispatcherCache.CACHED_FIELD;
        ViewSupport.setInsetsListener(this, this);
        KeyDispatcherCache.attach(this, new InsetsApplier(this, 1));
    }

    public boolean isFullWidth;
    public boolean isFullHeight;
    public boolean stateFlag;

    @Override
    public final void Content(int i, ComposerScope composerScope) {
        composerScope.startGroup(1735448596);
        Invokable2 body = (Invokable2) this.content.getValue();
        // The body runs with change mask 0 between startGroup and its matching endGroup.
        body.invoke(composerScope, 0);
        composerScope.endGroup(false);
    }

    @Override
    public final void onContentLayout(boolean z, int i, int i2, int i3, int i4) {
        View childView = getChildAt(0);
        if (childView == null) {
            return;
        }
        int paddingLeft2 = getPaddingLeft();
        int paddingHorizontal = paddingLeft2 + getPaddingRight();
        int paddingTop2 = getPaddingTop();
        int paddingVertical = paddingTop2 + getPaddingBottom();
        int width = childView.getMeasuredWidth();
        int height = childView.getMeasuredHeight();
        int paddingLeft3 = getPaddingLeft();
        // Centres the child in the space left after padding, with integer division dropping an odd
        // pixel. With bounds 0 to 1080, no padding and a 600-wide child, left is (1080 - 600) / 2
        // = 240; a child wider than the space gets a negative offset.
        int marginLeft = paddingLeft3 + ((i3 - i) - width - paddingHorizontal) / 2;
        int paddingTop3 = getPaddingTop();
        int contentTop = paddingTop3 + ((i4 - i2) - height - paddingVertical) / 2;
        childView.layout(marginLeft, contentTop, marginLeft + width, contentTop + height);
    }

    @Override
    public final void onContentMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View childView = getChildAt(0);
        if (childView == null) {
            super.onContentMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        int measureHeight = heightSize;
        if (heightMode == View.MeasureSpec.AT_MOST && !this.isFullWidth && !this.isFullHeight) {
            Window window = this.window;
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // -2 is WRAP_CONTENT: the child may then measure one pixel taller than the limit,
            // which lets the overflow check at the end detect content that needs more height.
            if (layoutParams.height == -2) {
                measureHeight = heightSize + 1;
            }
        }

        int paddingLeft = getPaddingLeft();
        int paddingHorizontal = paddingLeft + getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingVertical = paddingTop + getPaddingBottom();
        int availableWidth = widthSize - paddingHorizontal;
        if (availableWidth < 0) availableWidth = 0;
        int availableHeight = measureHeight - paddingVertical;
        if (availableHeight < 0) availableHeight = 0;

        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        // A bounded or exact parent size becomes an AT_MOST limit for the child, while an
        // UNSPECIFIED spec is passed through unchanged.
        int childWidthSpec = widthMode != View.MeasureSpec.UNSPECIFIED
                ? View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.AT_MOST)
                : widthMeasureSpec;
        int childHeightSpec = heightMode != View.MeasureSpec.UNSPECIFIED
                ? View.MeasureSpec.makeMeasureSpec(availableHeight, View.MeasureSpec.AT_MOST)
                : heightMeasureSpec;

        childView.measure(childWidthSpec, childHeightSpec);

        int finalWidth;
        // AT_MOST takes the child's size plus padding, capped at the limit; EXACTLY takes the
        // limit; UNSPECIFIED takes the child's size plus padding.
        switch (widthMode) {
            case View.MeasureSpec.AT_MOST:
                finalWidth = Math.min(widthSize, childView.getMeasuredWidth() + paddingHorizontal);
                break;
            case View.MeasureSpec.EXACTLY:
                finalWidth = widthSize;
                break;
            default:
                finalWidth = childView.getMeasuredWidth() + paddingHorizontal;
                break;
        }

        int finalHeight;
        switch (heightMode) {
            case View.MeasureSpec.AT_MOST:
                finalHeight = Math.min(heightSize, childView.getMeasuredHeight() + paddingVertical);
                break;
            case View.MeasureSpec.EXACTLY:
                finalHeight = heightSize;
                break;
            default:
                finalHeight = childView.getMeasuredHeight() + paddingVertical;
                break;
        }

        setMeasuredDimension(finalWidth, finalHeight);

        // For example, with heightSize 800, no padding and a wrap-content window, the child may
        // measure to 801, which exceeds 800, so the window becomes MATCH_PARENT (-1) in both
        // directions.
        if (!this.isFullWidth && !this.isFullHeight
                && childView.getMeasuredHeight() + paddingVertical > heightSize
                && this.window.getAttributes().height == -2) {
            this.window.setLayout(-1, -1);
        }
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        // Unless full-height, insets shrink by the gap around the child, clamped at 0, so only the
        // parts overlapping the child remain. With no child yet, insets pass through unchanged.
        if (!this.isFullHeight) {
            View child = getChildAt(0);
            if (child == null) {
                return insets;
            }
            // For example, in a 1080 by 1920 view with a child at left 40, top 200, right 1040 and
            // bottom 1720, the insets shrink by 40, 200, 40 and 200.
            int left = Math.max(0, child.getLeft());
            int top = Math.max(0, child.getTop());
            int right = Math.max(0, getWidth() - child.getRight());
            int bottom = Math.max(0, getHeight() - child.getBottom());
            if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                insets = insets.impl.inset(left, top, right, bottom);
            }
        }
        return insets;
    }
}
