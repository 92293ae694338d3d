/*
 * Continuation for PreferenceStore.iterateEntries that keeps an iterator, key set, map, cursor
 * key, label and last result between resumptions. On resume it stores the result, sets label's
 * sign bit, and re-enters iterateEntries with its owner, a null second argument and itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Set keys;
    public Map map;
    public int label;
    public final PreferenceStore owner;
    public PreferenceKey cursor;
    public Object result;

    public SuspendContinuation(PreferenceStore owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PreferenceStore.iterateEntries(this.owner, null, this);
    }
}
