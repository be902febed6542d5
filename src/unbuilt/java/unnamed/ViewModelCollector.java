/*
 * Flow collector that feeds an invoice form view model: type 0 takes an organization id string and
 * selects it, and any other type stores the list it receives in the view model's state.
 */
package unnamed;

import java.util.List;

public final class ViewModelCollector implements FlowCollector2 {
    public final int type;
    public final InvoiceFormViewModel viewModel;

    public ViewModelCollector(InvoiceFormViewModel invoiceFormViewModel, int i) {
        this.type = i;
        this.viewModel = invoiceFormViewModel;
    }

    @Override
    public final Object emit(Object obj, CoroutineContinuation continuation) {
        FlowState stateFlow;
        Object current;
        InvoiceCreateState updated;
        switch (this.type) {
            case 0:
                String str = (String) obj;
                // Blank ids are ignored, and an id equal to the one already selected is not
                // selected again.
                if (!StringUtils.isBlank(str)) {
                    if (!str.equals(((InvoiceCreateState) this.viewModel.state.getValue()).selectedOrganizationId)) {
                        this.viewModel.selectOrganization(str);
                    }
                }
                return UnitValue.INSTANCE;
            default:
                List list = (List) obj;
                // Retries until compareAndSet succeeds, so if another writer changes the state
                // between the read and the write, the copy is rebuilt from the newer value and
                // that writer's update is kept.
                do {
                    stateFlow = this.viewModel.state;
                    current = stateFlow.getValue();
                    updated = InvoiceCreateState.copy((InvoiceCreateState) current, 0, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, list, false, null, 1879048191);
                } while (!stateFlow.compareAndSet(current, updated));
                return UnitValue.INSTANCE;
        }
    }
}
