/*
 * Only when owner is enabled with an executor, runs throttleBlock via Hub.runScoped.
 */
package unnamed

suspend fun throttleEmit(source: ValueSource, interval: Long, owner: NodeBase) {
    if (owner.enabled) {
        val executor = owner.executor
        if (executor != null) {
            Hub.runScoped(throttleBlock(source, interval, executor, owner, null))
        }
    }
}
