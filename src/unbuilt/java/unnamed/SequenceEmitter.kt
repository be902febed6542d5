package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * Присваивает значению следующий порядковый номер, отправляет его через [scope]
 * и при включённом [useFlow] публикует событие с этим номером.
 */
suspend fun emitSequence(scope: r83, sequence: Ref.IntRef, useCase: SyncUseCase, input: Any?, useFlow: Boolean) {
    (useCase.tracker().state.counter as AtomicInteger).let { counter ->
        sequence.element = counter.incrementAndGet()
        scope.b(input)

        if (!useFlow) return

        // A null input hashes to 0; the event carries the same number written to sequence.
        val seq = SequencedValue(input, input?.hashCode() ?: 0, sequence.element)
        useCase.events.O(seq)
    }
}
