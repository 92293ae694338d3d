package unnamed

/** The coroutine scope a suspend lambda runs in. */
typealias ScopeHandle = kotlinx.coroutines.CoroutineScope
