package unnamed

/** The continuation a suspend lambda completes into (Kotlin's Continuation). */
typealias CompletionHandle = kotlin.coroutines.Continuation<Any?>
