/*
 * Four-argument callback that tells the Android autofill framework a virtual view has been
 * entered. It converts the four numeric arguments to ints and builds a Rect from them. It then
 * calls AutofillManager.notifyViewEntered on the owner's manager, passing the owner's
 * TextInputHandler and the stored virtual id.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;

public final class AutofillViewEnteredFunction extends AbstractLambda implements ArrayFunction3 {
    public final host owner;
    public final int virtualId;

    public AutofillViewEnteredFunction(host autofillManager, int virtualId) {
        // The 4 matches the four arguments that invoke takes.
        super(4);
        this.owner = autofillManager;
        this.virtualId = virtualId;
    }

    @Override
    public final Object invoke(Object left, Object top, Object right, Object bottom) {
        // Each argument must be a boxed Number, or the cast throws ClassCastException; any
        // fractional part is dropped by intValue.
        int leftValue = ((Number) left).intValue();
        int topValue = ((Number) top).intValue();
        int rightValue = ((Number) right).intValue();
        int bottomValue = ((Number) bottom).intValue();
        host autofillHost = this.owner;
        PlatformAutofill platformAutofill = autofillHost.a;
        TextInputHandler textInputHandler = autofillHost.c;
        ((AutofillManager) platformAutofill.L).notifyViewEntered(textInputHandler, this.virtualId, new Rect(leftValue, topValue, rightValue, bottomValue));
        // The callback is used only for its side effect, so it always returns Unit.
        return Unit.INSTANCE;
    }
}
