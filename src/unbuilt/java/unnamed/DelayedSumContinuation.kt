/*
 * Builds one total duration from chained delay-provider calls and accumulate, with each step
 * feeding the next.
 */
package unnamed

import kotlin.time.Duration

suspend fun DelayedSumRepository.delayedSum(initialValue: Duration): Duration {
    val followingValue = delayProvider.delegateChainSingle(initialValue)
    val newComputedValue = initialValue + followingValue
    var secondFollowingValue = accumulate(newComputedValue)
    var thirdFollowingValue = delayProvider.delegateChain(newComputedValue + secondFollowingValue, delay = secondFollowingValue)
    val chainedSum = secondFollowingValue + thirdFollowingValue
    // For example, an initial 1s and following 2s give 3s; with accumulate 4s and third 5s, the
    // result is 1+4+5=10s.
    return initialValue + chainedSum
}
