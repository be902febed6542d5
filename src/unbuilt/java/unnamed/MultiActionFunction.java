/*
 * Lambda that stores four untyped arguments and a type code, and on run casts them to the types
 * each branch needs. Type 0 forwards dialog parameters. Type 1 moves focus when nothing has it and
 * may emit on an input-event channel. Any other type restarts a looping animation's target when
 * the numbers change. The caller must pass arguments in the order the chosen branch casts them, or
 * run throws ClassCastException.
 */
package unnamed;

public final class MultiActionFunction extends AbstractLambda implements ActionCallback {

   public final int type;
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;
   public final Object fourthArg;

   public MultiActionFunction(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int type) {
      super(0);
      this.type = type;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
   }

   @Override
   public final Object run() {
      int type = this.type;
      Unit unit = Unit.INSTANCE;
      Object fourth = this.fourthArg;
      Object second = this.secondArg;
      Object first = this.firstArg;
      Object third = this.thirdArg;
      switch (type) {
      // Case 0 passes the callback, dialog settings and layout direction to the dialog wrapper and
      // returns Unit.
      case 0:
         ((DialogWindowWrapper) first).updateParameters((ActionCallback) second, (DialogSettings) third, (LayoutDirection) fourth);
         return unit;
      case 1: {
         // A focus move is requested only when the holder reports no focus.
         if (!((FocusStateHolder) first).hasFocus()) {
            FocusController controller = (FocusController) second;
            controller.moveFocus(new FocusRequestEvent(1, 2));
         }
         int keyboardType = ((KeyboardSettings) third).keyboardType;
         // Keyboard types 7 and 8 skip the emitted event
         if (keyboardType != 7 && keyboardType != 8) {
            // The channel can be null, in which case nothing is emitted, but the branch still
            // returns TRUE.
            ImeEventFlow channel = ((TextInputSessionHandler) fourth).getChannel();
            if (channel != null) {
               ((ImeEventFlowImpl) channel).tryEmit(unit);
            }
         }
         // This branch returns Boolean.TRUE instead of Unit, so type-1 callers get a Boolean back.
         return Boolean.TRUE;
      }
      // Every type other than 0 and 1 lands here.
      default: {
         Number targetValue = (Number) third;
         Number initialValue = (Number) first;
         LoopAnimationState state = (LoopAnimationState) second;
         // Boxed equals is used, so Integer 1 and Float 1.0 count as different. For example, with
         // stored 0→1 and new values 0→2, the target differs and the animation is rebuilt. With
         // 0→1 again, nothing changes.
         if (!initialValue.equals(state.initialValue) || !targetValue.equals(state.targetValue)) {
            AnimationSpecification spec = (AnimationSpecification) fourth;
            // The new start and end values are stored before the animation is built, so a later
            // run with the same numbers skips this block.
            state.initialValue = initialValue;
            state.targetValue = targetValue;
            state.animation = new TargetAnimation(spec, state.typeConverter, initialValue, targetValue, null);
            // After the new animation is set, the transition is flagged for refresh, and the state
            // is marked unfinished and set to start on the next frame.
            state.transition.refreshNeeded.setValue(Boolean.TRUE);
            state.isFinished = false;
            state.startOnNextFrame = true;
         }
         return unit;
      }
      }
   }
}
