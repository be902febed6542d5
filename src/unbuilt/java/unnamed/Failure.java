/*
 * Holds a non-null Throwable in a final field so that a failed outcome can be passed around as a
 * value.
 */
package unnamed;

public final class Failure {
   public final Throwable failure;

   static {
      new Failure(new FutureException("Failure occurred while trying to finish a future.", 1));
   }

   public Failure(Throwable failure) {
      boolean generateCauses = FutureState.GENERATE_CAUSES;
      // rejects a null cause
      failure.getClass();
      this.failure = failure;
   }
}
