/*
 * Base for messages that report their encoded size to a schema and write themselves to a writer.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractMessage {
    protected int memoizedHashCode = 0;

    public abstract int computeSize(MessageSchema sizer);

    public abstract void writeTo(MessageWriter writer) throws IOException;
}
