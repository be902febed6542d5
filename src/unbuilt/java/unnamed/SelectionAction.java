/*
 * Two-argument composable lambda that forwards its enabled flag, its action and the composer scope
 * to ActionDispatch.dispatch, then returns Unit.
 */
package unnamed;

public final class SelectionAction extends AbstractLambda implements Function2 {
   public final boolean enabled;
   public final ActionCallback action;

   public SelectionAction(boolean enabled, ActionCallback action, int flags) {
      super(2);
      this.enabled = enabled;
      this.action = action;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ComposerScope cs = (ComposerScope)p1;
      ((Number)p2).intValue();
      ActionCallback action = this.action;
      ActionDispatch.dispatch(this.enabled, action, cs, 1);
      return Unit.INSTANCE;
   }
}
