/*
 * A Runnable that, when run, hands the consumer a SurfaceEvent for its surface; kind 0 sends code
 * 3 and every other kind sends code 4.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceEventRunnable implements Runnable {
   public final int kind;
   public final ResultConsumer consumer;
   public final Surface surface;

   public SurfaceEventRunnable(ResultConsumer consumer, Surface surface, int kind) {
      this.kind = kind;
      this.consumer = consumer;
      this.surface = surface;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         this.consumer.accept(new SurfaceEvent(3, this.surface));
         break;
      default:
         this.consumer.accept(new SurfaceEvent(4, this.surface));
      }

   }
}
