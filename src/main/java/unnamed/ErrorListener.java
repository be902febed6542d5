/*
 * Callback contract: its one method receives the Throwable of a failed operation.
 */
package unnamed;

public interface ErrorListener {

   void onFailure(Throwable throwable);
}
