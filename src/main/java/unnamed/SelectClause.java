package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A select clause: its clause object, the function that registers a select on it, the one that
 * turns the delivered state into the select's result, and an optional cancellation handler maker.
 */
public final class SelectClause {
    public final Object clauseObject;
    /**
     * Registers the select on clauseObject, so the select is told when a result is ready.
     */
    public final Function3 regFunc;
    public final Function3 processResFunc;
    /**
     * May be null when the clause needs no cancellation handling.
     */
    public final Function3 onCancellationConstructor;

    public SelectClause(Object clauseObject, Function3 regFunc, Function3 processResFunc, Function3 onCancellationConstructor, int defaults) {
        this.clauseObject = clauseObject;
        this.regFunc = regFunc;
        this.processResFunc = processResFunc;
        this.onCancellationConstructor = onCancellationConstructor;
    }
}
