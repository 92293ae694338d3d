package unnamed;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;

/**
 * Thread-context elements of a context: prepare counts them, update installs each on the current
 * thread and returns what it replaced, restore puts that back in reverse order.
 */
public final class ThreadContextHelper {
    private ThreadContextHelper() {
    }

    public static Object prepare(CoroutineContext context) {
        // Boxed as an Integer, which update casts back.
        return collect(context, false).size();
    }

    public static Object[] update(CoroutineContext context, Object count) {
        // Zero elements means nothing to install, and restore treats the null array as nothing to
        // undo.
        if ((Integer) count == 0) {
            return null;
        }
        return collect(context, true).toArray();
    }

    public static void restore(CoroutineContext context, Object[] saved) {
        if (saved == null) {
            return;
        }
        // Elements sit at even indexes, each followed by its saved state; with four entries, index
        // 2 is restored before index 0.
        for (int i = saved.length - 2; i >= 0; i -= 2) {
            ((ThreadContextElement) saved[i]).restoreThreadContext(context, saved[i + 1]);
        }
    }

    // With update set, each element is followed by the state it replaced.
    private static ArrayList collect(final CoroutineContext context, final boolean update) {
        return context.fold(new ArrayList(), new Function2() {
            @Override
            public Object invoke(Object list, Object element) {
                if (element instanceof ThreadContextElement) {
                    ((ArrayList) list).add(element);
                    if (update) {
                        ((ArrayList) list).add(((ThreadContextElement) element).updateThreadContext(context));
                    }
                }
                return list;
            }
        });
    }
}
