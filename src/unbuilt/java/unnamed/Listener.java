/*
 * Single-method listener that receives an Event through onEvent.
 */
package unnamed;

public interface Listener {
    void onEvent(Event event);
}
