/*
 * Single-method callback that receives one untyped object per call.
 */
package unnamed;

public interface EventListener {
    void accept(Object obj);
}
