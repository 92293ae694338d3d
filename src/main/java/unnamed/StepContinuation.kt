package unnamed

/** The continuation a suspended step resumes into. */
typealias StepContinuation = kotlin.coroutines.Continuation<Any?>
