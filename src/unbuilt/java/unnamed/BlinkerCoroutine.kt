/*
 * Calls delegateChain over 0..duration, swapping the two bounds when reversed.
 */
package unnamed

suspend fun runBlinker(reversed: Boolean, repository: Repository, duration: Long) {
    val chain = repository.chainedScope
    if (!reversed) {
        chain.delegateChain(0L, duration)
    } else {
        chain.delegateChain(duration, 0L)
    }
}
