/*
 * Lazily creates and keeps one process-wide AppContextClient. Callers go through getInstance with
 * any Context.
 */
package unnamed;

import android.content.Context;

public final class ServiceHolder {

   public static final ServiceHolder INSTANCE;
   public AppContextClient service;

   static {
      ServiceHolder holder = new ServiceHolder();
      holder.service = null;
      INSTANCE = holder;
   }

   public static AppContextClient getInstance(Context context) {
      ServiceHolder holder = ServiceHolder.INSTANCE;
      AppContextClient service;
      // Locking on the shared holder lets only one thread see null and create the client, so
      // concurrent first calls get the same instance.
      synchronized (holder) {
         if (holder.service == null) {
            // Uses the application context when there is one, otherwise the given context.
            // Whichever context the first call supplies is kept for all later calls.
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            holder.service = new AppContextClient(appContext);
         }
         service = holder.service;
      }
      return service;
   }
}
