/*
 * Two composable entry points for receipt screens. ReceiptRoute remembers a SourceHolder and a
 * callback bound to it, then passes them with the top view's state to ReceiptSourceSheet.
 * ReceiptEditorScreen gets a FormViewModel, from its argument or from the current
 * ViewModelStoreOwner, collects its state and starts a load keyed by templateId. It then hands
 * ReceiptScreenContent one remembered callback per view-model action. Both functions compute
 * change bits from their arguments to decide whether the body can be skipped, and both give the
 * scope returned by endRestartGroup a block that captures their arguments.
 */
package unnamed;

public abstract class ReceiptScreenKt {
    /**
     * The int i carries change bits from the caller in groups of three: bits 1-3 for topView and
     * bits 4-6 for navItemsState, with bit 0 taking part in the skip test below.
     */
    public static final void ReceiptRoute(final TopView topView, final NavItemsState navItemsState, Composer composer, final int i) {
        int i2;
        composer.startRestartGroup(-1985516685);
        // When the caller left topView's group unset (i & 6 is 0), the composer is asked directly;
        // 4 records a changed argument and 2 an unchanged one. The same scheme uses 32 and 16 for
        // navItemsState.
        if ((i & 6) == 0) {
            i2 = (composer.changed(topView) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(navItemsState) ? 32 : 16;
        }
        // The mask 19 keeps bit 0 and the low bit of each parameter's group, and the result is 18
        // only when both arguments are unchanged and bit 0 is clear. For example, i = 0 with
        // neither argument changed gives i2 = 2 | 16 = 18, so a skipping composer jumps over the
        // body.
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Remembered slots are read back by position, so these two reads must stay in this
            // order and both run on every pass that is not skipped. Empty marks a slot that was
            // never written, so the SourceHolder and the callback are each created once and reused
            // after that.
            Object rememberedSource = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (rememberedSource == empty) {
                rememberedSource = new SourceHolder();
                composer.updateRememberedValue(rememberedSource);
            }
            SourceHolder source = (SourceHolder) rememberedSource;
            Object rememberedCallback = composer.rememberedValue();
            if (rememberedCallback == empty) {
                // Not keyed on any argument, so the callback keeps the first SourceHolder for as
                // long as this call site stays in composition.
                rememberedCallback = new ScopeHolder(7, source);
                composer.updateRememberedValue(rememberedCallback);
            }
            // The SourceStepLambda is built anew on every pass. The last argument shifts
            // navItemsState's group (bits 4-6) left by 12 into bits 16-18, the group of the sixth
            // parameter, where navItemsState is passed. It then ORs in 54 = 6 | 48, which fills
            // the groups of the first two arguments, the remembered source and the remembered
            // callback.
            RandomIntKt.ReceiptSourceSheet(source, (ActionCallback) rememberedCallback, new SourceStepLambda(topView, 1, source), null, topView.getState(), navItemsState, composer, ((i2 << 12) & 458752) | 54);
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Set on both the skipped path and the full path; the ComposeLambda2 holds topView,
            // navItemsState and the caller's original i.
            endRestartGroup.block = new ComposeLambda2(topView, navItemsState, i, 4);
        }
    }

    public static final void ReceiptEditorScreen(ActionCallback onBackClick, long templateId, FormViewModel reqLens, Composer composer, int i) {
        FormViewModel formViewModel;
        composer.startRestartGroup(1277918083);
        // Here 128 is ORed in unconditionally, putting into reqLens's group (bits 7-9) the same
        // pattern an unchanged argument gets (2 << 6). The groups for onBackClick and templateId
        // come from composer.changed, as in the function above.
        int i2 = ((composer.changed(onBackClick) ? 4 : 2) | i | (composer.changed(templateId) ? 32 : 16)) | 128;
        // The second argument is false only when i2 & 147 equals 146, meaning bit 0 is clear and
        // the three groups hold 2, 16 and 128. For example, i = 0 with onBackClick and templateId
        // unchanged gives 2 | 16 | 128 = 146.
        if (composer.Q(i2 & 1, (i2 & 147) != 146)) {
            composer.startDefaults();
            // When bit 0 of the incoming i is set and the composer reports its defaults as valid,
            // reqLens is used as given and the defaults group is skipped; otherwise a view model
            // is resolved.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                // -897 is ~896, so this clears bits 7-9, the reqLens group that was filled in
                // before the view model was known.
                i2 &= -897;
                formViewModel = reqLens;
                composer.skipToGroupEnd();
            } else {
                ViewModelStoreOwner owner = ViewModelOwnerLocal.current(composer);
                // Without an owner there is nothing to create a view model from; the function
                // returns right after Failures.fail, so nothing below it runs.
                if (owner != null) {
                    ViewModelExtras extras = DefaultExtras.defaultExtras(owner, composer);
                    // An owner that provides its own factory through HasDefaultFactory has that
                    // factory used; any other owner falls back to
                    // ViewModelFactoryDefaults.DefaultFactory.
                    ViewModelFactory factory = owner instanceof HasDefaultFactory ? ((HasDefaultFactory) owner).getDefaultFactory() : ViewModelFactoryDefaults.DefaultFactory;
                    formViewModel = (FormViewModel) FinancialReportUiKt.createViewModel(Reflection.getOrCreateKotlinClass(FormViewModel.class), owner, extras, factory, composer);
                    i2 &= -897;
                } else {
                    Failures.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
            }
            composer.endDefaults();
            // uiState.getValue() below reads the ReceiptState collected from formViewModel.state
            // on this pass.
            ObservedState uiState = ComposeStateKt.collectAsState(formViewModel.state, composer);
            Long j = templateId;
            // The mask 112 keeps templateId's bits 4-6, and 32 means changed, so the load effect
            // is rebuilt when templateId or the view model changes. The non-short-circuit |
            // evaluates both sides, so composer.changed runs on every pass and the sequence of
            // remembered slots stays the same.
            boolean templateChanged = (i2 & 112) == 32 | composer.changed(formViewModel);
            Object effect = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (templateChanged || effect == empty) {
                LoadTemplateEffect loadTemplateEffect = new LoadTemplateEffect(1, templateId, formViewModel, null);
                composer.updateRememberedValue(loadTemplateEffect);
                effect = loadTemplateEffect;
            }
            // The boxed templateId is passed as the effect's key, and the LoadTemplateEffect
            // carries the same templateId together with the view model.
            EffectKt.LaunchedEffect(composer, (Function2) effect, j);
            ReceiptState receiptState = (ReceiptState) uiState.getValue();
            // Each callback from here on gets its own remembered slot and is rebuilt only when
            // formViewModel differs from the last pass or the slot is still Empty. The screen
            // therefore receives the same callback objects on every recomposition with the same
            // view model.
            boolean manualModeChanged = composer.changed(formViewModel);
            Object manualModeValue = composer.rememberedValue();
            if (manualModeChanged || manualModeValue == empty) {
                // Each reference names a FormViewModel member and its JVM descriptor; (Z)V is a
                // method that takes a boolean and returns void, and (I)V below is one that takes
                // an int.
                MutablePropertyReference1FacetType reflectWrapper = new MutablePropertyReference1FacetType(1, formViewModel, FormViewModel.class, "setManualMode", "setManualMode(Z)V", 0, 0, 10);
                composer.updateRememberedValue(reflectWrapper);
                manualModeValue = reflectWrapper;
            }
            ValueCallback manualModeCallback = (ValueCallback) ((FunctionProperty) manualModeValue);
            boolean orgChanged = composer.changed(formViewModel);
            Object orgValue = composer.rememberedValue();
            if (orgChanged || orgValue == empty) {
                MutablePropertyReference1FacetType reflectWrapper2 = new MutablePropertyReference1FacetType(1, formViewModel, FormViewModel.class, "setSelectedOrganization", "setSelectedOrganization(I)V", 0, 0, 11);
                composer.updateRememberedValue(reflectWrapper2);
                orgValue = reflectWrapper2;
            }
            ValueCallback orgCallback = (ValueCallback) ((FunctionProperty) orgValue);
            boolean documentChanged = composer.changed(formViewModel);
            Object documentValue = composer.rememberedValue();
            if (documentChanged || documentValue == empty) {
                MethodReference2 processDocumentReference = new MethodReference2(2, formViewModel, FormViewModel.class, "processDocument", "processDocument(Landroid/content/Context;Landroid/net/Uri;)V", 0, 0, 5);
                composer.updateRememberedValue(processDocumentReference);
                documentValue = processDocumentReference;
            }
            Function2 documentCallback = (Function2) ((FunctionProperty) documentValue);
            boolean addItemChanged = composer.changed(formViewModel);
            Object addItemValue = composer.rememberedValue();
            if (addItemChanged || addItemValue == empty) {
                addItemValue = new MethodReference0(0, formViewModel, FormViewModel.class, "addItem", "addItem()V", 0, 0, 12);
                composer.updateRememberedValue(addItemValue);
            }
            // Zero-argument actions such as addItem are wrapped as MethodReference0 and used as
            // ActionCallback, while the two-argument ones (processDocument, updateItem) use
            // MethodReference2 and are used as Function2.
            ActionCallback addItemCallback = (ActionCallback) ((FunctionProperty) addItemValue);
            boolean removeItemChanged = composer.changed(formViewModel);
            Object removeItemValue = composer.rememberedValue();
            if (removeItemChanged || removeItemValue == empty) {
                MutablePropertyReference1FacetType reflectWrapper3 = new MutablePropertyReference1FacetType(1, formViewModel, FormViewModel.class, "removeItem", "removeItem(Lcom/seltezo/control/domain/ReceiptItem;)V", 0, 0, 12);
                composer.updateRememberedValue(reflectWrapper3);
                removeItemValue = reflectWrapper3;
            }
            ValueCallback removeItemCallback = (ValueCallback) ((FunctionProperty) removeItemValue);
            boolean clearItemsChanged = composer.changed(formViewModel);
            Object clearItemsValue = composer.rememberedValue();
            if (clearItemsChanged || clearItemsValue == empty) {
                MethodReference0 clearItemsReference = new MethodReference0(0, formViewModel, FormViewModel.class, "clearItems", "clearItems()V", 0, 0, 13);
                composer.updateRememberedValue(clearItemsReference);
                clearItemsValue = clearItemsReference;
            }
            ActionCallback clearItemsCallback = (ActionCallback) ((FunctionProperty) clearItemsValue);
            boolean updateItemChanged = composer.changed(formViewModel);
            Object updateItemValue = composer.rememberedValue();
            if (updateItemChanged || updateItemValue == empty) {
                MethodReference2 updateItemReference = new MethodReference2(2, formViewModel, FormViewModel.class, "updateItem", "updateItem(Lcom/seltezo/control/domain/ReceiptItem;Lcom/seltezo/control/domain/ReceiptItem;)V", 0, 0, 6);
                composer.updateRememberedValue(updateItemReference);
                updateItemValue = updateItemReference;
            }
            Function2 updateItemCallback = (Function2) ((FunctionProperty) updateItemValue);
            // This is the only callback keyed on onBackClick as well: (i2 & 14) == 4 holds when
            // onBackClick's group shows changed. DispatchAction captures both the view model and
            // onBackClick, so a new onBackClick needs a new action.
            boolean onSaveClickChanged = (i2 & 14) == 4 | composer.changed(formViewModel);
            Object onSaveClickValue = composer.rememberedValue();
            if (onSaveClickChanged || onSaveClickValue == empty) {
                onSaveClickValue = new DispatchAction(formViewModel, 27, onBackClick);
                composer.updateRememberedValue(onSaveClickValue);
            }
            ActionCallback onSaveClickCallback = (ActionCallback) onSaveClickValue;
            boolean saveDraftChanged = composer.changed(formViewModel);
            Object saveDraftValue = composer.rememberedValue();
            if (saveDraftChanged || saveDraftValue == empty) {
                // The saveDraft descriptor returns a Job; the SaveContinuation is used as an
                // ActionCallback directly, without the FunctionProperty cast that the references
                // use.
                SaveContinuation saveDraftReference = new SaveContinuation(0, formViewModel, FormViewModel.class, "saveDraft", "saveDraft()Lkotlinx/coroutines/Job;", 8, 7);
                composer.updateRememberedValue(saveDraftReference);
                saveDraftValue = saveDraftReference;
            }
            ActionCallback saveDraftCallback = (ActionCallback) saveDraftValue;
            boolean dismissRequestChanged = composer.changed(formViewModel);
            Object dismissRequestValue = composer.rememberedValue();
            if (dismissRequestChanged || dismissRequestValue == empty) {
                // Built the same way as the barcode status callback further down, differing only
                // in the int passed with the view model: 0 here and 1 there.
                dismissRequestValue = new ViewModelCallback(formViewModel, 0);
                composer.updateRememberedValue(dismissRequestValue);
            }
            ValueCallback dismissRequestCallback = (ValueCallback) dismissRequestValue;
            boolean itemNameChanged = composer.changed(formViewModel);
            Object itemNameValue = composer.rememberedValue();
            if (itemNameChanged || itemNameValue == empty) {
                MutablePropertyReference1FacetType reflectWrapper4 = new MutablePropertyReference1FacetType(1, formViewModel, FormViewModel.class, "onItemNameChange", "onItemNameChange(Ljava/lang/String;)V", 0, 0, 5);
                composer.updateRememberedValue(reflectWrapper4);
                itemNameValue = reflectWrapper4;
            }
            ValueCallback itemNameCallback = (ValueCallback) ((FunctionProperty) itemNameValue);
            boolean counterpartyNameChanged = composer.changed(formViewModel);
            Object counterpartyNameValue = composer.rememberedValue();
            if (counterpartyNameChanged || counterpartyNameValue == empty) {
                MutablePropertyReference1FacetType reflectWrapper5 = new MutablePropertyReference1FacetType(1, formViewModel, FormViewModel.class, "onCounterpartyNameChange", "onCounterpartyNameChange(Ljava/lang/String;)V", 0, 0, 6);
                composer.updateRememberedValue(reflectWrapper5);
                counterpartyNameValue = reflectWrapper5;
            }
            ValueCallback counterpartyNameCallback = (ValueCallback) ((FunctionProperty) counterpartyNameValue);
            boolean counterpartySuggestionChanged = composer.changed(formViewModel);
            Object counterpartySuggestionValue = composer.rememberedValue();
            if (counterpartySuggestionChanged || counterpartySuggestionValue == empty) {
                MutablePropertyReference1FacetType reflectWrapper6 = new MutablePropertyReference1FacetType(1, formViewModel, FormViewModel.class, "onCounterpartySuggestionClick", "onCounterpartySuggestionClick(Lcom/seltezo/control/domain/Counterparty;)V", 0, 0, 7);
                composer.updateRememberedValue(reflectWrapper6);
                counterpartySuggestionValue = reflectWrapper6;
            }
            ValueCallback counterpartySuggestionCallback = (ValueCallback) ((FunctionProperty) counterpartySuggestionValue);
            boolean suggestionClickChanged = composer.changed(formViewModel);
            Object suggestionClickValue = composer.rememberedValue();
            if (suggestionClickChanged || suggestionClickValue == empty) {
                MutablePropertyReference1FacetType reflectWrapper7 = new MutablePropertyReference1FacetType(1, formViewModel, FormViewModel.class, "onSuggestionClick", "onSuggestionClick(Lcom/seltezo/control/domain/Product;)V", 0, 0, 8);
                composer.updateRememberedValue(reflectWrapper7);
                suggestionClickValue = reflectWrapper7;
            }
            ValueCallback suggestionClickCallback = (ValueCallback) ((FunctionProperty) suggestionClickValue);
            boolean barcodeChanged = composer.changed(formViewModel);
            Object barcodeValue = composer.rememberedValue();
            if (barcodeChanged || barcodeValue == empty) {
                MutablePropertyReference1FacetType reflectWrapper8 = new MutablePropertyReference1FacetType(1, formViewModel, FormViewModel.class, "onBarcodeScanned", "onBarcodeScanned(Ljava/lang/String;)V", 0, 0, 9);
                composer.updateRememberedValue(reflectWrapper8);
                barcodeValue = reflectWrapper8;
            }
            ValueCallback barcodeCallback = (ValueCallback) ((FunctionProperty) barcodeValue);
            boolean barcodeStatusChanged = composer.changed(formViewModel);
            Object barcodeStatusValue = composer.rememberedValue();
            if (barcodeStatusChanged || barcodeStatusValue == empty) {
                barcodeStatusValue = new ViewModelCallback(formViewModel, 1);
                composer.updateRememberedValue(barcodeStatusValue);
            }
            ValueCallback barcodeStatusCallback = (ValueCallback) barcodeStatusValue;
            boolean showAllProductsChanged = composer.changed(formViewModel);
            Object showAllProductsValue = composer.rememberedValue();
            if (showAllProductsChanged || showAllProductsValue == empty) {
                MethodReference0 showAllProductsReference = new MethodReference0(0, formViewModel, FormViewModel.class, "showAllProducts", "showAllProducts()V", 0, 0, 9);
                composer.updateRememberedValue(showAllProductsReference);
                showAllProductsValue = showAllProductsReference;
            }
            ActionCallback showAllProductsCallback = (ActionCallback) ((FunctionProperty) showAllProductsValue);
            boolean showAllCounterpartiesChanged = composer.changed(formViewModel);
            Object showAllCounterpartiesValue = composer.rememberedValue();
            if (showAllCounterpartiesChanged || showAllCounterpartiesValue == empty) {
                MethodReference0 showAllCounterpartiesReference = new MethodReference0(0, formViewModel, FormViewModel.class, "showAllCounterparties", "showAllCounterparties()V", 0, 0, 10);
                composer.updateRememberedValue(showAllCounterpartiesReference);
                showAllCounterpartiesValue = showAllCounterpartiesReference;
            }
            ActionCallback showAllCounterpartiesCallback = (ActionCallback) ((FunctionProperty) showAllCounterpartiesValue);
            boolean fillByInnChanged = composer.changed(formViewModel);
            Object fillByInnValue = composer.rememberedValue();
            if (fillByInnChanged || fillByInnValue == empty) {
                MethodReference0 fillByInnReference = new MethodReference0(0, formViewModel, FormViewModel.class, "fillCounterpartyByInn", "fillCounterpartyByInn()V", 0, 0, 11);
                composer.updateRememberedValue(fillByInnReference);
                fillByInnValue = fillByInnReference;
            }
            // The title is a fixed string literal. The last argument shifts onBackClick's group
            // (bits 1-3) left by 6 into bits 7-9, the group of the third parameter, where
            // onBackClick is passed, and ORs 6 into the first group, the one for the constant
            // title.
            ReceiptDocumentScreens.ReceiptScreenContent("Приемка товара", receiptState, onBackClick, manualModeCallback, orgCallback, documentCallback, addItemCallback, removeItemCallback, clearItemsCallback, updateItemCallback, onSaveClickCallback, saveDraftCallback, dismissRequestCallback, itemNameCallback, counterpartyNameCallback, counterpartySuggestionCallback, suggestionClickCallback, barcodeCallback, barcodeStatusCallback, showAllProductsCallback, showAllCounterpartiesCallback, (ActionCallback) ((FunctionProperty) fillByInnValue), null, null, composer, (((i2 << 6) & 896) | 6));
        } else {
            // On the skipped path no view model is looked up and reqLens is kept, so the restart
            // block captures reqLens as given.
            composer.skipToGroupEnd();
            formViewModel = reqLens;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On the full path formViewModel holds the view model resolved above rather than
            // reqLens, and the block stores it with onBackClick, templateId and the caller's
            // original i.
            endRestartGroup.block = new AvTransformLambda(onBackClick, templateId, formViewModel, i, 0);
        }
    }
}
