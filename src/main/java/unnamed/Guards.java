package unnamed;

/** Failure helpers of the protobuf runtime. */
public final class Guards {
    private Guards() {
    }

    public static void checkMutable() {
        throw new UnsupportedOperationException();
    }

    /** Throws t as it is, checked or not. */
    public static void fail(Throwable t) {
        // The cast is erased at run time, so a checked exception leaves undeclared and unwrapped.
        Guards.<RuntimeException>sneakyThrow(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
