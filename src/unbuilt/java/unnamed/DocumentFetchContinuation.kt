/*
 * Private suspend extensions each pass one Long to a collaborator: a handler, a document fetch, a
 * packed-value animation, or a timeout that fails a waiter.
 */
package unnamed

import kotlinx.coroutines.delay

private suspend fun LongHandlerOwner.dispatchValue(value: Long) {
        handler.handle(value)
    }

private suspend fun EdmDocumentViewModel.fetchDocument(documentId: Long) {
        edmRepository.getDocument(documentId).onSuccess { doc ->
            applyDocument(doc)
        }
    }

private suspend fun TargetAnimator.animateToPacked(packed: Long) {
        animateTo(PackedLong(packed), AnimationSpecs.standard)
    }

private suspend fun TimeoutAwaiter.expireAfter(timeMillis: Long) {
        // Waits in two steps, then fails the pending awaiter, if any
        delay(timeMillis - 8L)
        // When timeMillis is under 8, the first delay is non-positive and returns at once, so the
        // wait is still about 8 ms.
        delay(8L)
        awaiter?.resumeWith(Result.failure(AwaitTimeoutException(timeMillis)))
    }
