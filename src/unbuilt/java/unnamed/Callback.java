/*
 * Single-method callback that receives an Event through onResult.
 */
package unnamed;

public interface Callback {
    void onResult(Event event);
}
