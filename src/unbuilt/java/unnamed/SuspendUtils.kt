/*
 * Holds a shared defaultCodec slot and awaitResult, which reads a ReadResult from a byte source
 * and converts it to a Serializable. awaitResult is resumable. Label 0 starts the read, and label
 * 1 converts the value delivered when the read resumes.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object SuspendUtils {
    @JvmField
    var defaultCodec: ImageVector? = null

    @JvmStatic
    fun awaitResult(source: ByteSource, completion: BaseContinuation): Serializable? {
        val continuation: AwaitResultContinuation
        val existing = completion as? AwaitResultContinuation

        // Reuse the caller's continuation when it is already this function's own state.
        if (existing != null && (existing.label and Int.MIN_VALUE) != 0) {
            existing.label -= Int.MIN_VALUE
            continuation = existing
        } else {
            continuation = AwaitResultContinuation(completion)
        }

        // At label 1 this holds the resumed read result. At label 0 it is only checked for a
        // failure.
        val state = continuation.result
        val coroutine_suspended = COROUTINE_SUSPENDED

        when (continuation.label) {
            0 -> {
                ResultChecks.throwOnFailure(state)
                continuation.label = 1
                // The source must be a YByteReader; any other ByteSource fails the cast.
                val value: Any? = (source as YByteReader).readResult(continuation)
                // The suspension marker is passed back through the Serializable return type, so
                // the caller sees the suspension. The converted result comes later through label
                // 1.
                if (value === coroutine_suspended) return coroutine_suspended as Serializable
                return ResultConverters.toSerializable(value as ReadResult)
            }
            1 -> {
                ResultChecks.throwOnFailure(state)
                return ResultConverters.toSerializable(state as ReadResult)
            }
            else -> {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
