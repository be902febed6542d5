package unnamed

/**
 * Scrolls by a vertical delta through the node's scroll action and returns the consumed amount,
 * flipping the sign when scrolling is reversed.
 */
class FloatNegateCollector(
    private val owner: SemanticsHost
) {
    suspend operator fun invoke(delta: Float): Float {
        val config = owner.node.config
        // Fails with IllegalStateException when the node has no scroll-by action.
        @Suppress("UNCHECKED_CAST")
        val scrollBy = checkNotNull(
            config.props.get(ScrollActions.scrollByOffset) as (suspend (PackedOffset) -> PackedOffset)?
        )
        val reverse = owner.node.config.getValue(ScrollProperties.axisRange).reverseScrolling
        val offsetY = if (reverse) -delta else delta
        // x sits in the high 32 bits, y in the low 32 bits
        val packed = (0f.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
        val consumed = scrollBy(PackedOffset(packed)).packedValue
        // Only the y half of the consumed offset is returned.
        val consumedY = Float.fromBits((consumed and 0xffffffffL).toInt())
        // With reverse set, a delta of 10 scrolls by -10, and a consumed -10 comes back as 10.
        return if (reverse) -consumedY else consumedY
    }
}
