/*
 * Event handler that passes the payload of events of kinds 3, 4 and 5 to its sink and ignores
 * every other kind. It never handles exceptions.
 */
package unnamed;

public final class EventFilter implements EventHandler {
   public final EventSink sink;

   public EventFilter(EventSink sink) {
      this.sink = sink;
   }

   /**
    * Always returns false, so no exception is reported as handled.
    */
   public final boolean onException(Exception exception) {
      return false;
   }

   public final boolean onEvent(Event event) {
      int kind = event.kind;
      boolean handled;
      // For example, kind 4 delivers the payload and returns true, while kind 2 leaves the sink
      // untouched and returns false.
      if (kind != 3 && kind != 4 && kind != 5) {
         handled = false;
      } else {
         this.sink.deliver(event.payload);
         handled = true;
      }

      return handled;
   }

   @Override
   public final void handle(Event event) {
      // The handled flag is dropped here.
      onEvent(event);
   }
}
