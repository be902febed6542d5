/*
 * Action that opens a date picker for one of two invoice dates and routes the chosen value back to
 * the view model. variant 0 edits the document date and any other value edits the payment due
 * date. The current date is read from the form state at the moment run is called, so the picker
 * always starts from the latest value.
 */
package unnamed;

import android.content.Context;

public final class DocumentDateBinder implements ActionCallback {
    public final int variant;
    public final InvoiceFormViewModel viewModel;
    public final MutableLayoutState formState;
    public final Context context;

    public DocumentDateBinder(InvoiceFormViewModel invoiceFormViewModel,
            MutableLayoutState mutableLayoutState, Context context, int i) {
        this.variant = i;
        this.viewModel = invoiceFormViewModel;
        this.formState = mutableLayoutState;
        this.context = context;
    }

    @Override
    public final Object run() {
        final int columnWidth = this.variant;
        final UnitValue unit = UnitValue.INSTANCE;
        final Context context = this.context;
        final StateReader flow = this.formState;
        // The switch is on variant through the local columnWidth; every value other than 0 falls
        // to the payment-due branch.
        switch (columnWidth) {
            case 0:
                final InvoiceCreateState invoiceCreateState = (InvoiceCreateState) flow.getValue();
                // The handler binds the named view-model method by name and signature, so the
                // selected date string is passed to onDocumentDateChange.
                OrderScreens.showDatePicker(
                        context,
                        invoiceCreateState.documentDate,
                        new CounterpartySearchHandler(1, this.viewModel, InvoiceFormViewModel.class, "onDocumentDateChange", "onDocumentDateChange(Ljava/lang/String;)V", 0, 0, 21));
                return unit;
            default:
                final InvoiceCreateState invoiceCreateState2 = (InvoiceCreateState) flow.getValue();
                // Same flow as above, but the selected date is sent to onPaymentDueDateChange.
                OrderScreens.showDatePicker(
                        context,
                        invoiceCreateState2.paymentDueDate,
                        new CounterpartySearchHandler(1, this.viewModel, InvoiceFormViewModel.class, "onPaymentDueDateChange", "onPaymentDueDateChange(Ljava/lang/String;)V", 0, 0, 23));
                return unit;
        }
    }
}
