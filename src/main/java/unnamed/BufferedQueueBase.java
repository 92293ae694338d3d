package unnamed;

import java.util.ArrayDeque;

public class BufferedQueueBase {
   public int counter;
   public final boolean initially;
   public final boolean async;
   public final tt config;
   public final cb4 converter;
   public final z91 resolver;
   public ArrayDeque queue;
   public yk2 buffer;

   public BufferedQueueBase(boolean initially, boolean async, tt config, cb4 converter, z91 resolver) {
      this.initially = initially;
      this.async = async;
      this.config = config;
      this.converter = converter;
      this.resolver = resolver;
   }

   public final u91 asTrackedItem(y91 item) {
      return (u91) item;
   }

   public final v03 convertItem(y91 item) {
      return this.converter.j(item);
   }

   public final void initBuffers() {
      if (this.queue == null) {
         this.queue = new ArrayDeque(4);
      }

      if (this.buffer == null) {
         this.buffer = new yk2();
      }

   }

   public boolean accepts(y91 queueItem, y91 lastItem) {
      return true;
   }

   public final void clear() {
      this.queue.clear();
      this.buffer.clear();
   }
}
