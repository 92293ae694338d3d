/*
 * Runs one step of a suspend lambda whose mode is fixed by the constructor that built it. Mode 0
 * passes `input` and a value captured at construction to `owner.collector`. Mode 1 takes the
 * CoroutineScope given at invocation, wraps it with a fresh ValueBox, `owner` and `input` in a
 * LatestValueCollector, and hands that block to `owner.sink.emit`. Each invocation first copies
 * the runner through `create` and then runs its first step. `label` 0 means the first step and 1
 * means a resume after suspension; any other label raises an illegal-state error.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class SuspendLambdaRunner : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Set to 1 before the suspending call, so a later resume takes the branch that only checks the
     * result.
     */
    var label: Int = 0
    /**
     * 0 comes from the constructor that captures a value; 1 comes from the one that does not, and
     * takes its value from the invocation argument instead.
     */
    val resumeKind: Int
    val owner: FlowSource
    val input: FlowCollector<Any?>
    var value: Any? = null

    constructor(
        owner: FlowSource,
        input: FlowCollector<Any?>,
        value: Any?,
        completion: Continuation<Any?>,
    ) : super(2, completion) {
        resumeKind = 0
        this.owner = owner
        this.input = input
        this.value = value
    }

    constructor(
        owner: FlowSource,
        input: FlowCollector<Any?>,
        completion: Continuation<Any?>,
    ) : super(2, completion) {
        resumeKind = 1
        this.owner = owner
        this.input = input
    }

    override fun create(
        completion: Continuation<Any?>,
        argument: Any?,
    ): Continuation<Any?> {
        // In mode 0 the argument is ignored and the captured value is reused; in mode 1 the
        // argument, the scope, becomes the copy's value.
        when (resumeKind) {
            0 ->
                return SuspendLambdaRunner(
                    owner,
                    input,
                    value,
                    completion,
                )
            else -> {
                val runner = SuspendLambdaRunner(
                    owner,
                    input,
                    completion,
                )
                runner.value = argument
                return runner
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        when (resumeKind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val currentLabel = this.label
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = owner.collector
                    val current = this.value
                    // The label must change before the call, because a suspended call resumes
                    // through invokeSuspend and would otherwise rerun the first step.
                    this.label = 1
                    // The callee returns COROUTINE_SUSPENDED when it parks; that marker is passed
                    // up so the caller also suspends, and any other return ends the lambda with
                    // Unit.
                    if (collector.invoke(input, current, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                // Null once the block was emitted; only the first step reads it.
                val scope = this.value as CoroutineScope?
                val suspended = COROUTINE_SUSPENDED
                val currentLabel = this.label
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val box = ValueBox()
                    val sink = owner.sink
                    // The scope is captured by the block here, before the field that holds it is
                    // cleared below.
                    val block = LatestValueCollector(box, scope, owner, input)
                    this.value = null
                    this.label = 1
                    if (sink.emit(block, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }

    override operator fun invoke(
        param1: Any?,
        param2: Any?,
    ): Any? {
        val unit = Unit
        val scope = param1 as CoroutineScope
        val completion = param2 as Continuation<Any?>
        when (resumeKind) {
            // Both modes start from a fresh copy, so one runner can be invoked many times without
            // sharing `label` or `value`.
            0 -> return (create(completion, scope) as SuspendLambdaRunner).invokeSuspend(unit)
            else -> return (create(completion, scope) as SuspendLambdaRunner).invokeSuspend(unit)
        }
    }
}
