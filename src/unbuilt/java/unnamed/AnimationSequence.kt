/*
 * Animates a LayoutStateHolder to 1 in a way chosen by variant. Variant 0 uses an eased 600 tween,
 * variant 1 goes to 1.1 and then back over 400 and 200, and any other variant uses a plain 300
 * tween.
 */
package unnamed

/**
 * Animation sequence coroutine
 */
class AnimationSequence(
    private val animatable: LayoutStateHolder,
    private val variant: Int
) {
    suspend fun run() {
        when (variant) {
            0 -> animatable.animateTo(1f, tween(600, easing = MotionEasings.fastOutSlowInEasing))
            1 -> {
                animatable.animateTo(1.1f, tween(400))
                animatable.animateTo(1f, tween(200))
            }
            else -> animatable.animateTo(1f, tween(300))
        }
    }
}
