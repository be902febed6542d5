/*
 * Keeps an invoice form's state as one InvoiceCreateState in a MutableStateFlow, exposed through a
 * StateFlowHelper wrapper, and changes it only through compare-and-set loops that copy the current
 * state with new field values. The constructor seeds the state with empty fields and the current
 * date, then launches three ObserveDataAction coroutines in the view-model scope.
 * selectOrganization resolves an organization from the state's list, fills bank details, records
 * the choice in ActiveOrgStore and may start two LoadOrgData coroutines. applyCounterparty fills
 * the counterparty fields, and clearForm resets the state through copy.
 */
package unnamed;

import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.Counterparty;
import com.seltezo.control.domain.EdmRepository;
import com.seltezo.control.domain.Organization;
import com.seltezo.control.domain.OrganizationRepository;
import com.seltezo.control.domain.ProductRepository;

import java.util.Arrays;

public final class InvoiceFormViewModel extends BaseViewModel {
    public final EdmRepository edmRepository;
    public final OrganizationRepository organizationRepository;
    public final ProductRepository productRepository;
    public final ActiveOrgStore activeOrgStore;
    public final MutableStateFlow state;
    public final StateFlowHelper readOnlyState;

    public InvoiceFormViewModel(
            final EdmRepository edmRepository,
            final OrganizationRepository organizationRepository,
            final ProductRepository productRepository,
            final ActiveOrgStore activeOrgStore
    ) {
        super();
        // getClass() on each argument throws NullPointerException for a null dependency before any
        // field is set.
        edmRepository.getClass();
        organizationRepository.getClass();
        productRepository.getClass();
        activeOrgStore.getClass();
        this.edmRepository = edmRepository;
        this.organizationRepository = organizationRepository;
        this.productRepository = productRepository;
        this.activeOrgStore = activeOrgStore;
        final java.util.Locale locale = new java.util.Locale("ru", "RU");
        // Calendar field 5 is the day of month, 2 the zero-based month (hence the +1) and 1 the
        // year; the pattern pads them to two, two and four digits under the ru-RU locale.
        final java.util.Calendar calendar = java.util.Calendar.getInstance();
        Object[] arr = new Object[3];
        arr[0] = (Object) calendar.get(5);
        arr[1] = (Object) (calendar.get(2) + 1);
        arr[2] = (Object) calendar.get(1);
        final String date = String.format(locale, "%02d.%02d.%04d", Arrays.copyOf(arr, 3));
        // Every text field starts empty and every list as Collections2.EMPTY, except the date
        // field with the formatted current date and two string fields with fixed non-empty
        // defaults.
        final InvoiceCreateState initialState = new InvoiceCreateState(
                1,
                Collections2.EMPTY,
                "",
                "",
                date,
                false,
                "",
                "",
                "",
                "",
                Collections2.EMPTY,
                null,
                "",
                "",
                "",
                "",
                Collections2.EMPTY,
                Collections2.EMPTY,
                false,
                false,
                false,
                false,
                Collections2.EMPTY,
                "",
                "1",
                "",
                "шт",
                false,
                Collections2.EMPTY,
                false,
                null
        );
        this.state = StateFlowFactory.create(initialState);
        this.readOnlyState = new StateFlowHelper(state);
        // The three coroutines differ only by their last argument and start after state and
        // readOnlyState are assigned.
        Coroutines.launch(ViewModelScope.of(this), null, null, new ObserveDataAction(this, null, 0), 3);
        Coroutines.launch(ViewModelScope.of(this), null, null, new ObserveDataAction(this, null, 1), 3);
        Coroutines.launch(ViewModelScope.of(this), null, null, new ObserveDataAction(this, null, 2), 3);
    }

    public final void clearForm() {
        MutableStateFlow flow;
        Object value;
        InvoiceCreateState cleared;
        // Reads the current state, builds the copy and retries when compareAndSet fails because
        // another update replaced the value in between, so the copy is always based on the latest
        // state and a stale snapshot never overwrites a concurrent change.
        do {
            flow = this.state;
            final Object snapshot = flow.getValue();
            value = snapshot;
            final InvoiceCreateState c = (InvoiceCreateState) snapshot;
            cleared = InvoiceCreateState.copy(
                    c,
                    1,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    false,
                    null,
                    1073741822
            );
        } while (!flow.compareAndSet(value, cleared));
    }

    public final void selectOrganization(final String orgId) {
        orgId.getClass();
        final MutableStateFlow flow = this.state;
        // Picks the first organization whose id, turned into a string, equals orgId; with no
        // match, selected stays null and the bank list ends up empty.
        final java.util.Iterator iter = ((InvoiceCreateState) flow.getValue()).organizations.iterator();
        Organization selected = null;
        while (iter.hasNext()) {
            final Object org = iter.next();
            if (Objects2.areEqual(String.valueOf(((Organization) org).getId()), orgId)) {
                selected = (Organization) org;
                break;
            }
        }
        java.util.List selections = null;
        if (selected != null) {
            final String bankAccount = selected.getBankAccount();
            boolean hasAccount;
            // A null or blank bank account means no bank choice is offered.
            if (bankAccount != null && !StringUtils.isBlank(bankAccount)) {
                hasAccount = true;
            } else {
                hasAccount = false;
            }
            if (hasAccount) {
                // The label is the account, followed by " — " and the bank name only when the name
                // is non-blank; e.g. account 123 with bank A gives "123 — A", and with a blank
                // name just "123".
                final StringBuilder sb = new StringBuilder();
                sb.append(selected.getBankAccount());
                final String bankName = selected.getBankName();
                String nameSuffix = null;
                if (bankName != null) {
                    String trimmed;
                    if (StringUtils.isBlank(bankName)) {
                        trimmed = null;
                    } else {
                        trimmed = bankName;
                    }
                    if (trimmed != null) {
                        nameSuffix = " — ".concat(trimmed);
                    }
                }
                if (nameSuffix != null) {
                    sb.append(nameSuffix);
                }
                selections = CollectionUtils.listOf(
                        new Selection2(
                                selected.getBankAccount(),
                                selected.getBankName(),
                                selected.getBik(),
                                sb.toString()
                        )
                );
            } else {
                selections = Collections2.EMPTY;
            }
        }
        if (selections == null) {
            selections = Collections2.EMPTY;
        }
        // A null first selection is treated as no choice, and account, bank name and BIK are then
        // written as empty strings.
        final Selection2 firstSelection = (Selection2) CollectionUtils2.first(selections);
        Object currentValue;
        InvoiceCreateState updated;
        // Uses the same compare-and-set retry as clearForm; orgId, the bank fields and the
        // selection list are written while three other string fields are reset to empty strings
        // and one list to Collections2.EMPTY.
        do {
            currentValue = flow.getValue();
            final InvoiceCreateState cur = (InvoiceCreateState) currentValue;
            final String accountNumber = (firstSelection != null) ? firstSelection.account : null;
            final String selectedBankName = (firstSelection != null) ? firstSelection.bankName : null;
            final String selectedBik = (firstSelection != null) ? firstSelection.bik : null;
            final String emptyStr = "";
            updated = InvoiceCreateState.copy(
                    cur,
                    0,
                    null,
                    orgId,
                    null,
                    null,
                    false,
                    null,
                    accountNumber == null ? emptyStr : accountNumber,
                    selectedBankName == null ? emptyStr : selectedBankName,
                    selectedBik == null ? emptyStr : selectedBik,
                    selections,
                    null,
                    emptyStr,
                    emptyStr,
                    emptyStr,
                    null,
                    null,
                    Collections2.EMPTY,
                    false,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    false,
                    null,
                    1073578107
            );
        } while (!flow.compareAndSet(currentValue, updated));
        // The store is updated and the loaders are launched only after the state already holds the
        // new orgId.
        this.activeOrgStore.setOrg(orgId);
        // A non-numeric orgId still updates the state and the store but starts no loads; a numeric
        // one launches two LoadOrgData coroutines that differ only by their last argument.
        final Number orgIdInt = IntParser.parseOrNull(orgId);
        if (orgIdInt != null) {
            final int orgIdVal = orgIdInt.intValue();
            Coroutines.launch(ViewModelScope.of(this), null, null, new LoadOrgData(this, orgIdVal, null, 0), 3);
            Coroutines.launch(ViewModelScope.of(this), null, null, new LoadOrgData(this, orgIdVal, null, 1), 3);
        }
    }

    public final void applyCounterparty(final Counterparty cp) {
        cp.getClass();
        final MutableStateFlow flow = this.state;
        Object currentValue;
        InvoiceCreateState updated;
        do {
            currentValue = flow.getValue();
            final InvoiceCreateState cur = (InvoiceCreateState) currentValue;
            // The counterparty's id and name are written as given, INN and KPP fall back to empty
            // strings when null, and one list field is reset to Collections2.EMPTY, again inside a
            // compare-and-set retry.
            updated = InvoiceCreateState.copy(
                    cur,
                    0,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    cp.getId(),
                    cp.getName(),
                    cp.getInn() != null ? cp.getInn() : "",
                    cp.getKpp() != null ? cp.getKpp() : "",
                    null,
                    null,
                    Collections2.EMPTY,
                    false,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    false,
                    null,
                    2147059711
            );
        } while (!flow.compareAndSet(currentValue, updated));
    }
}
