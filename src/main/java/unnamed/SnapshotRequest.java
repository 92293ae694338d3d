package unnamed;

import io.flutter.plugin.common.MethodChannel;

/**
 * A map snapshot asked for over a channel: the owner keeps it as pending until it is answered, and
 * the result gets the PNG bytes or the failure.
 */
public final class SnapshotRequest {
    public final Owner owner;
    public final MethodChannel.Result result;

    public SnapshotRequest(Owner owner, MethodChannel.Result result) {
        this.owner = owner;
        this.result = result;
    }

    /** Where a pending snapshot request is kept. */
    public static final class Owner {
        /**
         * A single field, so at most one request is pending at a time; it is null when none waits.
         */
        public SnapshotRequest pendingRequest;
    }
}
