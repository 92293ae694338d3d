/*
 * Sends one SurfaceEvent for the stored surface to the callback, mapping kind 0 to event code 2,
 * kind 1 to 3, and any other kind to 4.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceEventTask implements Runnable {
   public final int kind;
   public final ConsumerCallback callback;
   public final Surface surface;

   public SurfaceEventTask(ConsumerCallback callback, Surface surface, int jniType) {
      this.kind = jniType;
      this.callback = callback;
      this.surface = surface;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            this.callback.accept(new SurfaceEvent(2, this.surface));
            break;
         case 1:
            this.callback.accept(new SurfaceEvent(3, this.surface));
            break;
         default:
            this.callback.accept(new SurfaceEvent(4, this.surface));
      }
   }
}
