package unnamed;

/** A select waiting on clauses; deliver offers it one clause's result and tells if it was taken. */
public interface SelectCallback {
    /**
     * A false return means the select did not take this result.
     */
    boolean deliver(Object clauseObject, Object result);
}
