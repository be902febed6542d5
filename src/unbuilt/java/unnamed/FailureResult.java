/*
 * Result carrying the Throwable of a failure, built with Integer.MAX_VALUE for BaseResult.
 */
package unnamed;

public final class FailureResult extends BaseResult {
   public final Throwable cause;

   public FailureResult(Throwable cause) {
      super(Integer.MAX_VALUE);
      // Rejects a null cause with NullPointerException before it is stored.
      cause.getClass();
      this.cause = cause;
   }
}
