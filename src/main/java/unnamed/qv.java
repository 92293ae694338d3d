package unnamed;

/** A failed completion state: the cause, and whether it was handled. */
public class qv extends HandledException {
    public qv(boolean handled, Throwable cause) {
        super(handled, cause);
    }
}
