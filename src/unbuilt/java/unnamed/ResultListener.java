/*
 * Callback that receives a single Outcome through onResult.
 */
package unnamed;

public interface ResultListener {
    void onResult(Outcome result);
}
