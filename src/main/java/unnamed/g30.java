package unnamed;

/** A deferred result: z awaits it, m is the select clause that waits for it. */
public interface g30 {
    Object z(ey continuation);

    SelectClause m();
}
