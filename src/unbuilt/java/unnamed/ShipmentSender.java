/*
 * Acts on a DebugShipmentViewModel's state flow. Mode 0 takes a Context and builds a shipment
 * document intent from the current state. It starts the activity on success, or writes the error
 * message into the state on failure. Any other mode takes a state-transforming function and stores
 * its result as the new state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.seltezo.control.domain.Counterparty;
import com.seltezo.control.domain.ReceiptItem;

import java.util.Iterator;

public final class ShipmentSender implements UnaryFunction {

    public final int mode;
    public final DebugShipmentViewModel holder;

    public ShipmentSender(DebugShipmentViewModel debugShipmentViewModel, int n2) {
        mode = n2;
        holder = debugShipmentViewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        int i2 = this.mode;
        final UnitValue unit = UnitValue.INSTANCE;
        BaseViewModel viewModel = this.holder;
        switch (i2) {
            case 0:
                {
                    Context context = (Context) p1;
                    StateFlowHolder _state = viewModel.state;
                    ShipmentState current = (ShipmentState) _state.getValue();
                    String recipientName = current.recipientName;
                    // A blank recipient name falls back to the fixed text "Получатель", and blank
                    // recipient info becomes null.
                    String name = StringChecks.isBlank(recipientName) ? "Получатель" : recipientName;
                    String recipientInfo = current.recipientInfo;
                    String info = StringChecks.isBlank(recipientInfo) ? null : recipientInfo;
                    Counterparty counterparty = new Counterparty(0, 0, name, info, null, null, null, null, 243, null);
                    Iterator iterator = current.items.iterator();
                    // Item totals are added in double and narrowed to float only for the call. For
                    // example, 10.5 and 4.5 give 15.0f. An empty item list gives 0.
                    double total = 0.0;
                    while (iterator.hasNext()) {
                        total += (double) ((ReceiptItem) iterator.next()).getTotal();
                    }
                    Object intentResult = DocumentIntentFactory.create(context, "shipment", current.documentNumber,
                            current.documentDate, counterparty, current.items, (float) total);
                    // The factory returns either an Intent or an OutcomeFailure. Only an Intent is
                    // started.
                    if (!(intentResult instanceof OutcomeFailure)) {
                        context.startActivity((Intent) intentResult);
                    }
                    Throwable error = Outcome.exceptionOf(intentResult);
                    if (error != null) {
                        // The error copy is built from the state value read now, with the error's
                        // localized message set and other fields left to copyWithDefaults.
                        ShipmentState latest = (ShipmentState) _state.getValue();
                        _state.updateState(null,
                                ShipmentState.copyWithDefaults(latest, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, false, false,
                                false, error.getLocalizedMessage(), false, false, null, 125829119));
                    }
                    return unit;
                }
            default:
                {
                    // The function receives the current state and its return value replaces that
                    // state.
                    UnaryFunction function1 = (UnaryFunction) p1;
                    StateFlowHolder _state2 = viewModel.state;
                    _state2.setValue(function1.invoke(_state2.getValue()));
                    return unit;
                }
        }
    }
}
