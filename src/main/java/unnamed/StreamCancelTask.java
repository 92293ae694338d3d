/*
 * A deferred task that cancels a pushed stream on a connection. Depending on mode, it either sends
 * a stream reset with CANCEL and then drops the stream id from the connection's current push
 * requests, or only drops the id. Each removal holds the connection's monitor, so it is serialised
 * with other code that synchronises on the same connection.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StreamCancelTask implements Function0 {
   public final int mode;
   public final ConnectionState owner;
   public final int streamId;

   public StreamCancelTask(ConnectionState owner, int streamId, List list, boolean flag) {
      // This constructor always selects mode 2, which goes to the default branch, and its list and
      // flag arguments are not stored.
      this.mode = 2;
      this.owner = owner;
      this.streamId = streamId;
   }

   public StreamCancelTask(ConnectionState owner, int streamId, Object unused, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.streamId = streamId;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0: {
            ConnectionState connection = this.owner;
            int id = this.streamId;
            try {
               // If the reset throws IOException, the removal below is skipped and the id stays in
               // currentPushRequests.
               connection.writer.rstStream(id, ErrorCode.CANCEL);
               synchronized (connection) {
                  connection.currentPushRequests.remove(id);
               }
            } catch (IOException e) {
               // a failed reset is ignored
            }
            return Unit.INSTANCE;
         }
         case 1: {
            ConnectionState connection = this.owner;
            int id = this.streamId;
            // Mode 1 removes the id without writing anything to the peer.
            synchronized (connection) {
               connection.currentPushRequests.remove(id);
            }
            return Unit.INSTANCE;
         }
         // Any mode other than 0 and 1, including the 2 set by the first constructor, behaves
         // exactly like mode 0.
         default: {
            ConnectionState connection = this.owner;
            int id = this.streamId;
            try {
               connection.writer.rstStream(id, ErrorCode.CANCEL);
               synchronized (connection) {
                  connection.currentPushRequests.remove(id);
               }
            } catch (IOException e) {
               // a failed reset is ignored
            }
            return Unit.INSTANCE;
         }
      }
   }
}
