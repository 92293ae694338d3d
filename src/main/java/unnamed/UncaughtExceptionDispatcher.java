/*
 * A coroutine context element that forwards an uncaught exception to the thread pre-handler on
 * Android versions below P. dispatchUncaught looks up Thread.getUncaughtExceptionPreHandler by
 * reflection on first use and caches the Method, or null, in _preHandler. It then passes the
 * cause, with the current thread, to whatever handler that method returns.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;

public final class UncaughtExceptionDispatcher extends AbstractCoroutineContextElement implements ExceptionHandler {

    /*
     * Cached method reference to Thread.getUncaughtExceptionPreHandler.
     *
     * If this is not the current instance, then the property specifies a cached
     * reference, which is either Method or `null`.
     */
    private volatile Object _preHandler = this;

    public UncaughtExceptionDispatcher() {
        // The element is registered under ExecutorBase.KEY, the key by which a coroutine context
        // finds it.
        super(ExecutorBase.KEY);
    }

    public final void dispatchUncaught(Throwable cause) throws IllegalAccessException, InvocationTargetException {
        // From API level P upward, the call returns before any reflection or caching happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;
        }

        Object cached = _preHandler;
        Method getPreHandler;
        if (cached != this) {
            getPreHandler = (Method) cached;
        } else {
            try {
                getPreHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                // Only a public static method is kept, since it is invoked with a null receiver. A
                // failed lookup stores null, so later calls skip reflection and return early.
                if (!Modifier.isPublic(getPreHandler.getModifiers()) || !Modifier.isStatic(getPreHandler.getModifiers())) {
                    getPreHandler = null;
                }
            } catch (Throwable e) {
                getPreHandler = null;
            }
            _preHandler = getPreHandler;
        }
        // Invocation failures propagate as the declared checked exceptions; a null result, or one
        // that is not a handler, ends the call without action.
        Object preHandler = getPreHandler != null ? getPreHandler.invoke(null) : null;
        Thread.UncaughtExceptionHandler triage = preHandler instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) preHandler : null;
        if (triage == null) return;
        triage.uncaughtException(Thread.currentThread(), cause);
    }
}
