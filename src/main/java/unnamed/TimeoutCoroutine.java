/*
 * A coroutine that, when run as a timer task, cancels itself with a TimeoutCancellation whose
 * message gives the wait in milliseconds and, if the context has a CoroutineName, that name.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;

public final class TimeoutCoroutine extends AbstractCoroutine implements Runnable {

    public final long timeMillis;

    @Override
    public final String nameString() {
        // Example: timeMillis 500 appends "(timeMillis=500)" to the base name.
        return super.nameString() + "(timeMillis=" + this.timeMillis + ")";
    }

    public TimeoutCoroutine(long timeMillis, CoroutineParent uCont) {
        super(uCont, uCont.context);
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        CoroutineContext descriptor = this.context;
        CoroutineContexts.ensureActive(descriptor);
        CoroutineName coroutineName = descriptor.get(CoroutineName.Key);
        String name = coroutineName != null ? coroutineName.getName() : null;
        // Example: timeMillis 500 gives "Timed out waiting for 500 ms", used as is when the
        // coroutine has no name.
        String message = "Timed out waiting for " + this.timeMillis + " ms";
        if (name != null) {
            StringBuilder builder = HashFormat.builderOf("Coroutine \"", name, "\" ");
            // The message continues after the coroutine name, so it starts in lower case.
            if (message.length() > 0) {
                message = Character.toLowerCase(message.charAt(0)) + message.substring(1);
            }
            message = builder.append(message).toString();
        }
        // Cancellation carries this coroutine, together with the built message, in the
        // TimeoutCancellation.
        cancelWith(new TimeoutCancellation(message, this));
    }
}
