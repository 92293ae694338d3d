package unnamed;

import java.util.NoSuchElementException;

/** Failures raised by iterators. */
public final class IterationErrors {
    private IterationErrors() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
