/*
 * Runs one of a fixed set of UI actions, chosen by the variant given at construction, on the
 * receiver held by the FunctionReference2 base. Each branch casts the receiver to a view model or
 * controller type. It then delegates to one of that object's methods, rewrites its observable
 * state with a copied value, or launches a task in that view model's scope. The two item-entry
 * branches parse decimal text, validate it, look up the selected organization and append a new
 * ReceiptItem to the form state. Every branch returns UnitResult.INSTANCE, and any throwable
 * raised inside is rethrown unchecked.
 */
package unnamed;

import com.seltezo.control.domain.Organization;
import com.seltezo.control.domain.ReceiptItem;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;

public final class ActionReference extends FunctionReference2 implements ActionCallback {

    /**
     * Selects the branch of run: values 0 to 28 each have a case, and every other value, negatives
     * included, falls to the default search-state branch.
     */
    public final int variant;

    /**
     * The first seven arguments go unchanged to the base reference and only variant is kept here;
     * it decides how run casts the receiver, so a receiver of the wrong type surfaces as a
     * ClassCastException when run is called.
     */
    public ActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int variant) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.variant = variant;
    }

    @Override
    public final Object run() {
        try {
            int i = this.variant;
            // VAT rate used by the item branches when no VAT-registered organization is selected.
            float f = 0.0F;
            UnitResult unit = UnitResult.INSTANCE;
            Object o = this.receiver;
            switch (i) {
                case 0:
                    {
                        // Replaces the form state with a copy of its current value built from the
                        // fixed arguments below, through a single updateState call.
                        MutableStateSource state = ((OrganizationViewModel) o).state;
                        state.updateState(null,
                                OrganizationFormState.copy((OrganizationFormState) state.getValue(), false, null, null, null, null, null, null, null, null, false,
                                null, null, false, null, null, null, 0, false, false, null, false, null, null, false,
                                null, false, 66584063));
                        return unit;
                    }
                case 1:
                    {
                        OrganizationViewModel viewModel = (OrganizationViewModel) o;
                        MutableStateSource state = viewModel.state;
                        OrganizationFormState value = (OrganizationFormState) state.getValue();
                        OrganizationDraft organization = value.organization;
                        String inn = organization.inn;
                        // Keeps only the digit characters of the INN, so "77-01 234567" becomes
                        // "7701234567"; a null INN fails at inn.length(), and that exception
                        // leaves run through the catch below.
                        StringBuilder builder = new StringBuilder();
                        int length = inn.length();
                        for (int index = 0; index < length; index++) {
                            char charAt = inn.charAt(index);
                            if (Character.isDigit(charAt)) {
                                builder.append(charAt);
                            }
                        }
                        String digits = builder.toString();
                        // The blank-name check comes first, so when both the name and the INN are
                        // wrong only the name message is stored.
                        if (StringExtensions.isBlank(organization.name)) {
                            // retry until the state update is applied
                            Object current;
                            // Each attempt re-reads the state and copies that fresh value, so a
                            // change made by another writer between the read and the write is kept
                            // rather than overwritten.
                            while (!state.compareAndSet(current = state.getValue(),
                                    OrganizationFormState.copy((OrganizationFormState) current, false, null, null, null, null, null, null, null, null, false,
                                    null, null, false, null, null, null, 0, false, false,
                                    "\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u043e\u0440\u0433\u0430\u043d\u0438\u0437\u0430\u0446\u0438\u0438",
                                    false, null, null, false, null, false, 66584575))) {}
                        } else if (digits.length() > 0 && !ListBuilders.listOf(new Integer[]{10, 12}).contains(digits.length())) {
                            // Reached when the digit string is non-empty but its length is neither
                            // 10 nor 12, for example 11 digits; an empty digit string skips this
                            // check and goes on to save.
                            Object current;
                            while (!state.compareAndSet(current = state.getValue(),
                                    OrganizationFormState.copy((OrganizationFormState) current, false, null, null, null, null, null, null, null, null, false,
                                    null, null, false, null, null, null, 0, false, false,
                                    "\u0418\u041d\u041d \u0434\u043e\u043b\u0436\u0435\u043d \u0441\u043e\u0434\u0435\u0440\u0436\u0430\u0442\u044c 10 \u0438\u043b\u0438 12 \u0446\u0438\u0444\u0440",
                                    false, null, null, false, null, false, 66584575))) {}
                        } else {
                            // Only input that passed both checks reaches the save task, which gets
                            // the snapshot read at the start, the organization draft and the
                            // cleaned digits instead of the raw INN text.
                            CoroutineLaunchers.launch(ViewModelScopes.scopeOf(viewModel), null, null, new OrganizationSaveTask(value, organization, digits, viewModel, null), 3);
                        }
                        return unit;
                    }
                // Cases 2 and 3 do the same thing: they clear the selection by setting it to null.
                case 2:
                    ((SelectionViewModel) o).selected.setValue(null);
                    return unit;
                case 3:
                    ((SelectionViewModel) o).selected.setValue(null);
                    return unit;
                case 4:
                    {
                        ListViewModel viewModel = (ListViewModel) o;
                        // closeDialog runs as soon as the launch call returns.
                        CoroutineLaunchers.launch(ViewModelScopes.scopeOf(viewModel), null, null, new ViewModelTask(viewModel, null, 3), 3);
                        viewModel.closeDialog();
                        return unit;
                    }
                // Cases 5, 6 and 8 differ only in the task they launch in the view model's scope,
                // and none of them touches state here.
                case 5:
                    {
                        ListViewModel viewModel = (ListViewModel) o;
                        CoroutineLaunchers.launch(ViewModelScopes.scopeOf(viewModel), null, null, new LoadTask(viewModel, null), 3);
                        return unit;
                    }
                case 6:
                    {
                        ListViewModel viewModel = (ListViewModel) o;
                        CoroutineLaunchers.launch(ViewModelScopes.scopeOf(viewModel), null, null, new ListTask(viewModel, null, 2), 3);
                        return unit;
                    }
                // Closes the dialog without launching any task, unlike case 4.
                case 7:
                    ((ListViewModel) o).closeDialog();
                    return unit;
                case 8:
                    {
                        ListViewModel viewModel = (ListViewModel) o;
                        CoroutineLaunchers.launch(ViewModelScopes.scopeOf(viewModel), null, null, new SyncTask(viewModel, null), 3);
                        return unit;
                    }
                // Cases 9 to 11 and 13 forward directly to the receipt form view model's own
                // handlers.
                case 9:
                    ((ReceiptFormViewModel) o).onBack();
                    return unit;
                case 10:
                    ((ReceiptFormViewModel) o).onConfirm();
                    return unit;
                case 11:
                    ((ReceiptFormViewModel) o).onCancel();
                    return unit;
                case 12:
                    {
                        BaseViewModel viewModel = (ReceiptFormViewModel) o;
                        MutableStateSource uiState = viewModel.uiState;
                        ReceiptFormState value = (ReceiptFormState) uiState.getValue();
                        String quantityText = value.quantityText;
                        String itemName = value.itemName;
                        // Commas are turned into dots before parsing, so "2,5" reads as 2.5; text
                        // that does not parse counts as 0, which the check below rejects.
                        Float f1 = FloatParsing.toFloatOrNull(StringOps.replace(quantityText, ",", "."));
                        float floatValue;
                        if (f1 != null) {
                            floatValue = f1;
                        } else {
                            floatValue = 0.0F;
                        }
                        Float f2 = FloatParsing.toFloatOrNull(StringOps.replace(value.priceText, ",", "."));
                        float floatValue1;
                        if (f2 != null) {
                            floatValue1 = f2;
                        } else {
                            floatValue1 = 0.0F;
                        }
                        // An item is built only when the name has non-blank text and both quantity
                        // and price are above zero; otherwise the path below stores a fixed
                        // message in the state instead.
                        if (!StringExtensions.isBlank(itemName) && !(floatValue <= 0.0F) && !(floatValue1 <= 0.0F)) {
                            // find the selected organization
                            Iterator iterator = value.organizations.iterator();
                            Object o2;
                            int id;
                            Integer organizationId;
                            // Walks the organizations until one has the selected id; if none
                            // matches, or organizationId is null, the loop ends with o2 null and
                            // no organization is used.
                            do {
                                if (!iterator.hasNext()) {
                                    o2 = null;
                                    break;
                                }
                                o2 = iterator.next();
                                id = ((Organization) o2).getId();
                                organizationId = value.organizationId;
                            } while (organizationId == null || id != organizationId.intValue());
                            Organization organization = (Organization) o2;
                            // The organization's rate applies only when it is VAT-registered;
                            // otherwise the rate is 0.
                            float f3 = organization != null && organization.getVatRegistered()
                                    ? organization.getVatRate() : f;
                            float f4 = floatValue * floatValue1;
                            // The total adds VAT to the net amount: quantity 2 at price 50 gives
                            // 100, and a rate of 20 gives 20 / 100 * 100 + 100 = 120.
                            float f5 = f3 / 100.0F * f4 + f4;
                            ReceiptItem item = new ReceiptItem(null, StringExtensions.trim(itemName).toString(), floatValue, "\u0448\u0442",
                                    floatValue1, f5, f3, value.itemCategory, 1, null);
                            String name = item.getName();
                            // The trimmed name read back from the new item goes to ItemNameTask,
                            // launched in the view model's scope.
                            CoroutineLaunchers.launch(ViewModelScopes.scopeOf(viewModel), null, null, new ItemNameTask(viewModel, name, null, 2), 3);
                            // The state is read again instead of reusing the earlier snapshot, so
                            // the copy appends the item to the current items list and sets three
                            // fields to empty strings.
                            ReceiptFormState value1 = (ReceiptFormState) uiState.getValue();
                            uiState.updateState(null,
                                    ReceiptFormState.copy(value1, null, null, null, null, null, null, "", "", "", ListOperations.plus(value1.items, item),
                                    false, null, false, 12132343));
                            return unit;
                        }
                        // On validation failure, a copy of the current state carrying a fixed
                        // message string is written instead.
                        ReceiptFormState value1 = (ReceiptFormState) uiState.getValue();
                        uiState.updateState(null,
                                ReceiptFormState.copy(value1, null, null, null, null, null, null, null, null, null, null, false,
                                "\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0435, \u043a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e \u0438 \u0446\u0435\u043d\u0443 \u0437\u0430 \u0435\u0434.",
                                false, 12582911));
                        return unit;
                    }
                case 13:
                    ((ReceiptFormViewModel) o).onSubmit();
                    return unit;
                case 14:
                    {
                        // Tears down in a fixed order: cancel the coroutine scope, disconnect,
                        // close the pooled connection, then close the stream channel if one
                        // exists.
                        ConnectionController controller = (ConnectionController) o;
                        CoroutineScope2 coroutineScope = controller.coroutineScope;
                        // A coroutine scope or connection manager that is still null is reported
                        // through NullChecks.throwUninitializedProperty with the property name,
                        // and the branch does not continue past it.
                        if (coroutineScope == null) {
                            NullChecks.throwUninitializedProperty("coroutineScope");
                            throw null;
                        }
                        WithContextHelper.cancel(coroutineScope, null);
                        controller.disconnect();
                        ConnectionManager connectionManager = controller.connectionManager;
                        if (connectionManager == null) {
                            NullChecks.throwUninitializedProperty("connectionManager");
                            throw null;
                        }
                        ((PooledConnection) connectionManager.connection).close();
                        Closeable channel = (StreamChannel) connectionManager.channel;
                        // The channel may be absent, so it is closed only when non-null, while the
                        // pooled connection is closed unconditionally.
                        if (channel != null) {
                            channel.close();
                        }
                        return unit;
                    }
                case 15:
                    ((InvoiceFormViewModel) o).onBack();
                    return unit;
                case 16:
                    ((InvoiceFormViewModel) o).onConfirm();
                    return unit;
                case 17:
                    ((InvoiceFormViewModel) o).onCancel();
                    return unit;
                // Cases 18 and 19 both call onToggle.
                case 18:
                    ((InvoiceFormViewModel) o).onToggle();
                    return unit;
                case 19:
                    ((InvoiceFormViewModel) o).onToggle();
                    return unit;
                case 20:
                    {
                        BaseViewModel viewModel = (InvoiceFormViewModel) o;
                        MutableStateSource uiState = viewModel.uiState;
                        InvoiceFormState value = (InvoiceFormState) uiState.getValue();
                        String quantityText = value.quantityText;
                        String itemName = value.itemName;
                        // Same parsing as case 12: "3,5" becomes 3.5, and unparsable text becomes
                        // 0.
                        Float f1 = FloatParsing.toFloatOrNull(StringOps.replace(quantityText, ",", "."));
                        float floatValue;
                        if (f1 != null) {
                            floatValue = f1;
                        } else {
                            floatValue = 0.0F;
                        }
                        Float f2 = FloatParsing.toFloatOrNull(StringOps.replace(value.priceText, ",", "."));
                        float floatValue1;
                        if (f2 != null) {
                            floatValue1 = f2;
                        } else {
                            floatValue1 = 0.0F;
                        }
                        // Same checks as case 12; a failure stores a different fixed message
                        // further down.
                        if (!StringExtensions.isBlank(itemName) && !(floatValue <= 0.0F) && !(floatValue1 <= 0.0F)) {
                            // find the selected organization
                            Iterator iterator = value.organizations.iterator();
                            Object o2;
                            int id;
                            Integer organizationId;
                            // Same organization search as case 12; no match or a null
                            // organizationId leaves o2 null.
                            do {
                                if (!iterator.hasNext()) {
                                    o2 = null;
                                    break;
                                }
                                o2 = iterator.next();
                                id = ((Organization) o2).getId();
                                organizationId = value.organizationId;
                            } while (organizationId == null || id != organizationId.intValue());
                            Organization organization = (Organization) o2;
                            float f3 = organization != null && organization.getVatRegistered()
                                    ? organization.getVatRate() : f;
                            // Unlike case 12, the item keeps the itemId from the state and its
                            // amount is quantity times price with no VAT added, so 3 at 10 gives
                            // 30 whatever f3 holds; the rate is still stored on the item.
                            ReceiptItem item = new ReceiptItem(value.itemId, StringExtensions.trim(itemName).toString(), floatValue,
                                    "\u0448\u0442", floatValue1, floatValue * floatValue1, f3, value.itemCategory);
                            String name = item.getName();
                            CoroutineLaunchers.launch(ViewModelScopes.scopeOf(viewModel), null, null, new ItemNameTask(viewModel, name, null, 2), 3);
                            // The new state is written with setValue rather than updateState; the
                            // copy appends the item, passes EmptyItems.INSTANCE, and sets three
                            // fields to "" and one to "0".
                            MutableStateSource uiState1 = viewModel.uiState;
                            InvoiceFormState value1 = (InvoiceFormState) uiState1.getValue();
                            ArrayList list = ListOperations.plus(value1.items, item);
                            uiState1.setValue(InvoiceFormState.copy(value1, null, null, null, EmptyItems.INSTANCE, null, null, null, null, null, null, null,
                                    null, null, null, "", "", "", "0", null, list, false, false, false, null, false,
                                    false, null, 124796791));
                            return unit;
                        }
                        InvoiceFormState value1 = (InvoiceFormState) uiState.getValue();
                        uiState.updateState(null,
                                InvoiceFormState.copy(value1, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, false, false, false,
                                "\u0417\u0430\u043f\u043e\u043b\u043d\u0438\u0442\u0435 \u043d\u0430\u0438\u043c\u0435\u043d\u043e\u0432\u0430\u043d\u0438\u0435, \u043a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e \u0438 \u0446\u0435\u043d\u0443",
                                false, false, null, 125829119));
                        return unit;
                    }
                case 21:
                    ((InvoiceFormViewModel) o).onSubmit();
                    return unit;
                case 22:
                    ((ScreenController) o).close();
                    return unit;
                case 23:
                    {
                        AccessViewModel viewModel = (AccessViewModel) o;
                        MutableStateSource state = viewModel.state;
                        // When numberText converts to an integer, for example "42", the label and
                        // that number go to AccessSubmitTask; a null result ends the branch
                        // without any change.
                        Integer integer = StringOps.toIntOrNull(((AccessState) state.getValue()).numberText);
                        if (integer != null) {
                            int intValue = integer;
                            String label = ((AccessState) state.getValue()).label;
                            CoroutineLaunchers.launch(ViewModelScopes.scopeOf(viewModel), null, null, new AccessSubmitTask(viewModel, label, intValue, null), 3);
                        }
                        return unit;
                    }
                case 24:
                    {
                        // Writes a copy of the access state built from the fixed arguments below
                        // through one updateState call.
                        MutableStateSource state = ((AccessViewModel) o).state;
                        state.updateState(null,
                                AccessState.copy((AccessState) state.getValue(), false, null, null, null, null, null, true, null, null, null,
                                959));
                        return unit;
                    }
                // Cases 25 and 26 both reset the access view model.
                case 25:
                    ((AccessViewModel) o).reset();
                    return unit;
                case 26:
                    ((AccessViewModel) o).reset();
                    return unit;
                case 27:
                    {
                        AccessViewModel viewModel = (AccessViewModel) o;
                        CoroutineLaunchers.launch(ViewModelScopes.scopeOf(viewModel), null, null, new AccessTask(viewModel, null, 1), 3);
                        return unit;
                    }
                case 28:
                    ((SearchViewModel) o).submit();
                    return unit;
                // Any variant not matched above lands here, including values above 28 and
                // negatives; the loop retries compareAndSet on the search state until a copy built
                // from the latest value is stored.
                default:
                    {
                        MutableStateSource state = ((SearchViewModel) o).state;
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(),
                                SearchState.copy((SearchState) value, null, null, false, null, null, false, true, "", 0, 319))) {}
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves run as the same object, so callers see the
            // original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does no check at runtime and the throwable propagates
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(...) to
        // end a branch.
        throw (T) thrown;
    }
}
