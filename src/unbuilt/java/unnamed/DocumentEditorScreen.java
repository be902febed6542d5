package unnamed;

import com.seltezo.control.data.network.EdmContentDto;
import com.seltezo.control.data.network.EdmDocumentDto;
import com.seltezo.control.data.network.EdmMissingVariableDto;
import com.seltezo.control.data.network.EdmRiskAnalysisDto;
import com.seltezo.control.data.network.EdmRiskDto;
import com.seltezo.control.data.network.EdmSectionDto;
import com.seltezo.control.data.network.EdmSuggestionDto;
import com.seltezo.control.domain.EdmDocument;
import com.seltezo.control.domain.EdmMissingVariable;
import com.seltezo.control.domain.EdmRenderedContent;
import com.seltezo.control.domain.EdmRisk;
import com.seltezo.control.domain.EdmRiskAnalysis;
import com.seltezo.control.domain.EdmSection;
import com.seltezo.control.domain.EdmSuggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class DocumentEditorScreen {
    public static final ComposableLambda bodyLambda7;
    public static final ComposableLambda bodyLambda10;
    public static final ComposableLambda contentLambda17;
    public static final ComposableLambda contentLambda18;
    public static final ComposableLambda contentLambda19;
    public static final ComposableLambda bodyLambda11;
    public static final ComposableLambda contentLambda20;
    public static final ComposableLambda bodyLambda12;
    public static final ComposableLambda contentLambda15;
    public static final ComposableLambda bodyLambda8;
    public static final ComposableLambda bodyLambda9;
    public static final ComposableLambda contentLambda16;

    static {
        // Runs once at class load to build the twelve shared fields; each wraps a
        // ComposableBodyLambda or ComposableContentLambda made with the same index as the field's
        // name, together with a fixed integer and false.
        ComposableBodyLambda body7 = new ComposableBodyLambda(7);
        bodyLambda7 = new ComposableLambda(-812919211, body7, false);
        ComposableBodyLambda body10 = new ComposableBodyLambda(10);
        bodyLambda10 = new ComposableLambda(-285525161, body10, false);
        ComposableContentLambda content17 = new ComposableContentLambda(17);
        contentLambda17 = new ComposableLambda(1871733852, content17, false);
        ComposableContentLambda content18 = new ComposableContentLambda(18);
        contentLambda18 = new ComposableLambda(-1804771953, content18, false);
        ComposableContentLambda content19 = new ComposableContentLambda(19);
        contentLambda19 = new ComposableLambda(-1765689709, content19, false);
        ComposableBodyLambda body11 = new ComposableBodyLambda(11);
        bodyLambda11 = new ComposableLambda(-249007155, body11, false);
        ComposableContentLambda content20 = new ComposableContentLambda(20);
        contentLambda20 = new ComposableLambda(-1572758508, content20, false);
        ComposableBodyLambda body12 = new ComposableBodyLambda(12);
        bodyLambda12 = new ComposableLambda(-56075954, body12, false);
        ComposableContentLambda content15 = new ComposableContentLambda(15);
        contentLambda15 = new ComposableLambda(-1379827307, content15, false);
        ComposableBodyLambda body8 = new ComposableBodyLambda(8);
        bodyLambda8 = new ComposableLambda(136855247, body8, false);
        ComposableBodyLambda body9 = new ComposableBodyLambda(9);
        bodyLambda9 = new ComposableLambda(156396369, body9, false);
        ComposableContentLambda content16 = new ComposableContentLambda(16);
        contentLambda16 = new ComposableLambda(-1186896106, content16, false);
    }

    /**
     * Wires DebugShipmentViewModel to ReceiptScreenKt.ReceiptScreenContent; changed carries caller
     * bits, and viewModel is used only when bit 0 of changed is set and composer.B() is false,
     * otherwise one is obtained from the current store owner.
     */
    public static final void EditorContent(Function0 onBack, long id, DebugShipmentViewModel viewModel, Composer composer, int changed) {
        composer.b0(-478658793);
        // Sets 4 or 2 in bits 1-3 from composer.i(onBack), 32 or 16 in bits 4-6 from
        // composer.f(id), and always 0x80; with changed = 0 and both checks false, dirty is 2 | 16
        // | 128 = 146.
        int dirty = changed | (composer.i(onBack) ? 4 : 2) | (composer.f(id) ? 32 : 16) | 0x80;
        DebugShipmentViewModel currentViewModel;
        // Since 0x80 is always set, (dirty & 0x93) != 146 is false only when bit 0 is clear and
        // bits 1 and 4 are set: 146 takes the skip branch at the end, while 4 for onBack gives 148
        // & 0x93 = 144 and builds the screen.
        if (composer.Q(dirty & 1, (dirty & 0x93) != 146)) {
            composer.V();
            int flags;
            if ((changed & 1) != 0 && !composer.B()) {
                composer.T();
                // Clearing 0x380 drops bits 7-9; the onBack bits (0xe) and id bits (0x70) left in
                // flags feed the cache checks and the last argument of ReceiptScreenContent.
                flags = dirty & ~0x380;
                currentViewModel = viewModel;
            } else {
                ViewModelStoreOwner owner = StoreOwnerLocal.current(composer);
                // With no store owner, Failures.illegalState is called and the method returns
                // before the restart block is set.
                if (owner == null) {
                    Failures.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory factory = ViewModelFactories.forOwner(owner, composer);
                // Owners implementing ExtrasProvider supply their default extras; any other owner
                // gets EmptyViewModelExtras.INSTANCE.
                ViewModelExtras extras = owner instanceof ExtrasProvider ? ((ExtrasProvider) owner).defaultExtras() : EmptyViewModelExtras.INSTANCE;
                // Obtains the view model through FinancialReportUiKt.createViewModel from the
                // class reference, owner, factory and extras.
                currentViewModel = (DebugShipmentViewModel) FinancialReportUiKt.createViewModel(ClassReferences.of(DebugShipmentViewModel.class), owner, factory, extras, composer);
                flags = dirty & ~0x380;
            }
            composer.r();
            // The collected state feeds uiState here and is read again for the dialog flag further
            // down.
            ValueState state = FlowStates.collectAsState(currentViewModel.state, composer);
            Long boxedId = id;
            // True when the id bits in flags equal 32 or composer.i(currentViewModel) is true; the
            // non-short-circuit | means composer.i is called in both cases.
            boolean idChanged = (flags & 0x70) == 32 | composer.i(currentViewModel);
            Object effect = composer.N();
            EmptySlot empty = SlotMarkers.EMPTY;
            // Every cached object in this method follows this shape: composer.N() returns the
            // stored object, and a new one is built and passed to composer.j0 only when the check
            // is true or the stored object is SlotMarkers.EMPTY; otherwise the stored one is
            // reused.
            if (idChanged || effect == empty) {
                IdEffect newEffect = new IdEffect(2, id, currentViewModel, null);
                composer.j0(newEffect);
                effect = newEffect;
            }
            // Passes the cached IdEffect together with the boxed id to Effects.launched.
            Effects.launched(composer, (Function2) effect, boxedId);
            ShipState uiState = (ShipState) state.getValue();
            // Apart from onFinish, the remaining callbacks depend only on the view model, so each
            // change check is composer.i(currentViewModel) alone.
            boolean manualModeChanged = composer.i(currentViewModel);
            Object manualModeRef = composer.N();
            if (manualModeChanged || manualModeRef == empty) {
                // Binds setManualMode on the view model as a Function1; the JVM descriptor (Z)V
                // shows it takes one boolean and returns nothing.
                manualModeRef = new UnaryMethodReference(1, currentViewModel, DebugShipmentViewModel.class, "setManualMode", "setManualMode(Z)V", 0, 0, 18);
                composer.j0(manualModeRef);
            }
            Function1 onManualModeChange = (Function1) manualModeRef;
            boolean organizationChanged = composer.i(currentViewModel);
            Object organizationRef = composer.N();
            if (organizationChanged || organizationRef == empty) {
                // setSelectedOrganization takes an int, per its descriptor (I)V.
                UnaryMethodReference reference = new UnaryMethodReference(1, currentViewModel, DebugShipmentViewModel.class, "setSelectedOrganization", "setSelectedOrganization(I)V", 0, 0, 19);
                composer.j0(reference);
                organizationRef = reference;
            }
            Function1 onOrganizationSelect = (Function1) organizationRef;
            boolean processChanged = composer.i(currentViewModel);
            Object processRef = composer.N();
            if (processChanged || processRef == empty) {
                // processDocument takes an Android Context and a Uri, so it is wrapped as a
                // two-argument BinaryMethodReference and cast to Function2.
                processRef = new BinaryMethodReference(2, currentViewModel, DebugShipmentViewModel.class, "processDocument",
                        "processDocument(Landroid/content/Context;Landroid/net/Uri;)V", 0, 0, 9);
                composer.j0(processRef);
            }
            Function2 onProcessDocument = (Function2) processRef;
            boolean addItemChanged = composer.i(currentViewModel);
            Object addItemRef = composer.N();
            if (addItemChanged || addItemRef == empty) {
                // No-argument methods such as addItem are wrapped in NullaryMethodReference and
                // cast to Function0.
                NullaryMethodReference reference = new NullaryMethodReference(0, currentViewModel, DebugShipmentViewModel.class, "addItem", "addItem()V", 0, 0, 20);
                composer.j0(reference);
                addItemRef = reference;
            }
            Function0 onAddItem = (Function0) addItemRef;
            boolean removeItemChanged = composer.i(currentViewModel);
            Object removeItemRef = composer.N();
            if (removeItemChanged || removeItemRef == empty) {
                // removeItem takes a single ReceiptItem.
                UnaryMethodReference reference = new UnaryMethodReference(1, currentViewModel, DebugShipmentViewModel.class, "removeItem", "removeItem(Lcom/seltezo/control/domain/ReceiptItem;)V",
                        0, 0, 20);
                composer.j0(reference);
                removeItemRef = reference;
            }
            Function1 onRemoveItem = (Function1) removeItemRef;
            boolean clearItemsChanged = composer.i(currentViewModel);
            Object clearItemsRef = composer.N();
            if (clearItemsChanged || clearItemsRef == empty) {
                NullaryMethodReference reference = new NullaryMethodReference(0, currentViewModel, DebugShipmentViewModel.class, "clearItems", "clearItems()V", 0, 0, 21);
                composer.j0(reference);
                clearItemsRef = reference;
            }
            Function0 onClearItems = (Function0) clearItemsRef;
            boolean updateItemChanged = composer.i(currentViewModel);
            Object updateItemRef = composer.N();
            if (updateItemChanged || updateItemRef == empty) {
                // updateItem takes two ReceiptItem arguments, so it uses the two-argument
                // reference.
                BinaryMethodReference reference = new BinaryMethodReference(2, currentViewModel, DebugShipmentViewModel.class, "updateItem",
                        "updateItem(Lcom/seltezo/control/domain/ReceiptItem;Lcom/seltezo/control/domain/ReceiptItem;)V", 0, 0,
                        10);
                composer.j0(reference);
                updateItemRef = reference;
            }
            Function2 onUpdateItem = (Function2) updateItemRef;
            // onFinish captures onBack as well, so its check also compares the onBack bits, (flags
            // & 0xe) == 4, again with non-short-circuit |.
            boolean finishChanged = (flags & 0xe) == 4 | composer.i(currentViewModel);
            Object finishRef = composer.N();
            if (finishChanged || finishRef == empty) {
                finishRef = new BackActionLambda(currentViewModel, onBack, 0);
                composer.j0(finishRef);
            }
            Function0 onFinish = (Function0) finishRef;
            boolean saveDraftChanged = composer.i(currentViewModel);
            Object saveDraftRef = composer.N();
            if (saveDraftChanged || saveDraftRef == empty) {
                // saveDraft's descriptor shows it returns a coroutine Job; it is still exposed as
                // a Function0 like the other no-argument actions.
                JobMethodReference reference = new JobMethodReference(0, currentViewModel, DebugShipmentViewModel.class, "saveDraft", "saveDraft()Lkotlinx/coroutines/Job;", 8, 8);
                composer.j0(reference);
                saveDraftRef = reference;
            }
            Function0 onSaveDraft = (Function0) saveDraftRef;
            boolean valueChanged = composer.i(currentViewModel);
            Object valueRef = composer.N();
            if (valueChanged || valueRef == empty) {
                // onValueChange and onFieldChange both use ViewModelLambda over the same view
                // model and differ only in the second argument, 0 here and 1 below.
                valueRef = new ViewModelLambda(currentViewModel, 0);
                composer.j0(valueRef);
            }
            Function1 onValueChange = (Function1) valueRef;
            boolean itemNameChanged = composer.i(currentViewModel);
            Object itemNameRef = composer.N();
            if (itemNameChanged || itemNameRef == empty) {
                // The text callbacks for item name, counterparty name and barcode each take one
                // String, per their (Ljava/lang/String;)V descriptors.
                UnaryMethodReference reference = new UnaryMethodReference(1, currentViewModel, DebugShipmentViewModel.class, "onItemNameChange", "onItemNameChange(Ljava/lang/String;)V", 0, 0,
                        13);
                composer.j0(reference);
                itemNameRef = reference;
            }
            Function1 onItemNameChange = (Function1) itemNameRef;
            boolean counterpartyNameChanged = composer.i(currentViewModel);
            Object counterpartyNameRef = composer.N();
            if (counterpartyNameChanged || counterpartyNameRef == empty) {
                UnaryMethodReference reference = new UnaryMethodReference(1, currentViewModel, DebugShipmentViewModel.class, "onCounterpartyNameChange",
                        "onCounterpartyNameChange(Ljava/lang/String;)V", 0, 0, 14);
                composer.j0(reference);
                counterpartyNameRef = reference;
            }
            Function1 onCounterpartyNameChange = (Function1) counterpartyNameRef;
            boolean counterpartySuggestionChanged = composer.i(currentViewModel);
            Object counterpartySuggestionRef = composer.N();
            if (counterpartySuggestionChanged || counterpartySuggestionRef == empty) {
                // Suggestion clicks pass a Counterparty or a Product object, as their descriptors
                // show.
                UnaryMethodReference reference = new UnaryMethodReference(1, currentViewModel, DebugShipmentViewModel.class, "onCounterpartySuggestionClick",
                        "onCounterpartySuggestionClick(Lcom/seltezo/control/domain/Counterparty;)V", 0, 0, 15);
                composer.j0(reference);
                counterpartySuggestionRef = reference;
            }
            Function1 onCounterpartySuggestionClick = (Function1) counterpartySuggestionRef;
            boolean suggestionChanged = composer.i(currentViewModel);
            Object suggestionRef = composer.N();
            if (suggestionChanged || suggestionRef == empty) {
                UnaryMethodReference reference = new UnaryMethodReference(1, currentViewModel, DebugShipmentViewModel.class, "onSuggestionClick",
                        "onSuggestionClick(Lcom/seltezo/control/domain/Product;)V", 0, 0, 16);
                composer.j0(reference);
                suggestionRef = reference;
            }
            Function1 onSuggestionClick = (Function1) suggestionRef;
            boolean barcodeChanged = composer.i(currentViewModel);
            Object barcodeRef = composer.N();
            if (barcodeChanged || barcodeRef == empty) {
                UnaryMethodReference reference = new UnaryMethodReference(1, currentViewModel, DebugShipmentViewModel.class, "onBarcodeScanned", "onBarcodeScanned(Ljava/lang/String;)V", 0, 0,
                        17);
                composer.j0(reference);
                barcodeRef = reference;
            }
            Function1 onBarcodeScanned = (Function1) barcodeRef;
            boolean fieldChanged = composer.i(currentViewModel);
            Object fieldRef = composer.N();
            if (fieldChanged || fieldRef == empty) {
                fieldRef = new ViewModelLambda(currentViewModel, 1);
                composer.j0(fieldRef);
            }
            Function1 onFieldChange = (Function1) fieldRef;
            boolean allProductsChanged = composer.i(currentViewModel);
            Object allProductsRef = composer.N();
            if (allProductsChanged || allProductsRef == empty) {
                NullaryMethodReference reference = new NullaryMethodReference(0, currentViewModel, DebugShipmentViewModel.class, "showAllProducts", "showAllProducts()V", 0, 0, 15);
                composer.j0(reference);
                allProductsRef = reference;
            }
            Function0 onShowAllProducts = (Function0) allProductsRef;
            boolean allCounterpartiesChanged = composer.i(currentViewModel);
            Object allCounterpartiesRef = composer.N();
            if (allCounterpartiesChanged || allCounterpartiesRef == empty) {
                NullaryMethodReference reference = new NullaryMethodReference(0, currentViewModel, DebugShipmentViewModel.class, "showAllCounterparties", "showAllCounterparties()V", 0, 0, 16);
                composer.j0(reference);
                allCounterpartiesRef = reference;
            }
            Function0 onShowAllCounterparties = (Function0) allCounterpartiesRef;
            boolean fillByInnChanged = composer.i(currentViewModel);
            Object fillByInnRef = composer.N();
            if (fillByInnChanged || fillByInnRef == empty) {
                // fillCounterpartyByInn is the last cached callback and is passed straight into
                // the call below without a named local.
                NullaryMethodReference reference = new NullaryMethodReference(0, currentViewModel, DebugShipmentViewModel.class, "fillCounterpartyByInn", "fillCounterpartyByInn()V", 0, 0, 17);
                composer.j0(reference);
                fillByInnRef = reference;
            }
            // Passes the fixed string constant, uiState, onBack and the callbacks above in this
            // exact parameter order, followed by two nulls. The last argument moves the onBack
            // bits from 1-3 to 7-9 and ORs in 6: onBack bits 4 give (4 << 6) & 0x380 | 6 = 256 | 6
            // = 262.
            ReceiptScreenKt.ReceiptScreenContent("\u041e\u0442\u0433\u0440\u0443\u0437\u043a\u0430 \u0442\u043e\u0432\u0430\u0440\u0430", uiState, onBack,
                    onManualModeChange, onOrganizationSelect, onProcessDocument, onAddItem, onRemoveItem, onClearItems, onUpdateItem,
                    onFinish, onSaveDraft, onValueChange, onItemNameChange, onCounterpartyNameChange, onCounterpartySuggestionClick,
                    onSuggestionClick, onBarcodeScanned, onFieldChange, onShowAllProducts, onShowAllCounterparties,
                    (Function0) fillByInnRef, null, null, composer, flags << 6 & 0x380 | 6);
            // Reads state.getValue() afresh rather than uiState; the dialog is built only while
            // showNegativeShipmentDialog is true.
            if (((ShipState) state.getValue()).showNegativeShipmentDialog) {
                composer.Z(-431315076);
                // The cancel callback is cached like the others and passed to Dialogs.alertDialog
                // as its first argument.
                boolean cancelChanged = composer.i(currentViewModel);
                Object cancelRef = composer.N();
                if (cancelChanged || cancelRef == empty) {
                    NullaryMethodReference reference = new NullaryMethodReference(0, currentViewModel, DebugShipmentViewModel.class, "cancelNegativeShipment", "cancelNegativeShipment()V", 0, 0, 18);
                    composer.j0(reference);
                    cancelRef = reference;
                }
                Function0 onCancelNegativeShipment = (Function0) cancelRef;
                // The confirm content captures both the view model and onBack, the dismiss content
                // only the view model, and the text content reads the collected state; each is
                // made by ComposableLambdaKt.f with its own integer constant.
                ComposableLambda confirmButton = ComposableLambdaKt.f(599509162, new PairCaptureLambda(currentViewModel, 25, onBack), composer);
                ComposableLambda dismissButton = ComposableLambdaKt.f(-323658264, new SingleCaptureLambda(18, currentViewModel), composer);
                ComposableLambda text = ComposableLambdaKt.f(439074245, new StateReadLambda(state, 15), composer);
                // DialogContents.title fills the title position; the other positions get null or
                // zero values and the two trailing integers as written.
                Dialogs.alertDialog(onCancelNegativeShipment, confirmButton, null, dismissButton, null, DialogContents.title, text, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 16276);
                composer.q(false);
            } else {
                // Both branches call composer.Z with a distinct constant and end with
                // composer.q(false); keep that pairing when editing either branch.
                composer.Z(-430464405);
                composer.q(false);
            }
        } else {
            // Skip branch: nothing is built, and the passed viewModel is kept so the restart block
            // below still receives it.
            composer.T();
            currentViewModel = viewModel;
        }
        // When composer.u() returns a scope, its block becomes a RestartLambda holding this call's
        // onBack, id, view model and changed value.
        ScopeUpdate scope = composer.u();
        if (scope != null) {
            scope.block = new RestartLambda(onBack, id, currentViewModel, changed, 1);
        }
    }

    /**
     * Converts a network document into the domain EdmDocument field by field. getContent() is used
     * without a null check, so the DTO must carry content, while a missing risk analysis yields a
     * null analysis.
     */
    public static final EdmDocument toDocument(EdmDocumentDto dto) {
        long id = dto.getId();
        int organizationId = dto.getOrganizationId();
        Integer counterpartyId = dto.getCounterpartyId();
        String counterpartyName = dto.getCounterpartyName();
        String documentType = dto.getDocumentType();
        String templateId = dto.getTemplateId();
        String templateVariant = dto.getTemplateVariant();
        String documentNumber = dto.getDocumentNumber();
        String title = dto.getTitle();
        String status = dto.getStatus();
        int version = dto.getVersion();
        EdmContentDto content = dto.getContent();
        String contentTitle = content.getTitle();
        String fullText = content.getFullText();
        Iterable sections = content.getSections();
        // sizeOrDefault only sets the initial list capacity, with 10 as its fallback argument; the
        // list still grows to hold every section.
        int capacity = CollectionSizes.sizeOrDefault(sections, 10);
        ArrayList<EdmSection> sectionList = new ArrayList<>(capacity);
        // Sections keep the DTO order and copy id, title, locked flag and content; an empty
        // section list yields an empty list.
        for (EdmSectionDto sectionDto : (Iterable<EdmSectionDto>) sections) {
            String sectionId = sectionDto.getId();
            String sectionTitle = sectionDto.getTitle();
            boolean locked = sectionDto.getLocked();
            String sectionContent = sectionDto.getContent();
            sectionList.add(new EdmSection(sectionId, sectionTitle, locked, sectionContent));
        }
        // The variables map, like childDocumentIds further down, is passed on as the DTO returns
        // it rather than rebuilt.
        Map<String, String> variables = content.getVariables();
        String contentTemplateId = content.getTemplateId();
        String templateVersion = content.getTemplateVersion();
        EdmRenderedContent renderedContent = new EdmRenderedContent(contentTitle, fullText, sectionList, variables, contentTemplateId,
                templateVersion);
        EdmRiskAnalysisDto riskAnalysis = dto.getRiskAnalysis();
        EdmRiskAnalysis analysis = riskAnalysis != null ? toRiskAnalysis(riskAnalysis) : null;
        Long parentDocumentId = dto.getParentDocumentId();
        List<Long> childDocumentIds = dto.getChildDocumentIds();
        String createdAt = dto.getCreatedAt();
        String updatedAt = dto.getUpdatedAt();
        return new EdmDocument(id, organizationId, counterpartyId, counterpartyName, documentType, templateId,
                templateVariant, documentNumber, title, status, version, renderedContent, analysis, parentDocumentId,
                childDocumentIds, createdAt, updatedAt);
    }

    /**
     * Maps risks to EdmRisk(level, message), suggestions to EdmSuggestion(section, text) and
     * missing variables to EdmMissingVariable(key, label), each in source order; the score string
     * and compliance map go through as returned.
     */
    public static final EdmRiskAnalysis toRiskAnalysis(EdmRiskAnalysisDto dto) {
        String score = dto.getScore();
        Iterable risks = dto.getRisks();
        // Each list is presized from its source with 10 as the sizeOrDefault fallback; an empty
        // source gives an empty list.
        ArrayList<EdmRisk> riskList = new ArrayList<>(CollectionSizes.sizeOrDefault(risks, 10));
        for (EdmRiskDto riskDto : (Iterable<EdmRiskDto>) risks) {
            riskList.add(new EdmRisk(riskDto.getLevel(), riskDto.getMessage()));
        }
        Iterable suggestions = dto.getSuggestions();
        ArrayList<EdmSuggestion> suggestionList = new ArrayList<>(CollectionSizes.sizeOrDefault(suggestions, 10));
        for (EdmSuggestionDto suggestionDto : (Iterable<EdmSuggestionDto>) suggestions) {
            suggestionList.add(new EdmSuggestion(suggestionDto.getSection(), suggestionDto.getText()));
        }
        Iterable missingVariables = dto.getMissingVariables();
        ArrayList<EdmMissingVariable> missingVariableList = new ArrayList<>(CollectionSizes.sizeOrDefault(missingVariables, 10));
        for (EdmMissingVariableDto variableDto : (Iterable<EdmMissingVariableDto>) missingVariables) {
            missingVariableList.add(new EdmMissingVariable(variableDto.getKey(), variableDto.getLabel()));
        }
        Map<String, Boolean> compliance = dto.getCompliance();
        return new EdmRiskAnalysis(score, riskList, suggestionList, missingVariableList, compliance);
    }
}
