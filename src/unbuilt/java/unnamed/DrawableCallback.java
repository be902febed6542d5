/*
 * Bridges a Drawable's callbacks to a DrawableState: each invalidation bumps a counter and
 * refreshes the stored size, and scheduling is delegated to one shared Handler.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class DrawableCallback implements Drawable.Callback {

   public final DrawableState owner;

   public DrawableCallback(DrawableState owner) {
      this.owner = owner;
   }

   @Override
   public final void invalidateDrawable(Drawable drawable) {
      DrawableState state = this.owner;
      CounterState invalidations = state.invalidations;
      // The counter grows by one on every invalidation and is never reset here.
      invalidations.setValue(((Number) invalidations.getValue()).intValue() + 1);
      Drawable current = state.drawable;
      LazyValue handler = HandlerHolder.handler;
      // fallback value when the drawable reports no intrinsic size
      long size = current.getIntrinsicWidth() >= 0 && current.getIntrinsicHeight() >= 0
            ? SizeUtils.sizeOf(current.getIntrinsicWidth(), current.getIntrinsicHeight()) : 9205357640488583168L;
      state.size.setValue(new SizeValue(size));
   }

   @Override
   public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
      // The when argument is an uptime-based time, matching Handler.postAtTime; the removal below
      // cancels every pending post of that runnable.
      Handler handler = (Handler) HandlerHolder.handler.getValue();
      handler.postAtTime(runnable, when);
   }

   @Override
   public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
      Handler handler = (Handler) HandlerHolder.handler.getValue();
      handler.removeCallbacks(runnable);
   }

}
