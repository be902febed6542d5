package unnamed;

public final class ValueCallbackAction extends ResultNode {

   /**
    * Shared instance declared with zero int arguments and two object arguments, the value and the
    * block.
    */
   public static final ValueCallbackAction DEFAULT = new ValueCallbackAction(0, 2, 1);

   @Override
   public final void execute(OperationArgs args, NodeApplier applier, GapBuffer buffer, RememberTracker tracker) {
      // Slot 0 holds the value handed to the block.
      Object value = args.getObject(0);
      // The second argument is the block applied to the current node with the value
      ((Function2) args.getObject(1)).invoke(applier.getCurrent(), value);
   }

   public ValueCallbackAction(int intArgs, int objectArgs, int kind) {
      super(intArgs, objectArgs, kind);
   }
}
