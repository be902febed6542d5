/*
 * View model for an electronic-document screen that keeps all of its UI data in one
 * MutableStateFlow of DerivationData. The same flow is also exposed through a StateFlowHelper.
 * Every mutator uses a retry loop: read the value, derive a copy, and compareAndSet it. If another
 * writer changed the state in between, the loop recomputes from the fresh value, so no update is
 * lost. The constructor launches two start-up jobs in the view model scope. openDocument resolves
 * a document locally or launches a fetch, and applyDocument copies its counterparty data and
 * amount into the state before launching a follow-up job.
 */
package unnamed;

import com.seltezo.control.domain.ActiveOrgStore;
import com.seltezo.control.domain.Counterparty;
import com.seltezo.control.domain.EdmDocument;
import com.seltezo.control.domain.EdmRepository;
import com.seltezo.control.domain.OrganizationRepository;

import java.util.Iterator;

public final class EdmDocumentViewModel extends BaseViewModel {
    public final EdmRepository edmRepository;
    public final OrganizationRepository organizationRepository;
    public final ActiveOrgStore activeOrgStore;
    public final MutableStateFlow state;
    public final StateFlowHelper stateFlow;

    public EdmDocumentViewModel(EdmRepository edmRepository, OrganizationRepository organizationRepository, ActiveOrgStore activeOrgStore) {
        this.edmRepository = edmRepository;
        this.organizationRepository = organizationRepository;
        this.activeOrgStore = activeOrgStore;
        // Starting state: empty strings, empty collections, null ids and documents, and a single
        // true flag.
        this.state = StateFlowFactory.b(new DerivationData("", null, null, null, "", "", "", "", "", "", Collections2.K, Collections2.K, false, false, "", true, false, false, null, Collections2.K, "", EmptyEntries.K, EmptyEntries.K, false, null, null, Collections2.K, Collections2.K, false));
        this.stateFlow = new StateFlowHelper(this.state);
        // The two launches differ only in the int given to ViewModelInitLambda, and both run in
        // the view model scope.
        Launcher.e(ViewModelScope.d(this), null, null, new ViewModelInitLambda(this, null, 0), 3);
        Launcher.e(ViewModelScope.d(this), null, null, new ViewModelInitLambda(this, null, 1), 3);
    }

    public final void applyDocument(EdmDocument doc) {
        MutableStateFlow mutableStateFlow;
        Object value;
        DerivationData derivationData;
        long id;
        Integer counterpartyId;
        String counterpartyName;
        String inn;
        String kpp;
        String address;
        String totalAmount;
        String basis;
        // All values are recomputed inside the loop because the fallbacks below read the current
        // state, which may change between retries.
        do {
            mutableStateFlow = this.state;
            value = mutableStateFlow.getValue();
            derivationData = (DerivationData) value;
            id = doc.getId();
            counterpartyId = doc.getCounterpartyId();
            counterpartyName = doc.getCounterpartyName();
            // Missing INN, KPP or address variables become empty strings, so the state never holds
            // null for these three.
            inn = (String) doc.getContent().getVariables().get("counterparty_inn");
            if (inn == null) {
                inn = "";
            }
            kpp = (String) doc.getContent().getVariables().get("counterparty_kpp");
            if (kpp == null) {
                kpp = "";
            }
            address = (String) doc.getContent().getVariables().get("counterparty_address");
            if (address == null) {
                address = "";
            }
            totalAmount = (String) doc.getContent().getVariables().get("total_amount");
            if (totalAmount == null) {
                // Unlike the three counterparty fields, a missing total_amount keeps the amount
                // already in the state.
                totalAmount = derivationData.totalAmount;
            }
            basis = derivationData.basis;
            // A blank basis defaults to a reference to the source document
            if (StringUtils.F(basis)) {
                // The prefix is a Russian phrase meaning "On the basis of", followed by the title,
                // the number sign and the document number.
                basis = "На основании " + doc.getTitle() + " \u2116 " + doc.getDocumentNumber();
            }
        } while (!mutableStateFlow.compareAndSet(value, DerivationData.copy(derivationData, basis, null, null, counterpartyId, counterpartyName, inn, kpp, address, null, null, null, null, false, false, totalAmount, false, false, false, null, null, null, null, null, false, id, doc, null, null, false, 486522630)));
        // Launched only after compareAndSet succeeds, so the follow-up job sees a state that
        // already holds doc.
        Launcher.e(ViewModelScope.d(this), null, null, new SuspendActionLambda(this, doc, null, 2), 3);
    }

    public final void resetState() {
        MutableStateFlow mutableStateFlow;
        Object value;
        do {
            mutableStateFlow = this.state;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, DerivationData.copy((DerivationData) value, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, false, false, null, null, null, null, null, false, null, null, null, Collections2.K, false, 352321535)));
    }

    public final void clearSelection() {
        MutableStateFlow mutableStateFlow;
        Object value;
        do {
            mutableStateFlow = this.state;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, DerivationData.copy((DerivationData) value, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, false, false, null, null, null, null, null, false, null, null, null, null, false, 536866815)));
    }

    public final void setSearchQuery(String query) {
        MutableStateFlow mutableStateFlow;
        Object value;
        DerivationData derivationData;
        String numberFilter;
        boolean numberFilterStrict;
        boolean numberFilterEnabled;
        do {
            mutableStateFlow = this.state;
            value = mutableStateFlow.getValue();
            derivationData = (DerivationData) value;
            // A query that DocumentTypes recognises as a document type clears the number filter
            // and both filter flags; a null or other query keeps all three from the current state.
            numberFilter = (query != null && DocumentTypes.isDocumentType(query)) ? null : derivationData.numberFilter;
            numberFilterStrict = false;
            numberFilterEnabled = (query != null && DocumentTypes.isDocumentType(query)) ? false : derivationData.numberFilterEnabled;
            if (query == null || !DocumentTypes.isDocumentType(query)) {
                numberFilterStrict = derivationData.numberFilterStrict;
            }
        } while (!mutableStateFlow.compareAndSet(value, DerivationData.copy(derivationData, null, query, numberFilter, null, null, null, null, null, null, null, null, null, false, false, null, numberFilterEnabled, numberFilterStrict, false, null, null, null, null, null, false, null, null, null, null, false, 536772601)));
    }

    public final void setNumberFilter(String number) {
        MutableStateFlow mutableStateFlow;
        Object value;
        do {
            mutableStateFlow = this.state;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, DerivationData.copy((DerivationData) value, null, null, number, null, null, null, null, null, null, null, null, null, false, false, null, false, false, false, null, null, null, null, null, false, null, null, null, null, false, 536870907)));
    }

    public final void selectCounterparty(Counterparty counterparty) {
        MutableStateFlow mutableStateFlow;
        Object value;
        DerivationData derivationData;
        Integer id;
        String name;
        String inn;
        String kpp;
        String address;
        do {
            mutableStateFlow = this.state;
            value = mutableStateFlow.getValue();
            derivationData = (DerivationData) value;
            id = counterparty.getId();
            name = counterparty.getName();
            String innValue = counterparty.getInn();
            // A null INN or KPP becomes an empty string, and the address gets the same treatment
            // inside the copy call; the name and id are stored as they are, null included.
            inn = innValue != null ? innValue : "";
            String kppValue = counterparty.getKpp();
            kpp = kppValue != null ? kppValue : "";
            address = counterparty.getAddress();
        } while (!mutableStateFlow.compareAndSet(value, DerivationData.copy(derivationData, null, null, null, id, name, inn, kpp, address != null ? address : "", null, null, null, Collections2.K, false, false, null, false, false, false, null, null, null, null, null, false, null, null, null, null, false, 536864519)));
    }

    public final void openDocument(long id) {
        Object match;
        MutableStateFlow mutableStateFlow = this.state;
        // Linear search of the loaded document list; the first document whose id matches wins.
        Iterator it = ((DerivationData) mutableStateFlow.getValue()).documents.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            } else {
                match = it.next();
                if (((EdmDocument) match).getId() == id) {
                    break;
                }
            }
        }
        EdmDocument doc = (EdmDocument) match;
        if (doc == null) {
            // The current document is a fallback only when its id equals the requested one. For
            // example, asking for 7 while document 9 is open yields null.
            doc = ((DerivationData) mutableStateFlow.getValue()).currentDocument;
            if (doc == null || doc.getId() != id) {
                doc = null;
            }
        }
        if (doc == null) {
            // When the document is found neither in the list nor as the current one, a fetch is
            // launched and the state is left unchanged here.
            Launcher.e(ViewModelScope.d(this), null, null, new DocumentFetchContinuation(this, id, null, 1), 3);
            return;
        }
        // A document found locally is applied straight away, without a network fetch.
        applyDocument(doc);
    }
}
