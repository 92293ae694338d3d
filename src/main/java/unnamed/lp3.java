package unnamed;

/** Marks a lite message (or its builder) under the shrunk name ProtoMessage uses. */
public interface lp3 {
}
