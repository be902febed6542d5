/*
 * Dispatches a callback to one of several view-model actions, chosen by the integer kind fixed at
 * construction. run reads kind and the receiver once, then switches. Simple kinds call a single
 * method on the EdmDocumentViewModel2. Kinds 1, 6, 7 and 8 read or update its MutableStateFlow of
 * DocumentUiState directly, and kinds 1, 7 and 8 may launch a coroutine in the view model's scope
 * with values taken from that state. Any kind outside 0 to 28, including a negative one, falls to
 * the default branch, which treats the receiver as a DocumentState instead.
 */
package unnamed;

import com.seltezo.control.domain.EdmDocument;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs one action on the receiver, picked by kind, and several kinds share the same action. Every
 * kind except the default expects an EdmDocumentViewModel2 receiver.
 */
public final class DocumentActionTask extends FunctionReference2 implements ActionCallback {
    /**
     * Set once in the constructor and read only by run, so an instance always performs the same
     * action; the receiver's type must match the branch this value picks, or the cast in run
     * throws ClassCastException.
     */
    public final int kind;

    /**
     * The first seven arguments go unchanged to FunctionReference2, and only the last one becomes
     * kind.
     */
    public DocumentActionTask(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2, i3);
        this.kind = i4;
    }

    @Override // unnamed.ActionCallback
    public final Object run() {
        // The kind, the shared Unit result and the receiver are read into locals once; every
        // branch returns the same Unit.INSTANCE.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.receiver;
        switch (i) {
            case 0:
                ((EdmDocumentViewModel2) obj).hideCopyDialog();
                return unit;
            case 1: {
                EdmDocumentViewModel2 edmDocumentViewModel2 = (EdmDocumentViewModel2) obj;
                MutableStateFlow mutableStateFlow = edmDocumentViewModel2.state;
                EdmDocument edmDocument = ((DocumentUiState) mutableStateFlow.getValue()).document;
                // Without a loaded document, nothing happens.
                if (edmDocument != null) {
                    // The id is captured from the state read here, so the coroutine launched below
                    // saves to this document even if the state changes afterwards.
                    long id = edmDocument.getId();
                    Iterable iterable = ((DocumentUiState) mutableStateFlow.getValue()).sections;
                    ArrayList unlockedSections = new ArrayList();
                    for (Object section : iterable) {
                        // Locked sections are left out, so only editable content is sent.
                        if (!((EdmSectionEdit) section).locked) {
                            unlockedSections.add(section);
                        }
                    }
                    // The map is presized from the count of unlocked sections, never below 16.
                    int iCapacity = MapLookup.capacity(CollectionUtils.sizeOrDefault(unlockedSections, 10));
                    if (iCapacity < 16) {
                        iCapacity = 16;
                    }
                    // A LinkedHashMap keeps section order. Sections A (id 1, unlocked), B (locked)
                    // and C (id 2, unlocked) give {1 to A's content, 2 to C's content}. A repeated
                    // id keeps its first position but takes the later section's content.
                    Map linkedHashMap = new LinkedHashMap(iCapacity);
                    for (Object obj2 : unlockedSections) {
                        linkedHashMap.put(((EdmSectionEdit) obj2).id, ((EdmSectionEdit) obj2).content);
                    }
                    // With nothing to save, only the UI state changes and no request is started.
                    if (linkedHashMap.isEmpty()) {
                        Object value;
                        // Retries until compareAndSet succeeds, so a state change made by another
                        // thread between the read and the write is not overwritten. Every state
                        // update below uses the same loop.
                        do {
                            value = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.compareAndSet(value, DocumentUiState.copy$default((DocumentUiState) value, null, 0, null, null, null, false, false, false, false, false, false, false, false, null, null, null, null, false, false, false, false, false, false, false, null, 33553407)));
                    } else {
                        // The coroutine gets the captured id and the map built above; the state
                        // flow is not changed here before launch.
                        JobKt.launch$default(ViewModelScope.scopeOf(edmDocumentViewModel2), null, null, new DocumentActionContinuation2(edmDocumentViewModel2, id, linkedHashMap, null, 1), 3);
                    }
                }
                return unit;
            }
            case 2:
                ((EdmDocumentViewModel2) obj).hideCopyDialog();
                return unit;
            case 3:
                ((EdmDocumentViewModel2) obj).hideSignDialog();
                return unit;
            case 4:
                ((EdmDocumentViewModel2) obj).hideSignDialog();
                return unit;
            case 5:
                ((EdmDocumentViewModel2) obj).hideDeleteDialog();
                return unit;
            case 6: {
                EdmDocumentViewModel2 edmDocumentViewModel23 = (EdmDocumentViewModel2) obj;
                MutableStateFlow mutableStateFlow3 = edmDocumentViewModel23.state;
                Object value3;
                do {
                    // Clears the items and sets a flag in one atomic state update.
                    value3 = mutableStateFlow3.getValue();
                } while (!mutableStateFlow3.compareAndSet(value3, DocumentUiState.copy$default((DocumentUiState) value3, null, 0, null, null, EmptyItems.INSTANCE, true, false, false, false, false, false, false, false, null, null, null, null, false, false, false, false, false, false, false, null, 33554383)));
                return unit;
            }
            case 7: {
                EdmDocumentViewModel2 edmDocumentViewModel22 = (EdmDocumentViewModel2) obj;
                MutableStateFlow mutableStateFlow2 = edmDocumentViewModel22.state;
                // The value is read from the current state, so digits typed since the last state
                // update are not seen.
                String str = ((DocumentUiState) mutableStateFlow2.getValue()).requisites.counterpartyInn;
                StringBuilder sb = new StringBuilder();
                // Keeps only digits, so "12-34 567890" becomes "1234567890", which passes the
                // length check.
                for (int i2 = 0; i2 < str.length(); i2++) {
                    char cCharAt = str.charAt(i2);
                    if (Character.isDigit(cCharAt)) {
                        sb.append(cCharAt);
                    }
                }
                String string = sb.toString();
                // Accepts exactly 10 or 12 digits. Any other length stores a validation message in
                // the state and launches nothing.
                if (!CollectionUtils.setOf(new Integer[]{10, 12}).contains(string.length())) {
                    Object value2;
                    do {
                        value2 = mutableStateFlow2.getValue();
                    } while (!mutableStateFlow2.compareAndSet(value2, DocumentUiState.copy$default((DocumentUiState) value2, null, 0, null, null, null, false, false, false, false, false, false, false, false, null, null, null, null, false, false, false, false, false, false, false, "Введите ИНН из 10 или 12 цифр", 16777215)));
                } else {
                    // The cleaned digits are sent, not the raw input.
                    JobKt.launch$default(ViewModelScope.scopeOf(edmDocumentViewModel22), null, null, new SuspendActionLambda(edmDocumentViewModel22, string, null, 4), 3);
                }
                return unit;
            }
            case 8: {
                EdmDocumentViewModel2 edmDocumentViewModel24 = (EdmDocumentViewModel2) obj;
                MutableStateFlow mutableStateFlow4 = edmDocumentViewModel24.state;
                EdmDocument edmDocument2 = ((DocumentUiState) mutableStateFlow4.getValue()).document;
                if (edmDocument2 != null) {
                    long id2 = edmDocument2.getId();
                    // The whole requisites form is taken from one state read, and the text built
                    // below is derived from that same object.
                    EdmRequisitesForm edmRequisitesForm = ((DocumentUiState) mutableStateFlow4.getValue()).requisites;
                    String str2 = edmRequisitesForm.counterpartyRequisites;
                    // Free-text requisites take priority. Only when they are blank is the text
                    // built from name, INN, KPP and address, one per line.
                    if (StringUtils.isBlank(str2)) {
                        String str3 = edmRequisitesForm.counterpartyName;
                        if (StringUtils.isBlank(str3)) {
                            // Blank parts become null before joining, and INN and KPP get their
                            // labels only when present.
                            str3 = null;
                        }
                        String str4 = edmRequisitesForm.counterpartyInn;
                        if (StringUtils.isBlank(str4)) {
                            str4 = null;
                        }
                        if (str4 != null) {
                            // A present value gets its label and a space, so "123" becomes "ИНН
                            // 123".
                            str4 = "ИНН " + str4;
                        }
                        String str5 = edmRequisitesForm.counterpartyKpp;
                        if (StringUtils.isBlank(str5)) {
                            str5 = null;
                        }
                        if (str5 != null) {
                            str5 = "КПП " + str5;
                        }
                        String str6 = edmRequisitesForm.counterpartyAddress;
                        if (StringUtils.isBlank(str6)) {
                            str6 = null;
                        }
                        ArrayList presentParts = new ArrayList();
                        // The parts keep a fixed order of name, then INN, then KPP, then address,
                        // and null parts are dropped.
                        for (String part : new String[]{str3, str4, str5, str6}) {
                            if (part != null) {
                                presentParts.add(part);
                            }
                        }
                        // With name "A", a blank INN, KPP "5" and a blank address, the result is
                        // "A\nКПП 5". When every part is blank the list is empty and the text is
                        // an empty string, which is still sent.
                        str2 = CollectionUtils2.joinToString(presentParts, "\n", null, null, null, 62);
                    }
                    // The form and the text built here are passed together to the coroutine.
                    JobKt.launch$default(ViewModelScope.scopeOf(edmDocumentViewModel24), null, null, new DocumentActionContinuation(edmDocumentViewModel24, id2, edmRequisitesForm, str2, null), 3);
                }
                return unit;
            }
            case 9:
                ((EdmDocumentViewModel2) obj).hideDeleteDialog();
                return unit;
            case 10:
                ((EdmDocumentViewModel2) obj).prepareGreeting();
                return unit;
            case 11:
                ((EdmDocumentViewModel2) obj).sendComment("review");
                return unit;
            case 12:
                ((EdmDocumentViewModel2) obj).sendComment("archived");
                return unit;
            case 13:
                ((EdmDocumentViewModel2) obj).exportDocument();
                // Kinds 13 and 15 both export the document.
                return unit;
            case 14:
                ((EdmDocumentViewModel2) obj).sendComment("rejected");
                return unit;
            case 15:
                ((EdmDocumentViewModel2) obj).exportDocument();
                return unit;
            case 16:
                ((EdmDocumentViewModel2) obj).prepareGreeting();
                return unit;
            case 17:
                ((EdmDocumentViewModel2) obj).sendComment("signed");
                return unit;
            case 18:
                ((EdmDocumentViewModel2) obj).prepareGreeting();
                return unit;
            case 19:
                ((EdmDocumentViewModel2) obj).sendComment("archived");
                return unit;
            case 20:
                ((EdmDocumentViewModel2) obj).sendComment("review");
                return unit;
            case 21:
                ((EdmDocumentViewModel2) obj).fillCounterpartyDetails();
                return unit;
            case 22:
                ((EdmDocumentViewModel2) obj).loadSections();
                return unit;
            case 23:
                ((EdmDocumentViewModel2) obj).fillCounterpartyDetails();
                return unit;
            case 24:
                ((EdmDocumentViewModel2) obj).loadSections();
                return unit;
            case 25:
                ((EdmDocumentViewModel2) obj).downloadDocument();
                return unit;
            case 26:
                ((EdmDocumentViewModel2) obj).hideSendDialog();
                return unit;
            case 27:
                ((EdmDocumentViewModel2) obj).hideSendDialog();
                return unit;
            case 28:
                ((EdmDocumentViewModel2) obj).hideRenameDialog();
                return unit;
            default: {
                // The default receiver is a DocumentState, not the view model. It is updated with
                // its current header and footer.
                DocumentState documentState = (DocumentState) obj;
                MutableStateFlow mutableStateFlow5 = documentState.uiState;
                // The header and footer are taken from the current OrganizationUiState value and
                // passed back through update.
                documentState.update(((OrganizationUiState) mutableStateFlow5.getValue()).header, ((OrganizationUiState) mutableStateFlow5.getValue()).footer);
                return unit;
            }
        }
    }
}
