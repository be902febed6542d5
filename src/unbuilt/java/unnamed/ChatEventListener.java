/*
 * Callback that receives each Slf4jBridge event through onUpdate.
 */
package unnamed;

public interface ChatEventListener {
   void onUpdate(Slf4jBridge event);
}
