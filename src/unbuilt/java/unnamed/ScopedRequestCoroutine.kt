/*
 * Runs downstream once with a ScopeHolder that pairs layoutState with the coroutine context of the
 * launching scope. create keeps the scope passed in as input and limits caseIndex to 0 or 1. Label
 * 0 starts downstream; label 1 is the resume after downstream suspended, which only checks the
 * result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ScopedRequestCoroutine(
    val downstream: Function2<Any?, Continuation<Unit>, Any?>,
    val layoutState: MutableLayoutState,
    completion: Continuation<Unit>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label: Int = 0
    var input: Any? = null

    /**
     * Any caseIndex other than 0 becomes 1. The scope value is kept so invokeSuspend can read its
     * context.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val c = ScopedRequestCoroutine(downstream, layoutState, completion as Continuation<Unit>,
            if (caseIndex == 0) 0 else 1)
        c.input = value
        return c
    }

    /**
     * Each call runs a fresh copy, so label starts at 0 for every invocation.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as ScopedRequestCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val scope = input as CoroutineScope
                val request = ScopeHolder(layoutState, scope.coroutineContext)
                // Label is set before the call, so if downstream suspends, the resume lands in
                // branch 1.
                label = 1
                if (downstream.invoke(request, this) == suspended) return suspended
                Unit
            }
            1 -> Unit.also { ResultChecks.throwOnFailure(result) }
            else -> {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }
}
