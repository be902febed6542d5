/*
 * Wraps a ScreenFlash so that clear runs through completePendingClear under a private lock and
 * logs a warning or an error instead of failing. The pending flag decides whether the wrapped
 * flash is cleared, and it is reset to false after every attempt.
 */
package unnamed;

public final class ScreenFlashWrapper implements ScreenFlash {
   public boolean pending;
   public final ScreenFlash screenFlash;
   public final Object lock;

   public ScreenFlashWrapper(ScreenFlash screenFlash) {
      this.screenFlash = screenFlash;
      this.lock = new Object();
   }

   public final void completePendingClear() {
      synchronized(this.lock) {
         if(this.pending) {
            ScreenFlash flash = this.screenFlash;
            Unit result;
            if(flash != null) {
               flash.clear();
               result = Unit.INSTANCE;
            } else {
               result = null;
            }

            if(result == null) {
               Log2.error("ScreenFlashWrapper", "completePendingScreenFlashClear: screenFlash is null!");
            }
         } else {
            Log2.warn("ScreenFlashWrapper", "completePendingScreenFlashClear: none pending!");
         }

         this.pending = false;
      }
   }

   /**
    * The empty synchronized block returns only once no other thread holds lock, so a caller waits
    * out any clear that is in progress.
    */
   public final void synchronizeLock() {
      synchronized(this.lock) {
      }
   }

   @Override
   public final void clear() {
      this.completePendingClear();
   }
}
