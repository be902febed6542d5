/*
 * Upward-moving scroll deltas, meaning negative y before the child scrolls and leftovers from
 * source 1 afterwards, shift the controller's offset. The change that actually took effect is
 * returned as consumed. In pre-fling, a negative velocity is consumed and reported only while the
 * offset is above the controller's minimum limit.
 */
package unnamed;

/**
 * Nested scroll connection that feeds scroll deltas into the anchored drag state and
 * reports fling velocity to a callback.
 */
public final class DragNestedScrollConnection implements NestedScrollConnection {
    public final DragState state;
    public final ValueCallback onFlingSettle;

    public DragNestedScrollConnection(
            DragState state,
            ValueCallback onFlingSettle) {
        this.state = state;
        this.onFlingSettle = onFlingSettle;
    }

    @Override
    public final Object onPostFling(
            long l,
            long l1,
            Continuation continuation) {
        // The whole post-fling velocity is reported and then returned as consumed.
        float velocity = Duration.component(l1);
        onFlingSettle.invoke(Float.valueOf(velocity));
        return new Duration(l1);
    }

    @Override
    public final Object onPreFling(long l, Continuation continuation) {
        long result = 0L;
        float velocity = Duration.component(l);
        float offset = this.state.controller.getOffset();
        float minimum = this.state.controller.getLimits().getMinimum();
        // Only a negative velocity while the offset is above the minimum is reported and consumed
        // in full; otherwise zero is consumed.
        if (velocity < 0.0F && offset > minimum) {
            this.onFlingSettle.invoke(velocity);
            result = l;
        }
        return new Duration(result);
    }

    @Override
    public final long onPostScroll(long available, long consumedByPreScroll, int source) {
        if (source == 1) {
            DragController controller = this.state.controller;
            // The y-component of the second argument is the delta applied here.
            float offset = controller.newOffsetForDelta(Duration2.component(consumedByPreScroll));
            FloatStateHolder offsetState = (FloatStateHolder) controller.offsetState;
            // A NaN stored offset counts as 0, so the reported change stays finite: a NaN previous
            // value and a new offset of 12 report 12 consumed.
            float previous = Float.isNaN(offsetState.getFloatValue()) ? 0.0F : offsetState.getFloatValue();
            offsetState.setFloatValue(offset);
            // Only the y change that really took effect is returned as consumed, so if
            // newOffsetForDelta limits the move, the rest stays available to others.
            return OffsetZero.create(0.0F, offset - previous);
        }
        // Any other source consumes nothing.
        return 0L;
    }

    @Override
    public final long onPreScroll(int source, long available) {
        float deltaY = Duration2.component(available);
        // Positive deltas and sources other than 1 consume nothing before the child scrolls.
        if (deltaY < 0.0F && source == 1) {
            DragController controller = this.state.controller;
            float offset = controller.newOffsetForDelta(deltaY);
            FloatStateHolder offsetState = (FloatStateHolder) controller.offsetState;
            float previous = Float.isNaN(offsetState.getFloatValue()) ? 0.0F : offsetState.getFloatValue();
            offsetState.setFloatValue(offset);
            return OffsetZero.create(0.0F, offset - previous);
        }
        return 0L;
    }
}
