/*
 * Keeps the state of a suspended collect on a FlowSource: the resumed value, the label and the
 * flow to call again.
 */
package unnamed;

public final class FlowCollectContinuation extends ContinuationImpl {
   public Collector L$0;
   public int label;
   public Object result;
   public final FlowSource flow;

   public FlowCollectContinuation(FlowSource flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Setting the sign bit of label marks this call as a resumption, so collect carries on from
      // the saved label instead of starting over.
      this.label |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
