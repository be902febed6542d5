/*
 * Abstract base that keeps a mutable state code and two fixed values, and declares six lifecycle
 * hooks plus a handle factory, each taking a Database. One constructor pairs a listener with a new
 * CallbackRegistry at state 0; the other stores a caller-given state and two strings.
 */
package unnamed;

public abstract class CallbackBase {

   public int state;
   public final Object primaryValue;
   public final Object secondaryValue;

   public CallbackBase(ChatEventListener listener) {
      this.state = 0;
      // Each instance built this way gets its own registry, and the listener goes into
      // primaryValue.
      this.secondaryValue = new CallbackRegistry();
      this.primaryValue = listener;
   }

   public CallbackBase(int state, String primaryValue, String secondaryValue) {
      this.state = state;
      this.primaryValue = primaryValue;
      this.secondaryValue = secondaryValue;
   }

   public abstract void onCreate(Database database);

   public abstract void onDestroy(Database database);

   public abstract void onPause(Database database);

   public abstract void onResume(Database database);

   public abstract void onStart(Database database);

   public abstract void onStop(Database database);

   public abstract DatabaseHandle createHandle(Database database);
}
