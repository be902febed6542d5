/*
 * Submit handlers for a shipment screen, chosen by kind. Kind 0 checks the receipt first: a locked
 * product reports its item and stops, and items over stock are written into the state and stop.
 * Only a receipt that passes both checks launches the submit job with false. Any other kind
 * updates the state and launches the job with true, with no checks.
 */
package unnamed;

import com.seltezo.control.domain.Product;
import com.seltezo.control.domain.ReceiptItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShipmentSubmitAction implements ActionCallback {
    public final int kind;
    public final ActionCallback onDone;
    public final DebugShipmentViewModel viewModel;

    public ShipmentSubmitAction(DebugShipmentViewModel debugShipmentViewModel, ActionCallback actionCallback, int i) {
        this.kind = i;
        this.viewModel = debugShipmentViewModel;
        this.onDone = actionCallback;
    }

    @Override
    public final Object run() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ActionCallback actionCallback = this.onDone;
        DebugShipmentViewModel debugShipmentViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Throws NullPointerException when the done callback is null.
                actionCallback.getClass();
                MutableStateFlow stateFlow = debugShipmentViewModel.uiState;
                // This snapshot is read before canSubmit and feeds the stock check below, while
                // the lock check reads the state again.
                ShipmentUiState state = (ShipmentUiState) stateFlow.getValue();
                if (debugShipmentViewModel.canSubmit()) {
                    ShipmentUiState currentState = (ShipmentUiState) stateFlow.getValue();
                    // A locked product stops the submission
                    for (ReceiptItem receiptItem : (List<ReceiptItem>) currentState.items) {
                        Product product = null;
                        Iterator it = currentState.products.iterator();
                        while (it.hasNext()) {
                            Product candidate = (Product) it.next();
                            // Products are matched to receipt items by name, and the first match
                            // wins.
                            if (Objects2.areEqual(candidate.getName(), receiptItem.getName())) {
                                product = candidate;
                                break;
                            }
                        }
                        if (product != null && product.isLocked()) {
                            debugShipmentViewModel.onAction(new ActionReducer(16, receiptItem));
                            return unit;
                        }
                    }
                    // Items asking for more than the known stock
                    ArrayList arrayList = new ArrayList();
                    for (Object item : (Iterable) state.items) {
                        ReceiptItem receiptItem = (ReceiptItem) item;
                        Product product = null;
                        Iterator it = state.products.iterator();
                        while (it.hasNext()) {
                            Product candidate = (Product) it.next();
                            if (Objects2.areEqual(candidate.getName(), receiptItem.getName())) {
                                product = candidate;
                                break;
                            }
                        }
                        // An item with no matching product never counts as over stock; quantity 5
                        // against stock 3 is listed.
                        if (product != null && receiptItem.getQuantity() > product.getStock()) {
                            arrayList.add(receiptItem);
                        }
                    }
                    ArrayList list = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        list.add(((ReceiptItem) arrayList.get(index)).getName());
                    }
                    // Any over-stock item stops the submit; the new state holds the list of those
                    // names and sets the boolean just before it.
                    if (!list.isEmpty()) {
                        ShipmentUiState latestState = (ShipmentUiState) stateFlow.getValue();
                        stateFlow.updateState(null, ShipmentUiState.copy(latestState, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, false, true, list, 33554431));
                        return unit;
                    }
                    // Passes false and the done callback to the job.
                    Launcher.launch(ViewModelScope.of(debugShipmentViewModel), null, null, new SubmitShipmentJob(debugShipmentViewModel, false, actionCallback, null), 3);
                }
                return unit;
            default:
                actionCallback.getClass();
                MutableStateFlow mutableStateFlow = debugShipmentViewModel.uiState;
                ShipmentUiState shipmentUiState = (ShipmentUiState) mutableStateFlow.getValue();
                // The state is replaced before the job is launched with true.
                mutableStateFlow.updateState(null, ShipmentUiState.copy(shipmentUiState, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, false, false, null, 100663295));
                Launcher.launch(ViewModelScope.of(debugShipmentViewModel), null, null, new SubmitShipmentJob(debugShipmentViewModel, true, actionCallback, null), 3);
                return unit;
        }
    }
}
