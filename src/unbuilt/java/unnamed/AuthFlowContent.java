/*
 * Renders one of two Compose screens from a single content object. The kind field, fixed by
 * whichever constructor ran, decides how invoke casts the shared fields back. Kind 0 holds an auth
 * state and its callbacks. It draws a column of icon, info texts and a mode title, then a loading
 * indicator, login form or step flow, then an optional subtitle and title, a primary button
 * enabled only when the input passes checks, and a secondary button. Any other kind holds document
 * and folder state, a view model and helpers, and draws tab chips that switch between a filtered
 * document list and a folders screen.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

public final class AuthFlowContent implements ComposableContent {
    /**
     * Chooses the branch in invoke: 0 takes the auth branch, and any other value takes the default
     * document/folder branch. Only the constructors set it, to 0 or 1.
     */
    public final int kind;
    /**
     * These eleven fields are shared slots whose meaning depends on kind. For example, authState
     * holds an AuthState for kind 0 but the documents state for kind 1. They are loosely typed so
     * both constructors can fill them, and invoke casts each one back. A mismatched cast throws
     * ClassCastException at runtime, so each constructor's assignments and the matching case's
     * casts must stay in step.
     */
    public final Object authState;
    public final FunctionBase onSubmit;
    public final Object onRecover;
    public final Object onRegister;
    public final Object onEnterCode;
    public final Object onResend;
    public final Object onSwitch;
    public final Object onDismiss;
    public final Object onSkip;
    public final Object onSelectStep;
    public final Object onDone;

    /**
     * Builds kind 0 content. Callbacks are stored as given and read back in case 0. There,
     * onDismiss goes to the primary button and onSkip to the secondary button outside recovery
     * mode.
     */
    public AuthFlowContent(
        AuthState authState,
        Function1 onSubmit,
        Function1 onRecover,
        Function1 onRegister,
        ActionCallback onDismiss,
        ActionCallback onSkip,
        ActionCallback onUnusedCallback,
        Function1 onEnterCode,
        Function1 onResend,
        Function1 onSwitch,
        ActionCallback onSelectStep,
        ActionCallback onDone
    ) {
        super();

        this.kind = 0;
        this.authState = authState;
        this.onSubmit = onSubmit;
        this.onRecover = onRecover;
        this.onRegister = onRegister;
        this.onDismiss = onDismiss;
        this.onSkip = onSkip;
        this.onEnterCode = onEnterCode;
        this.onResend = onResend;
        this.onSwitch = onSwitch;
        this.onSelectStep = onSelectStep;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object flagsObj) {
        // All fields are copied to locals once, up front. Each case then casts them to its own
        // types, in the same slot order that its constructor filled them.
        int caseIndex = kind;
        Unit unit = Unit.INSTANCE;
        // This sentinel is what rememberedValue yields for a slot never filled. Every remember
        // block below compares against it so its cached object is created on first composition.
        EmptyMarker empty = ComposerConstants.empty;
        Object capturedV = onDone;
        Object capturedU = onSelectStep;
        Object capturedT = onSkip;
        Object capturedS = onDismiss;
        Object capturedR = onSwitch;
        Object capturedQ = onResend;
        Object capturedP = onEnterCode;
        Object capturedO = onRegister;
        Object capturedN = onRecover;
        FunctionBase capturedM = onSubmit;
        Object capturedL = authState;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;

        switch(caseIndex) {
            case 0: {
                AuthState authState = (AuthState)capturedL;
                Function1 onSubmit = (Function1)capturedM;
                Function1 onRecover = (Function1)capturedN;
                Function1 onRegister = (Function1)capturedO;
                Function1 onEnterCode = (Function1)capturedP;
                Function1 onResend = (Function1)capturedQ;
                Function1 onSwitch = (Function1)capturedR;
                ActionCallback onDismiss = (ActionCallback)capturedS;
                ActionCallback onSkip = (ActionCallback)capturedT;
                ActionCallback onSelectStep = (ActionCallback)capturedU;
                ActionCallback onDone = (ActionCallback)capturedV;
                ComposeScope composeScope = (ComposeScope)scopeObj;
                ComposerScope composer = (ComposerScope)composerObj;
                int flags = ((Integer)flagsObj).intValue();
                // getClass() is called only for its null check: a null scope throws
                // NullPointerException here, before anything is emitted.
                composeScope.getClass();
                // The body runs unless the composer may skip it. The second argument is false only
                // when bits 0x11 of flags equal exactly 16. For example, flags 16 gives 16 and
                // lets the composer skip, while flags 17 gives 17 and forces execution. When
                // skipped, the else branch jumps to the group end.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    Modifier2 modifier = androidx.compose.foundation.layout.a.k(modifierCompanion, 24.0F);

                    // Measure policy for the outer column: 16 between children, with the auth
                    // alignment.
                    ColumnMeasurePolicy measurePolicy = ColumnLayout2.rememberColumnPolicy(new Dimension(16.0F), AlignmentSpec.authColumnAlignment, composer, 54);

                    // The key hash, composition locals and composed modifier are captured before
                    // the node starts, because they are applied to it right after it is created or
                    // reused.
                    int compoundKey = composer.compoundKeyHash;
                    ComposeNode localMap = composer.currentCompositionLocalMap();
                    Modifier2 composedModifier = ProducerUtilsKt.composeWithGroup(composer, modifier);
                    ComposeBlocks.instance.getClass();

                    DefaultValueFactory constructor = ComposeNodeSlots.constructor;
                    // Opens the column node. On first composition (inserting) a node is built from
                    // the constructor factory; otherwise the existing node is reused. The setters
                    // below must follow this call, or they would have no node to target.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }


                    NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                    ComposeNodeSetter.set(composer, setMeasurePolicy, measurePolicy);
                    ComposeNodeSetter.set(composer, ComposeNodeSlots.setCompositionLocalMap, localMap);
                    NodeSetter setCompositeKeyHash = ComposeNodeSlots.setCompositeKeyHash;
                    // The key hash is written only when the node is new or the slot's remembered
                    // value differs from it. For example, a reused node whose slot already holds
                    // the same hash skips updateNode entirely.
                    if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compoundKey)) {
                        ComposeRecomposer.updateNode(compoundKey, composer, compoundKey, setCompositeKeyHash);
                    }

                    ComposeNodeSetter.set(composer, ComposeNodeSlots.setModifier, composedModifier);
                    // First child is an icon given weight 1.2 inside the column.
                    Icons.Icon(androidx.compose.foundation.layout.a.n(WeightModifiers.weight(modifierCompanion, 1.2F), 0.0F, 0.0F, 0.0F, 8.0F, 7), composer, 6);

                    TextStyle body = AppTheme.typography(composer).body;
                    FontWeight fontWeight = FontWeight.Bold;
                    // A bold fixed label in body style and primary colour, followed by a caption
                    // in secondary colour.
                    ComposeTextKt.Text("v2.83", null, AppTheme.colors(composer).textPrimary, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, body, composer, 196608, 0, 65498);
                    TextStyle caption = AppTheme.typography(composer).caption;
                    ComposeTextKt.Text("Если номер выше другой — это старый APK. Удалите Example App и установите с app.example", null, AppTheme.colors(composer).textSecondary, 0L, null, 0L, new TextLambda(3), 0L, 0, false, 0, 0, caption, composer, 6, 0, 65018);
                    boolean isRecovery = authState.isRecovery;
                    int stepIndex = authState.step;
                    boolean isRegistration = authState.isRegistration;
                    // Picks the mode title. The recovery flag wins over the registration flag, and
                    // the third string is used only when neither is set. For example, with both
                    // flags true the recovery title is shown.
                    ComposeTextKt.Text(
                        isRecovery ? "Восстановление пароля"
                            : isRegistration ? "Регистрация"
                                : "Вход в систему",
                        null, 0L, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, AppTheme.typography(composer).title, composer, 196608, 0, 65502);
                    // Each branch wraps its content in a replace group with its own key. Switching
                    // between loading, login form and step flow therefore replaces the old slots
                    // instead of reusing them for different content.
                    if (authState.isLoading) {
                        composer.startReplaceGroup(938003281);
                        AppTheme.loadingIndicator(androidx.compose.foundation.layout.c.k(modifierCompanion, 100.0F), composer, 6);
                        composer.endGroup(false);
                    } else {
                        // Plain login, meaning neither registration nor recovery, shows the form
                        // with only the submit, recover and register callbacks. The remaining
                        // callbacks reach only the step flow.
                        if (!isRegistration && !isRecovery) {
                            composer.startReplaceGroup(938169441);
                            AppTheme.authForm(authState, onSubmit, onRecover, onRegister, composer, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(938335229);
                            // Boxes the current step index for the stepper's first argument.
                            Integer currentStep = Integer.valueOf(stepIndex);
                            // The stepper's callback has no inputs to watch, so it is created once
                            // for this slot and never rebuilt.
                            Object stepCallback = composer.rememberedValue();
                            if (stepCallback == empty) {
                                stepCallback = new ConfigAction(19);
                                composer.updateRememberedValue(stepCallback);
                            }

                            // Step flow keyed "AuthSteps". Its content lambda captures the auth
                            // state and the submit, enter-code, recover, resend, switch,
                            // select-step and done callbacks. onDismiss and onSkip stay with the
                            // buttons below.
                            StepperComposable.Stepper(currentStep, null, ((Function1)stepCallback), null, "AuthSteps", null, ComposableLambdas.composableLambda(-1608738412, new ButtonRowLambda(authState, onSubmit, onEnterCode, onRecover, onResend, onSwitch, onSelectStep, onDone), composer), composer, 1597824);
                            composer.endGroup(false);
                        }
                    }

                    // Optional subtitle. A null value still opens and closes an empty group, keyed
                    // one below the non-null key, so the slot structure stays stable as the text
                    // appears and disappears.
                    String subtitle = authState.subtitle;
                    if (subtitle == null) {
                        composer.startReplaceGroup(939670026);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(939670027);
                        long textPrimary = AppTheme.colors(composer).textPrimary;
                        TextStyle label = AppTheme.typography(composer).label;
                        ComposeTextKt.Text(subtitle, null, textPrimary, 0L, null, 0L, new TextLambda(3), 0L, 0, false, 0, 0, label, composer, 0, 0, 65018);
                        composer.endGroup(false);
                    }

                    // Same pattern for the title line, drawn in tertiary colour.
                    String title = authState.title;
                    if (title == null) {
                        composer.startReplaceGroup(939882252);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(939882253);
                        long textTertiary = AppTheme.colors(composer).textTertiary;
                        TextStyle label2 = AppTheme.typography(composer).label;
                        ComposeTextKt.Text(title, null, textTertiary, 0L, null, 0L, new TextLambda(3), 0L, 0, false, 0, 0, label2, composer, 0, 0, 65018);
                        composer.endGroup(false);
                    }

                    Modifier2 buttonModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.a, 50.0F);
                    String password = authState.password;
                    // Primary button, given onDismiss as its first argument. The enabled
                    // expression reduces to canSubmit && !isSubmitting. In plain login, canSubmit
                    // needs a non-empty login and password. In registration or recovery it needs
                    // step 2, a password of at least 6 characters, and a password equal to
                    // confirmPassword. For example, registration at step 2 with password and
                    // confirmation both "abc123" enables it; the same input at step 1, or while
                    // submitting, disables it.
                    IconButtonSlot.button(onDismiss, buttonModifier, !(!isRegistration && !isRecovery ? (!StringUtils.isNullOrEmpty(authState.login) ? !StringUtils.isNullOrEmpty(password) : false) : stepIndex == 2 && password.length() >= 6 && Objects2.areEqual(password, authState.confirmPassword)) || authState.isSubmitting ? false : true, ((ButtonStyle)composer.consume(LocalButtonStyle.compositionLocal)).contentColor, null, null, null, null, null, ComposableLambdas.composableLambda(-1919115370, new AuthScreenLambda(authState, 1), composer), composer, 805306416, 496);
                    // In recovery mode the secondary button calls a wrapper around onRegister,
                    // rebuilt whenever onRegister changes. Otherwise it calls onSkip, with content
                    // built from the auth state.
                    if (isRecovery) {
                        composer.startReplaceGroup(941161220);
                        boolean changed = composer.changed(onRegister);
                        Object function0View = composer.rememberedValue();
                        if (changed || function0View == empty) {
                            function0View = new FunctionDelegate(1, onRegister);
                            composer.updateRememberedValue(function0View);
                        }

                        IconButtonSlot.iconButton(((ActionCallback)function0View), null, false, null, null, null, null, DocumentScreensKt.SheetSlot, composer, 805306368, 510);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(941350909);
                        IconButtonSlot.iconButton(onSkip, null, false, null, null, null, null, ComposableLambdas.composableLambda(2068201086, new AuthScreenLambda(authState, 2), composer), composer, 805306368, 510);
                        composer.endGroup(false);
                    }

                    // Emits an empty group, then endGroup(true) closes the column node opened
                    // above.
                    composer.startReplaceGroup(942323100);
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    // Skipped: the composer keeps this group's previous output unchanged.
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            // Kind 1, the documents/folders screen. The casts mirror the second constructor:
            // authState is read as the documents state, onSwitch as the selected-tab string state,
            // and onDismiss as the folder UI state.
            default: {
                StateReader layoutState = (StateReader)capturedL;
                Function2 onDocumentSelected = (Function2)capturedM;
                DocumentSource2 documentSource = (DocumentSource2)capturedN;
                FolderBrowserViewModel viewModel = (FolderBrowserViewModel)capturedO;
                CoroutineScope coroutineScope = (CoroutineScope)capturedP;
                Context context = (Context)capturedQ;
                MutableLayoutState stateB = (MutableLayoutState)capturedR;
                StateReader stateA = (StateReader)capturedS;
                MutableLayoutState stateZ = (MutableLayoutState)capturedT;
                MutableLayoutState stateY = (MutableLayoutState)capturedU;
                MutableLayoutState statePage = (MutableLayoutState)capturedV;
                LayoutScope scope = (LayoutScope)scopeObj;
                ComposerScope composer = (ComposerScope)composerObj;
                int flags = ((Integer)flagsObj).intValue();
                scope.getClass();
                // If the caller left bits 6 unset, they are filled from whether scope changed: 4
                // if it did, 2 if not. For example, incoming flags 16 with an unchanged scope
                // become 18, and (18 & 0x13) == 18 lets the body be skipped. A changed scope gives
                // 20, whose masked value 16 forces execution.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }

                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    Modifier2 modifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.a.j(modifierCompanion, scope).k(androidx.compose.foundation.layout.c.c), 16.0F);
                    // The outer column uses the shared spacing and screen alignment. It is emitted
                    // in the same create-or-reuse and setter order as in case 0.
                    ColumnMeasurePolicy measurePolicy = ColumnLayout2.rememberColumnPolicy(ReceiptScreens.spacing, AlignmentSpec.screenColumnAlignment, composer, 0);
                    int compoundKey = composer.compoundKeyHash;
                    ComposeNode localMap = composer.currentCompositionLocalMap();
                    Modifier2 composedModifier = ProducerUtilsKt.composeWithGroup(composer, modifier);
                    ComposeBlocks.instance.getClass();

                    DefaultValueFactory constructor = ComposeNodeSlots.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                    ComposeNodeSetter.set(composer, setMeasurePolicy, measurePolicy);
                    ComposeNodeSetter.set(composer, ComposeNodeSlots.setCompositionLocalMap, localMap);
                    NodeSetter setCompositeKeyHash = ComposeNodeSlots.setCompositeKeyHash;
                    if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compoundKey)) {
                        ComposeRecomposer.updateNode(compoundKey, composer, compoundKey, setCompositeKeyHash);
                    }

                    NodeSetter setModifier = ComposeNodeSlots.setModifier;
                    ComposeNodeSetter.set(composer, setModifier, composedModifier);
                    Dimension spacing8 = new Dimension(8.0F);
                    Alignment alignment = AlignmentSpec.chipRowAlignment;
                    // Inner layout for the two tab chips, 8 apart with chip-row alignment. It is
                    // opened as its own node and closed after the chips.
                    ColumnLayout rowLayout = BoxLayoutHelper.rememberColumnLayout(spacing8, alignment, composer, 6);
                    int rowKeyHash = composer.compoundKeyHash;
                    ComposeNode localMap2 = composer.currentCompositionLocalMap();
                    Modifier2 modifier2 = ProducerUtilsKt.composeWithGroup(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    ComposeNodeSetter.set(composer, setMeasurePolicy, rowLayout);
                    ComposeNodeSetter.set(composer, ComposeNodeSlots.setCompositionLocalMap, localMap2);
                    if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        ComposeRecomposer.updateNode(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
                    }

                    ComposeNodeSetter.set(composer, setModifier, modifier2);
                    // The tab state holds a string, and the first chip is selected when it equals
                    // "warehouse". Its click action captures the view model and the tab state, and
                    // is rebuilt only when the view model instance changes.
                    boolean warehouse = Objects2.areEqual((String)stateB.getValue(), "warehouse");
                    boolean changed = composer.changedInstance(viewModel);
                    Object onWarehouseTab = composer.rememberedValue();
                    if (changed || onWarehouseTab == empty) {
                        onWarehouseTab = new DispatchAction(viewModel, 11, stateB);
                        composer.updateRememberedValue(onWarehouseTab);
                    }

                    ButtonComposable.SelectableChip(warehouse, ((ActionCallback)onWarehouseTab), TabLabels.warehouseLabel, null, false, null, null, null, null, null, null, composer, 384, 4088);
                    // The second chip is selected when the tab equals "folders". Its action is
                    // built from the tab state alone and is never rebuilt.
                    boolean folders = Objects2.areEqual((String)stateB.getValue(), "folders");
                    Object onFoldersTab = composer.rememberedValue();
                    if (onFoldersTab == empty) {
                        onFoldersTab = new SetValueAction(stateB, 13);
                        composer.updateRememberedValue(onFoldersTab);
                    }

                    ButtonComposable.SelectableChip(folders, ((ActionCallback)onFoldersTab), TabLabels.foldersLabel, null, false, null, null, null, null, null, null, composer, 432, 4088);
                    // endGroup(true) closes the chip-row node, so the spacer below belongs to the
                    // outer column.
                    composer.endGroup(true);
                    SpacerComposable.Spacer(composer, androidx.compose.foundation.layout.c.e(modifierCompanion, 12.0F));
                    // Any tab value not equal to "warehouse", including "folders", falls through
                    // to the folders branch.
                    if (Objects2.areEqual((String)stateB.getValue(), "warehouse")) {
                        composer.startReplaceGroup(596506131);
                        // The warehouse branch opens another row node for the filter chips, with
                        // the same emission order.
                        ColumnLayout rowLayout2 = BoxLayoutHelper.rememberColumnLayout(new Dimension(8.0F), alignment, composer, 6);
                        int filterRowKeyHash = composer.compoundKeyHash;
                        ComposeNode localMap3 = composer.currentCompositionLocalMap();
                        Modifier2 modifier3 = ProducerUtilsKt.composeWithGroup(composer, modifierCompanion);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }

                        ComposeNodeSetter.set(composer, setMeasurePolicy, rowLayout2);
                        ComposeNodeSetter.set(composer, ComposeNodeSlots.setCompositionLocalMap, localMap3);
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), filterRowKeyHash)) {
                            ComposeRecomposer.updateNode(filterRowKeyHash, composer, filterRowKeyHash, setCompositeKeyHash);
                        }

                        ComposeNodeSetter.set(composer, setModifier, modifier3);
                        composer.startReplaceGroup(-1272131535);
                        // Three fixed filters, each a key and a label, with keys "all", "draft"
                        // and "posted". A chip is selected when the documents state's filter
                        // equals its key. Its click action is cached per chip in loop order and
                        // rebuilt when the document source or that chip's key changes.
                        Iterator filters = CollectionUtils.listOf(new TopProduct[]{new TopProduct("all", "\u0412\u0441\u0435"), new TopProduct("draft", "\u0427\u0435\u0440\u043D\u043E\u0432\u0438\u043A\u0438"), new TopProduct("posted", "\u041F\u0440\u043E\u0432\u0435\u0434\u0451\u043D\u043D\u044B\u0435")}).iterator();
                        while (filters.hasNext()) {
                            TopProduct item = (TopProduct)filters.next();
                            String filterKey = (String)item.key;
                            String productLabel = (String)item.label;
                            boolean selectedFilter = Objects2.areEqual(((DocumentsState)layoutState.getValue()).filter, filterKey);
                            // Bitwise | rather than || makes both changed() calls run every time.
                            // Each call reads and updates its own slot, so short-circuiting would
                            // shift the slots that later reads land on.
                            boolean changedFilter = composer.changedInstance(documentSource) | composer.changed(filterKey);
                            Object onFilterSelected = composer.rememberedValue();
                            if (changedFilter || onFilterSelected == empty) {
                                onFilterSelected = new DispatchAction(documentSource, 12, filterKey);
                                composer.updateRememberedValue(onFilterSelected);
                            }

                            ButtonComposable.SelectableChip(selectedFilter, ((ActionCallback)onFilterSelected), ComposableLambdas.composableLambda(-139882589, new LabelContent(productLabel, 9), composer), null, false, null, null, null, null, null, null, composer, 384, 4088);
                        }

                        composer.endGroup(false);
                        // Ends the loop's group, then closes the filter row node.
                        composer.endGroup(true);
                        SpacerComposable.Spacer(composer, androidx.compose.foundation.layout.c.e(modifierCompanion, 12.0F));
                        // An empty document list shows a plain text in the empty-state typography
                        // instead of the list.
                        if (((DocumentsState)layoutState.getValue()).documents.isEmpty()) {
                            composer.startReplaceGroup(597022777);
                            ComposeTextKt.Text("Нет документов", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography)composer.consume(LocalTypography.compositionLocal)).emptyState, composer, 6, 0, 65534);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(597151489);
                            Dimension spacing8b = new Dimension(8.0F);
                            // The list's lambda is rebuilt when the documents state, the selection
                            // callback or the document source changes. The | rule applies here
                            // too, so all three checks always run.
                            boolean changedToggle = composer.changed(layoutState) | composer.changed(onDocumentSelected) | composer.changedInstance(documentSource);
                            Object scopedValue = composer.rememberedValue();
                            if (changedToggle || scopedValue == empty) {
                                scopedValue = new TaskDispatcher(layoutState, onDocumentSelected, documentSource, 6);
                                composer.updateRememberedValue(scopedValue);
                            }

                            // No document collection is passed here directly; the lambda is what
                            // carries the documents state, the selection callback and the source.
                            DocumentListComposable.documentList(null, null, null, false, spacing8b, null, null, false, ((Function1)scopedValue), composer, 24576, 239);
                            composer.endGroup(false);
                        }

                        composer.endGroup(false);
                    } else {
                        // Folders branch: reads the folder UI state and caches each callback for
                        // the folders screen. The method references to the view model's onQuery,
                        // openFolder, closeFolder, unlock and clearMessage, and the two
                        // SelectionLambda actions, are rebuilt when the view model instance
                        // changes. The two ContextActionLambda actions also watch the coroutine
                        // scope and the context.
                        composer.startReplaceGroup(597819787);
                        UiState2 uiState = (UiState2)stateA.getValue();
                        boolean changedQuery = composer.changedInstance(viewModel);
                        Object queryReference = composer.rememberedValue();
                        if (changedQuery || queryReference == empty) {
                            queryReference = new CounterpartyCallback(1, viewModel, FolderBrowserViewModel.class, "onQuery", "onQuery(Ljava/lang/String;)V", 0, 0, 20);
                            composer.updateRememberedValue(queryReference);
                        }

                        Function1 onQuery = (Function1)((FunctionReference2)queryReference);
                        boolean changedOpenFolder = composer.changedInstance(viewModel);
                        Object openFolderReference = composer.rememberedValue();
                        if (changedOpenFolder || openFolderReference == empty) {
                            openFolderReference = new CounterpartyCallback(1, viewModel, FolderBrowserViewModel.class, "openFolder", "openFolder(J)V", 0, 0, 21);
                            composer.updateRememberedValue(openFolderReference);
                        }

                        Function1 onOpenFolder = (Function1)((FunctionReference2)openFolderReference);
                        boolean changedCloseFolder = composer.changedInstance(viewModel);
                        Object closeFolderReference = composer.rememberedValue();
                        if (changedCloseFolder || closeFolderReference == empty) {
                            closeFolderReference = new ReferenceLambda(0, viewModel, FolderBrowserViewModel.class, "closeFolder", "closeFolder()V", 0, 0, 24);
                            composer.updateRememberedValue(closeFolderReference);
                        }

                        ActionCallback onCloseFolder = (ActionCallback)((FunctionReference2)closeFolderReference);
                        Object editFolderAction = composer.rememberedValue();
                        if (editFolderAction == empty) {
                            // The edit action captures stateZ and stateY. Like the three
                            // SetValueAction entries on statePage below, with codes 10, 11 and 12,
                            // it is created once and never rebuilt.
                            editFolderAction = new DispatchLambda2(stateZ, 11, stateY);
                            composer.updateRememberedValue(editFolderAction);
                        }

                        Function1 onEditFolder = (Function1)editFolderAction;
                        boolean changedRefresh = composer.changedInstance(viewModel);
                        Object refreshAction = composer.rememberedValue();
                        if (changedRefresh || refreshAction == empty) {
                            refreshAction = new SelectionLambda(viewModel, 0);
                            composer.updateRememberedValue(refreshAction);
                        }

                        Function1 onRefresh = (Function1)refreshAction;
                        boolean changedOpenDocument = composer.changedInstance(coroutineScope) | composer.changedInstance(viewModel) | composer.changedInstance(context);
                        Object openDocumentAction = composer.rememberedValue();
                        if (changedOpenDocument || openDocumentAction == empty) {
                            openDocumentAction = new ContextActionLambda(coroutineScope, viewModel, context, 0);
                            composer.updateRememberedValue(openDocumentAction);
                        }

                        Function1 onOpenDocument = (Function1)openDocumentAction;
                        boolean changedShowDocument = composer.changedInstance(coroutineScope) | composer.changedInstance(viewModel) | composer.changedInstance(context);
                        Object showDocumentAction = composer.rememberedValue();
                        if (changedShowDocument || showDocumentAction == empty) {
                            showDocumentAction = new ContextActionLambda(coroutineScope, viewModel, context, 1);
                            composer.updateRememberedValue(showDocumentAction);
                        }

                        Function1 onShowDocument = (Function1)showDocumentAction;
                        boolean changedAddDocument = composer.changedInstance(viewModel);
                        Object addDocumentAction = composer.rememberedValue();
                        if (changedAddDocument || addDocumentAction == empty) {
                            addDocumentAction = new SelectionLambda(viewModel, 1);
                            composer.updateRememberedValue(addDocumentAction);
                        }

                        Function1 onAddDocument = (Function1)addDocumentAction;
                        boolean changedUnlock = composer.changedInstance(viewModel);
                        Object unlockReference = composer.rememberedValue();
                        if (changedUnlock || unlockReference == empty) {
                            unlockReference = new CounterpartyCallback(1, viewModel, FolderBrowserViewModel.class, "unlock", "unlock(Ljava/lang/String;)V", 0, 0, 19);
                            composer.updateRememberedValue(unlockReference);
                        }

                        Function1 onUnlock = (Function1)((FunctionReference2)unlockReference);
                        Object backAction = composer.rememberedValue();
                        if (backAction == empty) {
                            backAction = new SetValueAction(statePage, 10);
                            composer.updateRememberedValue(backAction);
                        }

                        ActionCallback onBack = (ActionCallback)backAction;
                        Object renameAction = composer.rememberedValue();
                        if (renameAction == empty) {
                            renameAction = new SetValueAction(statePage, 11);
                            composer.updateRememberedValue(renameAction);
                        }

                        ActionCallback onRename = (ActionCallback)renameAction;
                        Object menuAction = composer.rememberedValue();
                        if (menuAction == empty) {
                            menuAction = new SetValueAction(statePage, 12);
                            composer.updateRememberedValue(menuAction);
                        }

                        ActionCallback onMenu = (ActionCallback)menuAction;
                        boolean changedMessage = composer.changedInstance(viewModel);
                        Object onClearMessage = composer.rememberedValue();
                        if (changedMessage || onClearMessage == empty) {
                            onClearMessage = new ReferenceLambda(0, viewModel, FolderBrowserViewModel.class, "clearMessage", "clearMessage()V", 0, 0, 23);
                            composer.updateRememberedValue(onClearMessage);
                        }

                        // The UI state and the cached callbacks go to the folders screen in this
                        // order, with a null modifier and 24576 as the flags.
                        FileBrowserComponents.FoldersScreen(uiState, onQuery, onOpenFolder, onCloseFolder, onEditFolder, onRefresh, onOpenDocument, onShowDocument, onAddDocument, onUnlock, onBack, onRename, onMenu, ((ActionCallback)((FunctionReference2)onClearMessage)), null, composer, 24576);
                        composer.endGroup(false);
                    }

                    // Closes the outer column node.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
        }
    }

    /**
     * Builds kind 1 content by packing document-screen inputs into the same fields. documentsState
     * goes into authState and onDocumentSelected into onSubmit. The source, view model, coroutine
     * scope and context fill onRecover through onResend. selectedTab goes into onSwitch and
     * folderState into onDismiss. stateZ, stateY and statePage fill onSkip, onSelectStep and
     * onDone.
     */
    public AuthFlowContent(
        MutableLayoutState documentsState,
        Function2 onDocumentSelected,
        DocumentSource2 documentSource,
        FolderBrowserViewModel viewModel,
        CoroutineScope coroutineScope,
        Context context,
        MutableLayoutState selectedTab,
        MutableLayoutState folderState,
        MutableLayoutState stateZ,
        MutableLayoutState stateY,
        MutableLayoutState statePage
    ) {
        super();

        this.kind = 1;
        this.authState = documentsState;
        this.onSubmit = onDocumentSelected;
        this.onRecover = documentSource;
        this.onRegister = viewModel;
        this.onEnterCode = coroutineScope;
        this.onResend = context;
        this.onSwitch = selectedTab;
        this.onDismiss = folderState;
        this.onSkip = stateZ;
        this.onSelectStep = stateY;
        this.onDone = statePage;
    }
}
