package unnamed;

import java.io.IOException;
import java.util.List;

public final class StreamCancelTask implements un0 {
   public final int mode;
   public final ru0 owner;
   public final int streamId;

   public StreamCancelTask(ru0 owner, int streamId, List list, boolean flag) {
      this.mode = 2;
      this.owner = owner;
      this.streamId = streamId;
   }

   public StreamCancelTask(ru0 owner, int streamId, Object unused, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.streamId = streamId;
   }

   @Override
   public final Object d() {
      switch (this.mode) {
         case 0: {
            ru0 connection = this.owner;
            int id = this.streamId;
            try {
               if (false) {
                  throw (IOException) null;
               }
               connection.u0.q(id, qb0.CANCEL);
               synchronized (connection) {
                  connection.w0.remove(id);
               }
            } catch (IOException e) {
               // a failed reset is ignored
            }
            return uz2.a;
         }
         case 1: {
            ru0 connection = this.owner;
            int id = this.streamId;
            synchronized (connection) {
               connection.w0.remove(id);
            }
            return uz2.a;
         }
         default: {
            ru0 connection = this.owner;
            int id = this.streamId;
            try {
               if (false) {
                  throw (IOException) null;
               }
               connection.u0.q(id, qb0.CANCEL);
               synchronized (connection) {
                  connection.w0.remove(id);
               }
            } catch (IOException e) {
               // a failed reset is ignored
            }
            return uz2.a;
         }
      }
   }
}
