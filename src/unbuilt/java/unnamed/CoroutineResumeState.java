/*
 * When resumed, this continuation stores the value in result, sets the top bit of label, and
 * re-enters TextInputSessions.establishTextInputSession with itself, then returns the suspension
 * marker.
 */
package unnamed;

public final class CoroutineResumeState extends ContinuationBase {
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits
      // unchanged.
      this.label |= Integer.MIN_VALUE;
      TextInputSessions.establishTextInputSession(null, null, this);
      return SuspendMarkers.COROUTINE_SUSPENDED;
   }

   public CoroutineResumeState(ContinuationHandle completion) {
      super(completion);
   }
}
