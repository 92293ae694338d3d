package unnamed;

import java.io.IOException;

/** Malformed protobuf input; unfinishedMessage holds what was parsed before the fault. */
public class InvalidMessageException extends IOException {
    public Object unfinishedMessage;

    public InvalidMessageException(String message) {
        super(message);
    }

    /**
     * Returns this, so one throw expression can attach the partial message.
     */
    public InvalidMessageException setUnfinishedMessage(Object message) {
        this.unfinishedMessage = message;
        return this;
    }
}
