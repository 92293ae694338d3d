package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A suspend lambda: create makes a fresh instance bound to a completion, and each resume runs
 * invokeSuspend and, unless it suspended again, hands the outcome to the completion.
 */
abstract class SuspendLambdaBase(val arity: Int, val completion: Continuation<Any?>) : Continuation<Any?> {
    abstract fun create(completion: Continuation<Any?>, argument: Any?): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // A failure is thrown here, so it reaches the completion as this lambda's failure.
            val value = invokeSuspend(result.getOrThrow())
            if (value === COROUTINE_SUSPENDED) {
                // The lambda resumes later through this continuation; the completion hears nothing
                // yet.
                return
            }
            Result.success(value)
        } catch (e: Throwable) {
            // Any throwable, errors included, goes to the completion as a failure instead of
            // escaping resumeWith.
            Result.failure(e)
        }
        completion.resumeWith(outcome)
    }
}
