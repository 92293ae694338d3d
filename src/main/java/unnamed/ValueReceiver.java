package unnamed;

/** Receives a ValueArgument. */
public interface ValueReceiver {
    /**
     * ValueArgument declares no members, so a receiver works from the concrete type it is handed.
     */
    void onValue(ValueArgument argument);
}
