/*
 * Composable lambda that shows the label of a captured EdmDerivationOption as text. The case index
 * picks a branch, but both branches do the same work: check with the composer whether to run, then
 * either emit Text or skip the group.
 */
package unnamed;

import com.seltezo.control.domain.EdmDerivationOption;

public final class OptionLabelComposable implements Function2 {

   public final int caseIndex;
   public final EdmDerivationOption option;

   public OptionLabelComposable(EdmDerivationOption option, int caseIndex) {
      this.caseIndex = caseIndex;
      this.option = option;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int index = this.caseIndex;
      Unit unit = Unit.INSTANCE;
      EdmDerivationOption option = this.option;
      // Any caseIndex other than 0 takes the default branch, which matches case 0.
      switch (index) {
      case 0: {
         ComposerScope composer = (ComposerScope) composerArg;
         int changed = (Integer) changedArg;
         // Bit 0 of changed, and whether its low two bits differ from 2, go to shouldExecute. For
         // example, changed = 2 passes 0 and false, while changed = 3 passes 1 and true.
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextComposable.Text(option.getLabel(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
         } else {
            // When shouldExecute returns false, no Text is emitted and the composer skips to the
            // end of the group.
            composer.skipToGroupEnd();
         }
         return unit;
      }
      default: {
         ComposerScope composer = (ComposerScope) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextComposable.Text(option.getLabel(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      }
   }
}
