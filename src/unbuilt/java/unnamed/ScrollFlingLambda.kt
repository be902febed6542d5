/*
 * Handles a fling velocity for the holder's scrolling logic. caseIndex picks between a full fling,
 * two scroll blocks run at user-input priority, and a call given the logic and the velocity.
 */
package unnamed

public class ScrollFlingLambda(
    private val caseIndex: Int,
    private val owner: ScrollStateHolder,
    private val velocity: Velocity,
) {
    public suspend fun run(): Any? { return when (caseIndex) { 0 -> fling(); 1 -> { owner.scrollingLogic.scroll(MutatePriority.UserInput, VelocityScrollBlock(velocity, null, 0)); Unit }; 2 -> { owner.scrollingLogic.scroll(MutatePriority.UserInput, VelocityScrollBlock(velocity, null, 1)); Unit }; else -> androidx.compose.foundation.gestures.a.a(owner.scrollingLogic, velocity) } }

    private suspend fun fling() {
        val logic = owner.scrollingLogic
        // Keep only the velocity component along the scroll axis
        val available = if (logic.orientation == Orientation.Horizontal) velocity.copy(y = 0f) else velocity.copy(x = 0f)
        val performFling = PerformFlingBlock(logic, null)
        val overscroll = logic.overscrollEffect
        // Overscroll wraps the fling only when the content can scroll in at least one direction.
        // Otherwise the fling runs directly with the axis-filtered velocity.
        if (overscroll != null && (logic.scrollableState.canScrollForward() || logic.scrollableState.canScrollBackward())) {
            overscroll.applyToFling(available, performFling)
        } else {
            performFling(available)
        }
    }
}
