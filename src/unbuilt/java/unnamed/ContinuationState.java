/*
 * Carries the state of a suspended runCollect call: invokeSuspend stores the resumed result, sets
 * the label's sign bit and calls runCollect again with this object as its continuation.
 */
package unnamed;

public final class ContinuationState extends BaseContinuation {

   public final FlowOwner owner;
   public Object result;
   public int label;
   public FlowOwner flowOwner;
   public Dispatcher dispatcher;
   public FlowSource source;
   public FlowCollector collector;

   public ContinuationState(FlowOwner owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return owner.runCollect(null, null, null, null, this);
   }
}
