package unnamed;

/** A listener's registration: its state, which is also the lock of its pending callback. */
public final class ListenerRegistration {
    /**
     * The field is final, so the same State object serves as the lock for the registration's whole
     * life.
     */
    public final State state = new State();

    /** Whether the registration is active, its pending callback and the dispatcher that runs it. */
    public static final class State {
        /**
         * A new registration starts out active.
         */
        public boolean active = true;
        public Object pending = new ValueRef();
        public Object dispatcher;
    }
}
