/*
 * Provides small range helpers. One suspends until an event batch reports a fresh press. Others
 * clamp a value into a closed range for Double, Float, Int, Long and a float range. The rest build
 * int progressions. Each clamp throws IllegalArgumentException when the minimum is above the
 * maximum, and it accepts a range where the minimum equals the maximum.
 */
package unnamed

public object RangeUtils {
    /**
     * Keeps awaiting batches on Dispatchers3.Main until the batch type shares a bit with 0x42 and
     * every change is unconsumed, pressed now and not pressed before. It then returns the first
     * change.
     */
    suspend fun awaitReadyResult(runner: CoroutineRunner): Lease {
        var batch = runner.awaitEvent(Dispatchers3.Main) as ResultBatch
        while (true) {
            val ready = (batch.type and 0x42) != 0 &&
                    batch.changes.all { !(it.isConsumed() || it.previousPressed || !it.pressed) }
            if (ready) {
                return batch.changes[0]
            }
            batch = runner.awaitEvent(Dispatchers3.Main) as ResultBatch
        }
    }

    /**
     * For example, coerceInDouble(5.0, 0.0, 3.0) returns 3.0. A NaN value fails both comparisons
     * and is returned unchanged.
     */
    fun coerceInDouble(value: Double, minimumValue: Double, maximumValue: Double): Double {
        if (minimumValue > maximumValue) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".")
        }
        if (value < minimumValue) {
            return minimumValue
        }
        if (value > maximumValue) {
            return maximumValue
        }
        return value
    }

    fun coerceInFloat(value: Float, minimumValue: Float, maximumValue: Float): Float {
        if (minimumValue > maximumValue) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".")
        }
        if (value < minimumValue) {
            return minimumValue
        }
        if (value > maximumValue) {
            return maximumValue
        }
        return value
    }

    fun coerceInInt(value: Int, minimumValue: Int, maximumValue: Int): Int {
        if (minimumValue > maximumValue) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".")
        }
        if (value < minimumValue) {
            return minimumValue
        }
        if (value > maximumValue) {
            return maximumValue
        }
        return value
    }

    fun coerceInLong(value: Long, minimumValue: Long, maximumValue: Long): Long {
        if (minimumValue > maximumValue) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".")
        }
        if (value < minimumValue) {
            return minimumValue
        }
        if (value > maximumValue) {
            return maximumValue
        }
        return value
    }

    /**
     * Each bound is tested in both directions, so only strictly outside values are replaced. For
     * example, -1f in 0f..1f gives 0f, while a value equal to a bound is returned as is.
     */
    fun coerceInFloatRange(value: Float, range: ClosedFloatRange): Comparable<*> {
        val end = range.endInclusive
        val start = range.start
        if (!(start <= end)) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".")
        }
        if (ClosedFloatRange.lessThanOrEquals(value, start) && !ClosedFloatRange.lessThanOrEquals(start, value)) {
            return start
        }
        return if (ClosedFloatRange.lessThanOrEquals(end, value) && !ClosedFloatRange.lessThanOrEquals(value, end)) end else value
    }

    /**
     * Keeps first and last and takes the direction from the original step. For example, a
     * progression with step -1 and step 3 gives step -3.
     */
    fun withStep(progression: IntProgressionBase, step: Int): IntProgressionImpl {
        if (step <= 0) {
            throw IllegalArgumentException("Step must be positive, was: " + step + ".")
        }
        val first = progression.first
        val last = progression.last
        val s = if (progression.step <= 0) -step else step
        return IntProgressionImpl(first, last, s)
    }

    /**
     * Turns the half-open range [start, end) into start..end-1, so intRangeUntil(0, 5) gives 0..4.
     * When end is Int.MIN_VALUE, EMPTY is returned because end - 1 would overflow.
     */
    fun intRangeUntil(start: Int, end: Int): IntProgressionBase {
        if (end <= Int.MIN_VALUE) {
            return IntProgressionBase.EMPTY
        }
        return IntProgressionBase(start, end - 1, 1)
    }
}
