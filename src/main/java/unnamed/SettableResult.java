package unnamed;

import java.util.concurrent.CompletableFuture;

/** A future completed by hand; a completer's resolver tells of the cancellation of its future. */
public final class SettableResult extends CompletableFuture {
}
