package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stored preferences by key; iterateEntries copies them one key at a time, resumable. */
public final class PreferenceStore {
    public final Map<PreferenceKey, Object> entries = new LinkedHashMap<>();

    /**
     * The sign bit of the label marks a reused continuation; label 0 starts a new pass and 1 goes
     * on where the iterator stopped. Returns the copied entries.
     */
    public static Object iterateEntries(PreferenceStore owner, Object unused, SuspendContinuation state) {
        // Clearing the sign bit leaves the plain label for the checks below.
        if ((state.label & Integer.MIN_VALUE) != 0) {
            state.label -= Integer.MIN_VALUE;
        }
        // The iterator runs over the live key set, which is fail-fast, so entries must not change
        // while a pass runs.
        if (state.label == 0) {
            state.map = new LinkedHashMap();
            state.keys = owner.entries.keySet();
            state.iterator = state.keys.iterator();
            state.label = 1;
        }
        Iterator iterator = state.iterator;
        // Label 1 resumes from state.iterator, so keys already copied are not copied again.
        while (iterator.hasNext()) {
            state.cursor = (PreferenceKey) iterator.next();
            state.map.put(state.cursor, owner.entries.get(state.cursor));
        }
        return state.map;
    }
}
