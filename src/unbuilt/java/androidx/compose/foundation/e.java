/*
 * Composed modifier body for a scroll container: it builds a scrollable modifier around state K. A
 * ScrollSemanticsElement goes in front of it and a ScrollingLayoutElement after it. L picks the
 * axis, vertical when true and horizontal when false.
 */
package androidx.compose.foundation;

import unnamed.AbstractLambda;
import unnamed.ComposableContent;
import unnamed.ComposerScope;
import unnamed.Modifier2;
import unnamed.ScrollAxis;
import unnamed.ScrollPosition;
import unnamed.ScrollableModifiers;

public final class e extends AbstractLambda implements ComposableContent {
    public final ScrollPosition K;
    public final boolean L;

    public e(ScrollPosition state, boolean vertical) {
        super(3);
        this.K = state;
        this.L = vertical;
    }

    @Override
    public final Object d(Object modifier, Object composer, Object changed) {
        ComposerScope composerScope = (ComposerScope) composer;
        ((Number) changed).intValue();
        composerScope.startGroup(1478351300);
        // Both elements receive the same state and direction flag, and the scrollable takes its
        // interaction source from that state.
        Modifier2 then = ScrollableModifiers.scrollable(new ScrollSemanticsElement(this.K, this.L), this.K, this.L ? ScrollAxis.Vertical : ScrollAxis.Horizontal, true, false, null, this.K.interactionSource, composerScope).then(new ScrollingLayoutElement(this.K, this.L));
        composerScope.endGroup(false);
        return then;
    }
}
