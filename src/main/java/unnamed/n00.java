package unnamed;

/** An executor of eo tasks. */
public interface n00 {
    void a(eo task);
}
