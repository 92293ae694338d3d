package unnamed;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

/** Queues named tasks; the thread running a task carries its name meanwhile. */
public final class Scheduler {
    public static void schedule(Executor queue, String name, Function0 task) {
        queue.execute(() -> {
            Thread thread = Thread.currentThread();
            // The old name is restored in finally. A pooled thread thus gets its name back even
            // when task throws.
            String previous = thread.getName();
            thread.setName(name);
            try {
                task.invoke();
            } finally {
                thread.setName(previous);
            }
        });
    }
}
