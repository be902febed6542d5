/*
 * Runs one of two resumable state-update blocks, chosen by which constructor built the instance.
 * The argument order of the constructor sets caseIndex, and create copies it, so a rerun takes the
 * same branch. Case 0 runs a MultiStepCoroutine in scope. Case 1 resets the ChangeSource, moves
 * the target to argument, and runs an animation only when argument is new. Both cases call
 * stateHolder.finish() once their work completes, whether they ran straight through or resumed at
 * label 1.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class StateUpdateCoroutine : SuspendLambda, Function1<Continuation<Unit>, Any?> {

    /**
     * 0 means not started, and 1 means resumed after the suspending call of either case.
     */
    var label: Int = 0
    val caseIndex: Int
    val viewModel: ChangeSource
    val argument: Any
    val stateHolder: CoroutineScopeRef

    /**
     * The argument order stateHolder, viewModel, argument selects case 0.
     */
    constructor(
        stateHolder: CoroutineScopeRef,
        viewModel: ChangeSource,
        argument: Any,
        completion: Continuation<*>?,
    ) : super(1, completion) {
        caseIndex = 0
        this.stateHolder = stateHolder
        this.viewModel = viewModel
        this.argument = argument
    }

    /**
     * The argument order viewModel, argument, stateHolder selects case 1.
     */
    constructor(
        viewModel: ChangeSource,
        argument: Any,
        stateHolder: CoroutineScopeRef,
        completion: Continuation<*>?,
    ) : super(1, completion) {
        caseIndex = 1
        this.viewModel = viewModel
        this.argument = argument
        this.stateHolder = stateHolder
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> = when (caseIndex) {
        0 -> StateUpdateCoroutine(stateHolder, viewModel, argument, completion as Continuation<Unit>)
        else -> StateUpdateCoroutine(viewModel, argument, stateHolder, completion as Continuation<Unit>)
    }

    /**
     * Each call runs a fresh copy, so label starts at 0 for every invocation.
     */
    override fun invoke(completion: Continuation<Unit>): Any? = when (caseIndex) {
        0 -> create(completion) as StateUpdateCoroutine
        else -> create(completion) as StateUpdateCoroutine
    }.invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scopedBlock = MultiStepCoroutine(viewModel, argument, stateHolder, null)
                        label = 1
                        // If the block suspends, the resume comes back with label 1 and goes
                        // straight to finish.
                        if (IsActiveKt.runInScope(scopedBlock, this) == suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                stateHolder.finish()
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Stops any ongoing change, then resets the frame time to Long.MIN_VALUE
                        // and the fraction to 0 before the new target is applied.
                        viewModel.cancelOngoing()
                        val targetState = viewModel.targetState
                        viewModel.frameTimeNanos = Long.MIN_VALUE
                        viewModel.setFraction(0f)
                        // These comparisons must run before targetState is overwritten below;
                        // otherwise the second test would always match. The result is -4 when
                        // argument is already the current value (this wins even if it is also the
                        // target), -5 when it is only the pending target, and -3 otherwise.
                        val progress: Float = when {
                            argument == viewModel.currentState.value -> -4f
                            argument == targetState.value -> -5f
                            else -> -3f
                        }
                        stateHolder.assignTarget(argument)
                        stateHolder.setTimeNanos(0L)
                        targetState.value = argument
                        viewModel.setFraction(0f)
                        viewModel.updateTarget(argument)
                        stateHolder.updateProgress(progress)
                        // Only -3 runs the animation and may suspend; -4 and -5 finish at once.
                        if (progress == -3f) {
                            label = 1
                            if (ChangeSource.runAnimation(viewModel, this) == suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                stateHolder.finish()
                return Unit
            }
        }
    }
}
