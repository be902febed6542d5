/*
 * Holds the screen state for one EDM document in a single MutableStateFlow of DocumentUiState,
 * also wrapped in StateFlowHelper as state. Synchronous actions rebuild the state with
 * DocumentUiState.copy$default inside a compareAndSet loop, so if another writer changes the flow
 * between read and write the copy is rebuilt from the newer value instead of overwriting it.
 * Network work is launched as a coroutine in the view-model scope with the current document's id,
 * and every method that reads state.document returns without effect while it is null.
 */
package unnamed;

import com.seltezo.control.data.network.DocumentApi;
import com.seltezo.control.domain.Counterparty;
import com.seltezo.control.domain.EdmDocument;
import com.seltezo.control.domain.EdmRepository;
import com.seltezo.control.domain.EdmSection;
import com.seltezo.control.domain.OrganizationRepository;

import java.util.ArrayList;
import java.util.Map;

public final class EdmDocumentViewModel2 extends BaseViewModel {
    public final DocumentApi documentApi;
    public final EdmRepository edmRepository;
    public final OrganizationRepository organizationRepository;
    public final AuthTokenStore scope;
    public final StateFlowHelper state;
    public final MutableStateFlow _state;

    public EdmDocumentViewModel2(EdmRepository edmRepository, OrganizationRepository organizationRepository, DocumentApi documentApi, AuthTokenStore authTokenStore) {
        this.edmRepository = edmRepository;
        this.organizationRepository = organizationRepository;
        this.documentApi = documentApi;
        this.scope = authTokenStore;
        // Ten empty strings, one per slot that fillCounterpartyDetails later fills from document
        // variables.
        EdmRequisitesForm emptyRequisites = new EdmRequisitesForm("", "", "", "", "", "", "", "", "", "");
        EmptyList emptyList = EmptyList.INSTANCE;
        // Start state: no document, page 0, empty lists and strings, all flags false;
        // document-dependent actions are no-ops until a document is present.
        this._state = StateFlowFactory.create(new DocumentUiState(null, 0, emptyList, emptyList, emptyList, false, false, false, false, false, false, false, false, emptyList, "", "", emptyRequisites, false, false, false, false, false, false, false, null));
        this.state = new StateFlowHelper(this._state);
    }

    public final void downloadDocument() {
        EdmDocument document = ((DocumentUiState) this._state.getValue()).document;
        if (document != null) {
            // downloadDocument and exportDocument differ only in the trailing 0 or 1 given to
            // DocumentOperationState; each call starts a separate coroutine, so repeated calls run
            // the operation again.
            Launcher.launch(ViewModelScope.of(this), null, null, new DocumentOperationState(this, document.getId(), null, 0), 3);
        }
    }

    public final void exportDocument() {
        EdmDocument document = ((DocumentUiState) this._state.getValue()).document;
        if (document != null) {
            Launcher.launch(ViewModelScope.of(this), null, null, new DocumentOperationState(this, document.getId(), null, 1), 3);
        }
    }

    /**
     * Each hide method reads the current state, asks copy$default for a copy in which only the
     * fields selected by its mask take the false or null passed here, and retries when
     * compareAndSet finds the flow changed meanwhile.
     */
    public final void hideCopyDialog() {
        Object value;
        MutableStateFlow stateFlow = this._state;
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, DocumentUiState.copy$default((DocumentUiState) value, null, 0, null, null, null, false, false, false, false, false, false, false, false, null, null, null, null, false, false, false, false, false, false, false, null, 33553407)));
    }

    public final void hideDeleteDialog() {
        Object value;
        MutableStateFlow stateFlow = this._state;
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, DocumentUiState.copy$default((DocumentUiState) value, null, 0, null, null, null, false, false, false, false, false, false, false, false, null, null, null, null, false, false, false, false, false, false, false, null, 33553919)));
    }

    public final void hideRenameDialog() {
        Object value;
        MutableStateFlow stateFlow = this._state;
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, DocumentUiState.copy$default((DocumentUiState) value, null, 0, null, null, null, false, false, false, false, false, false, false, false, null, null, null, null, false, false, false, false, false, false, false, null, 33552383)));
    }

    public final void hideSendDialog() {
        Object value;
        MutableStateFlow stateFlow = this._state;
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, DocumentUiState.copy$default((DocumentUiState) value, null, 0, null, null, null, false, false, false, false, false, false, false, false, null, null, null, null, false, false, false, false, false, false, false, null, 33550335)));
    }

    public final void hideSignDialog() {
        Object value;
        MutableStateFlow mutableStateFlow = this._state;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, DocumentUiState.copy$default((DocumentUiState) value, null, 0, null, null, null, false, false, false, false, false, false, false, false, null, null, null, null, false, false, false, false, false, false, false, null, 33554399)));
    }

    public final void sendComment(String str) {
        EdmDocument document = ((DocumentUiState) this._state.getValue()).document;
        if (document != null) {
            // The text is passed on unchanged, null or blank included; nothing in the state
            // changes here.
            Launcher.launch(ViewModelScope.of(this), null, null, new DocumentActionContinuation2(this, document.getId(), str, null, 2), 3);
        }
    }

    public final void sendWithCallback(String str, ValueCallback valueCallback) {
        EdmDocument document = ((DocumentUiState) this._state.getValue()).document;
        if (document != null) {
            // Same as sendComment, except valueCallback travels with the launched
            // DocumentCallbackAction.
            Launcher.launch(ViewModelScope.of(this), null, null, new DocumentCallbackAction(this, document.getId(), str, valueCallback, null, 1), 3);
        }
    }

    public final void fillCounterpartyDetails() {
        MutableStateFlow mutableStateFlow = this._state;
        EdmDocument document = ((DocumentUiState) mutableStateFlow.getValue()).document;
        if (document != null) {
            // Variables are read once before the loop; the form itself is rebuilt from them on
            // every retry.
            Map<String, String> variables = document.getContent().getVariables();
            while (true) {
                Object value = mutableStateFlow.getValue();
                DocumentUiState documentUiState = (DocumentUiState) value;
                // Only the full name has a fallback, the document's counterparty name; every other
                // missing key becomes an empty string. Example: variables holding just
                // counterparty_inn 7700 give that name, INN 7700 and eight empty fields.
                String str = variables.get("counterparty_full_name");
                if (str == null) {
                    str = document.getCounterpartyName();
                }
                String str2 = variables.get("counterparty_inn");
                if (str2 == null) {
                    str2 = "";
                }
                String str3 = variables.get("counterparty_kpp");
                if (str3 == null) {
                    str3 = "";
                }
                String str4 = variables.get("counterparty_address");
                if (str4 == null) {
                    str4 = "";
                }
                String str5 = variables.get("counterparty_signatory_name");
                if (str5 == null) {
                    str5 = "";
                }
                String str6 = variables.get("counterparty_signatory_position");
                if (str6 == null) {
                    str6 = "";
                }
                String str7 = variables.get("counterparty_requisites_block");
                if (str7 == null) {
                    str7 = "";
                }
                String str8 = variables.get("total_amount");
                if (str8 == null) {
                    str8 = "";
                }
                String str9 = variables.get("delivery_terms");
                if (str9 == null) {
                    str9 = "";
                }
                String str10 = variables.get("delivery_place");
                if (str10 == null) {
                    str10 = "";
                }
                EdmRequisitesForm edmRequisitesForm = new EdmRequisitesForm(str, str2, str3, str4, str5, str6, str7, str8, str9, str10);
                // The new form and a true flag go into one copy, so both change in the same atomic
                // update; a lost race rebuilds the form and tries again.
                if (mutableStateFlow.compareAndSet(value, DocumentUiState.copy$default(documentUiState, null, 0, null, null, null, false, false, false, false, true, false, false, false, null, null, null, edmRequisitesForm, false, false, false, false, false, false, false, null, 16711167))) {
                    return;
                }
            }
        }
    }

    public final void loadSections() {
        MutableStateFlow mutableStateFlow = this._state;
        EdmDocument document = ((DocumentUiState) mutableStateFlow.getValue()).document;
        if (document != null) {
            while (true) {
                Object value = mutableStateFlow.getValue();
                DocumentUiState documentUiState = (DocumentUiState) value;
                Iterable<EdmSection> sections = document.getContent().getSections();
                // Initial capacity comes from collectionSizeOrDefault with 10 as the fallback
                // size.
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(sections, 10));
                for (EdmSection edmSection : sections) {
                    // Each section becomes an EdmSectionEdit with its id, title, locked flag and
                    // content, giving the state an edit list separate from the document's own
                    // section objects.
                    arrayList.add(new EdmSectionEdit(edmSection.getId(), edmSection.getTitle(), edmSection.getLocked(), edmSection.getContent()));
                }
                // A failed compareAndSet discards this list and rebuilds it from the sections.
                if (mutableStateFlow.compareAndSet(value, DocumentUiState.copy$default(documentUiState, null, 0, null, null, null, false, false, false, false, false, true, false, false, arrayList, null, null, null, false, false, false, false, false, false, false, null, 16767999))) {
                    return;
                }
            }
        }
    }

    public final void prepareGreeting() {
        Object value;
        MutableStateFlow mutableStateFlow = this._state;
        EdmDocument document = ((DocumentUiState) mutableStateFlow.getValue()).document;
        // The document is read once before the loop, so the greeting names the document seen at
        // the start even if a retry meets a newer state.
        if (document != null) {
            // Sets an empty first text and a greeting built from title and number; for title
            // Supply and number 17 it ends with «Supply» № 17.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, DocumentUiState.copy$default((DocumentUiState) value, null, 0, null, null, null, false, false, false, false, false, false, true, false, null, "", Texts.concat("Добрый день! Направляем документ «", document.getTitle(), "» № ", document.getDocumentNumber(), "."), null, false, false, false, false, false, false, false, null, 16726015)));
        }
    }

    public final void setPageIndex(int i) {
        Object value;
        MutableStateFlow stateFlow = this._state;
        do {
            // The index is stored as given; no bounds check happens here.
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, DocumentUiState.copy$default((DocumentUiState) value, null, i, null, null, null, false, false, false, false, false, false, false, false, null, null, null, null, false, false, false, false, false, false, false, null, 33554429)));
    }

    public final void applyCounterparty(Counterparty counterparty) {
        EdmRequisitesForm edmRequisitesFormCopy;
        MutableStateFlow mutableStateFlow = this._state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            DocumentUiState documentUiState = (DocumentUiState) value;
            // The new form copies the current one and replaces name, INN, KPP, address and the
            // requisites block; the remaining arguments are null and the mask leaves them to
            // copy$default.
            EdmRequisitesForm requisites = documentUiState.requisites;
            String name = counterparty.getName();
            String inn = counterparty.getInn();
            // Null INN, KPP and address become empty strings in their own fields, while the block
            // lines below drop nulls entirely.
            if (inn == null) {
                inn = "";
            }
            String kpp = counterparty.getKpp();
            if (kpp == null) {
                kpp = "";
            }
            String address = counterparty.getAddress();
            if (address == null) {
                address = "";
            }
            // Lines of the requisites block; missing or blank parts are skipped when joined.
            String[] lines = new String[4];
            String name2 = counterparty.getName();
            lines[0] = !StringUtils.isBlank(name2) ? name2 : null;
            String inn2 = counterparty.getInn();
            // INN and KPP lines are skipped only when null, so a blank INN still yields a line
            // reading "ИНН "; name and address also drop blank values.
            lines[1] = inn2 != null ? "ИНН " + inn2 : null;
            String kpp2 = counterparty.getKpp();
            lines[2] = kpp2 != null ? "КПП " + kpp2 : null;
            String address2 = counterparty.getAddress();
            lines[3] = address2 != null ? !StringUtils.isBlank(address2) ? address2 : null : null;
            // Example: name Acme, INN 123, KPP null and a blank address give the block "Acme\nИНН
            // 123".
            edmRequisitesFormCopy = EdmRequisitesForm.copy$default(requisites, name, inn, kpp, address, null, null, CollectionUtils2.joinToString(ArrayCopy.filterNotNull(lines), "\n", null, null, null, 62), null, null, null, 944);
            // EmptyList for one of the state's lists is passed in the same atomic copy as the new
            // form.
            if (mutableStateFlow.compareAndSet(value, DocumentUiState.copy$default(documentUiState, null, 0, null, null, EmptyList.INSTANCE, false, false, false, false, false, false, false, false, null, null, null, edmRequisitesFormCopy, false, false, false, false, false, false, false, null, 33488847))) {
                return;
            }
        }
    }
}
