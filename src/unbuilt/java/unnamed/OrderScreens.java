/*
 * Builds the invoice-creation screen as Compose UI written against the composer directly, plus a
 * few helpers for dates, fonts and read-only collections. InvoiceCreateScreen gets or creates an
 * InvoiceFormViewModel, collects its readOnlyState and shows the counterparty and product pickers
 * when state flags ask for them. It then lays out a scaffold whose content lambdas receive that
 * state and the view model. InvoiceFormFields and PositionsSection render parts of the form from
 * an InvoiceCreateState and report edits only through the callbacks passed in. Every composable
 * opens a restart group, may skip its body when no input changed, and registers a block that
 * re-invokes it with the same arguments on recomposition.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.seltezo.control.domain.Organization;
import com.seltezo.control.domain.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members and is never instantiated; each composable takes the composer and a
 * flags int last, the same shape its restart blocks use when they re-call it.
 */
public abstract class OrderScreens {
    /**
     * Screen entry point; a caller may pass its own view model, otherwise one is resolved from the
     * current ViewModelStoreOwner. action goes to the top bar and value to the bottom bar.
     */
    public static final void InvoiceCreateScreen(ActionCallback action, ValueCallback value, InvoiceFormViewModel viewModel, ComposerScope composerScope, int i) {
        // Each composable opens a restart group with its own fixed key, and it must be closed by
        // the endRestartGroup call at the bottom on every path that does not return early.
        composerScope.startRestartGroup(-774017483);
        // Folds a changed or unchanged flag for each callback into the incoming flags, and adds a
        // fixed flag for the view model slot, which has no cheap equality check.
        int i2 = i | (composerScope.changedInstance(action) ? 4 : 2) | (composerScope.changedInstance(value) ? 32 : 16) | 128;
        InvoiceFormViewModel viewModelCreateViewModel;
        // The body runs only when the composer says it must; otherwise the else branch skips the
        // whole group and reuses what was composed before.
        if (composerScope.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            composerScope.startDefaults();
            InvoiceFormViewModel viewModel2;
            // When the caller supplied the view model (bit 1 of i) and defaults are still valid,
            // the default-creation code is skipped and the argument is used as is.
            if ((i & 1) != 0 && !composerScope.getDefaultsInvalid()) {
                composerScope.skipToGroupEnd();
                viewModel2 = viewModel;
            } else {
                // The view model is scoped to the nearest ViewModelStoreOwner from the
                // composition, so screens under the same owner share one instance.
                ViewModelOwner viewModelStoreOwnerA = ViewModelOwnerLocal.current(composerScope);
                // Without an owner no view model can be created, so composition of this screen
                // stops here.
                if (viewModelStoreOwnerA == null) {
                    Check.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory factory = ViewModelFactories.defaultFactory(viewModelStoreOwnerA, composerScope);
                // Owners that expose default creation extras pass them to the factory; any other
                // owner gets the empty extras object.
                ViewModelExtras extras = viewModelStoreOwnerA instanceof DefaultExtrasOwner
                        ? ((DefaultExtrasOwner) viewModelStoreOwnerA).defaultExtras()
                        : EmptyViewModelExtras.INSTANCE;
                viewModel2 = (InvoiceFormViewModel) FinancialReportUiKt.createViewModel(KotlinClasses.of(InvoiceFormViewModel.class), viewModelStoreOwnerA, factory, extras, composerScope);
            }
            // endDefaults must pair with startDefaults before any other group opens, whichever
            // branch picked the view model.
            composerScope.endDefaults();
            // Subscribes to the view model's state flow, so any emitted InvoiceCreateState
            // recomposes this screen and the lambdas that read mutableStateB.
            ObservableState mutableStateB = ComposeStateKt.collectAsState(viewModel2.readOnlyState, composerScope);
            // The Android Context is read from the composition so the content lambda can open
            // dialogs such as the date picker.
            Context context = (Context) composerScope.consume(AndroidCompositionLocals_androidKt.b);
            // Two boolean flags are remembered across recompositions, both starting false; they
            // belong to the screen and are handed only to the content lambda.
            Object objN = composerScope.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // EMPTY marks a slot that has never been written, so the state is created once, on
            // first composition.
            if (objN == empty) {
                objN = ComposeStateKt.mutableStateOf(Boolean.FALSE);
                composerScope.updateRememberedValue(objN);
            }
            ObservableState mutableState = (ObservableState) objN;
            Object objN2 = composerScope.rememberedValue();
            if (objN2 == empty) {
                objN2 = ComposeStateKt.mutableStateOf(Boolean.FALSE);
                composerScope.updateRememberedValue(objN2);
            }
            ObservableState mutableState2 = (ObservableState) objN2;
            // The counterparty picker dialog is composed only while the state flag is set; closing
            // it is the view model's job through closeCounterpartyPicker.
            if (((InvoiceCreateState) mutableStateB.getValue()).showCounterpartyPicker) {
                // Both branches open a replace group with distinct keys so the slot table keeps
                // the same structure whether or not the dialog is shown.
                composerScope.startReplaceGroup(925520526);
                List counterparties = ((InvoiceCreateState) mutableStateB.getValue()).counterparties;
                boolean isLoading = ((InvoiceCreateState) mutableStateB.getValue()).isLoading;
                // Callback references are recreated only when the view model instance changes;
                // otherwise the remembered ones are reused so the dialog sees stable callbacks.
                boolean zI = composerScope.changedInstance(viewModel2);
                Object objN3 = composerScope.rememberedValue();
                if (zI || objN3 == empty) {
                    objN3 = new BoundFunctionRef(1, viewModel2, InvoiceFormViewModel.class, "selectCounterparty",
                            "selectCounterparty(Lcom/seltezo/control/domain/Counterparty;)V", 0, 0, 9);
                    composerScope.updateRememberedValue(objN3);
                }
                ValueCallback valueCallback = (ValueCallback) objN3;
                boolean zI2 = composerScope.changedInstance(viewModel2);
                Object objN4 = composerScope.rememberedValue();
                if (zI2 || objN4 == empty) {
                    objN4 = new BoundActionRef(0, viewModel2, InvoiceFormViewModel.class, "closeCounterpartyPicker", "closeCounterpartyPicker()V", 0, 0, 2);
                    composerScope.updateRememberedValue(objN4);
                }
                // The dialog gets the counterparty list and loading flag straight from the current
                // state and reports a choice through selectCounterparty.
                CounterpartyPickers.pickerDialog(counterparties, isLoading, valueCallback, (ActionCallback) objN4, composerScope, 0);
                composerScope.end(false);
            } else {
                composerScope.startReplaceGroup(925765581);
                composerScope.end(false);
            }
            // The product picker follows the same pattern as the counterparty picker: shown while
            // productPickerVisible is true, with selectProduct and closeProductPicker bound to the
            // view model.
            if (((InvoiceCreateState) mutableStateB.getValue()).productPickerVisible) {
                composerScope.startReplaceGroup(925805664);
                List availableProducts = ((InvoiceCreateState) mutableStateB.getValue()).availableProducts;
                boolean zI3 = composerScope.changedInstance(viewModel2);
                Object objN5 = composerScope.rememberedValue();
                if (zI3 || objN5 == empty) {
                    BoundFunctionRef selectProductRef = new BoundFunctionRef(1, viewModel2, InvoiceFormViewModel.class, "selectProduct",
                            "selectProduct(Lcom/seltezo/control/domain/Product;)V", 0, 0, 10);
                    composerScope.updateRememberedValue(selectProductRef);
                    objN5 = selectProductRef;
                }
                ValueCallback valueCallback2 = (ValueCallback) objN5;
                boolean zI4 = composerScope.changedInstance(viewModel2);
                Object objN6 = composerScope.rememberedValue();
                if (zI4 || objN6 == empty) {
                    BoundActionRef closeProductPickerRef = new BoundActionRef(0, viewModel2, InvoiceFormViewModel.class, "closeProductPicker", "closeProductPicker()V", 0, 0, 3);
                    composerScope.updateRememberedValue(closeProductPickerRef);
                    objN6 = closeProductPickerRef;
                }
                // ProductPicker does its own filtering; this call passes the full
                // availableProducts list from the state.
                ProductPicker(availableProducts, valueCallback2, (ActionCallback) objN6, composerScope, 0);
                composerScope.end(false);
            } else {
                composerScope.startReplaceGroup(925971917);
                composerScope.end(false);
            }
            viewModelCreateViewModel = viewModel2;
            // Scaffold with top bar, bottom bar and body lambdas, each remembered under a fixed
            // key so recomposition updates them instead of rebuilding them.
            ScaffoldLayout.scaffold(null, ComposableLambdas.remember(-1164774159, new TopBarContent(mutableStateB, viewModel2, action, 1), composerScope),
                    ComposableLambdas.remember(-217607216, new BottomBarContent(viewModel2, value, mutableStateB, 1), composerScope),
                    null, null, 0, 0L, 0L, null,
                    ComposableLambdas.remember(188804038, new DocumentScreenContent(viewModel2, context, mutableStateB, mutableState, mutableState2), composerScope),
                    composerScope, 805306800, 505);
        } else {
            // On a skip, the incoming view model argument is kept so the restart block below
            // re-invokes with the same inputs.
            composerScope.skipToGroupEnd();
            viewModelCreateViewModel = viewModel;
        }
        // A non-null scope means this group can be recomposed on its own; its block re-calls the
        // screen with the original arguments and flags.
        ScopeUpdate scopeUpdateU = composerScope.endRestartGroup();
        if (scopeUpdateU != null) {
            scopeUpdateU.block = new ComposeLambdaContent(action, value, viewModelCreateViewModel, i, 10);
        }
    }

    // Parses a "dd.MM.yyyy" date; missing parts fall back to today.
    public static final void showDatePicker(Context context, String str, ValueCallback valueCallback) {
        // Splits on dots and keeps only the parts that parse as integers, so a part that fails to
        // parse is dropped and the parts after it move down one index.
        Iterable parts = StringUtils.split(str, new String[]{"."});
        ArrayList arrayList = new ArrayList();
        for (String part : (Iterable<String>) parts) {
            Integer intOrNull = IntParser.toIntOrNull(part);
            if (intOrNull != null) {
                arrayList.add(intOrNull);
            }
        }
        // The calendar supplies today's values for any part the string lacks, e.g. "15.03" gives
        // day 15, month 3 and the current year.
        Calendar calendar = Calendar.getInstance();
        // Index 2 is the year, index 1 the month and index 0 the day, matching the day-first order
        // of the input.
        Integer numB = (Integer) CollectionUtils2.getOrNull(2, arrayList);
        int iIntValue = numB != null ? numB.intValue() : calendar.get(1);
        Integer numB2 = (Integer) CollectionUtils2.getOrNull(1, arrayList);
        // Calendar months count from zero, so one is added here to get the one-based month used by
        // the parsed string.
        int iIntValue2 = numB2 != null ? numB2.intValue() : calendar.get(2) + 1;
        Integer numB3 = (Integer) CollectionUtils2.getOrNull(0, arrayList);
        int iIntValue3 = numB3 != null ? numB3.intValue() : calendar.get(5);
        // DatePickerDialog expects a zero-based month, so one is taken off again: "15.03.2024"
        // opens on 15 March 2024 with month index 2.
        new DatePickerDialog(context, new DateSetListener(valueCallback), iIntValue, iIntValue2 - 1, iIntValue3).show();
    }

    /**
     * Renders the invoice header fields from the given state: organization picker, number, date,
     * optional payment term, bank account, payer INN and lookup, payer selector and account
     * number. z and z2 are the expanded flags of the organization and bank dropdowns.
     */
    public static final void InvoiceFormFields(InvoiceCreateState invoiceCreateState, boolean z, ValueCallback valueCallback, boolean z2, ValueCallback valueCallback2, ValueCallback valueCallback3, ValueCallback valueCallback4, ActionCallback action, ValueCallback valueCallback5, ActionCallback action2, ValueCallback valueCallback6, ValueCallback valueCallback7, ValueCallback valueCallback8, ActionCallback action3, ValueCallback valueCallback9, ActionCallback action4, ValueCallback valueCallback10, ComposerScope composerScope, int i) {
        BoxAlignment alignment = AlignmentConstants.TOP_START;
        composerScope.startRestartGroup(-61541295);
        // Change flags for the first group of arguments; parameters not checked here keep the bits
        // the caller passed in i.
        int iI = (composerScope.changedInstance(invoiceCreateState) ? 4 : 2) | i | (composerScope.changed(z) ? 32 : 16) | (composerScope.changed(z2) ? 2048 : 1024) | (composerScope.changedInstance(valueCallback3) ? 131072 : 65536) | (composerScope.changedInstance(valueCallback4) ? 1048576 : 524288) | (composerScope.changedInstance(action) ? 8388608 : 4194304) | (composerScope.changedInstance(valueCallback5) ? 67108864 : 33554432) | (composerScope.changedInstance(action2) ? 536870912 : 268435456);
        // A second flags word covers the remaining callbacks, since one int cannot hold change
        // bits for all seventeen parameters.
        int iI2 = (composerScope.changedInstance(valueCallback6) ? 4 : 2) | (composerScope.changedInstance(valueCallback7) ? 32 : 16) | (composerScope.changedInstance(valueCallback8) ? 256 : 128) | (composerScope.changedInstance(action3) ? 2048 : 1024) | (composerScope.changedInstance(valueCallback9) ? 16384 : 8192) | (composerScope.changedInstance(action4) ? 131072 : 65536) | (composerScope.changedInstance(valueCallback10) ? 1048576 : 524288);
        // The body is skipped only when both flag words report every checked input unchanged and
        // no forced recomposition.
        if (!composerScope.shouldExecute(iI & 1, ((iI & 306783379) == 306783378 && (iI2 & 599187) == 599186) ? false : true)) {
            composerScope.skipToGroupEnd();
        } else {
            Organization organizationB = invoiceCreateState.getOrganization();
            String counterpartyInn = invoiceCreateState.counterpartyInn;
            List bankOptions = invoiceCreateState.bankOptions;
            String bankAccount = invoiceCreateState.bankAccount;
            // The same fill modifier is reused for most fields and containers in this method.
            FillElement cVar = androidx.compose.foundation.layout.c.a;
            // Opens a box node that holds the organization field with a clickable overlay and its
            // dropdown menu stacked on top.
            LayoutMeasurePolicy pt2VarE = BoxLayouts.boxMeasurePolicy(alignment, false);
            int iR = composerScope.compoundKeyHash;
            NodeHolder holderM = composerScope.getCurrentCompositionLocalMap();
            UiModifier modifierD = ModifierMaterializer.materialize(composerScope, cVar);
            NodeConstructor m32Var = UiNodeSetters.CONSTRUCTOR;
            // Every layout node here uses the same sequence: create a node while inserting or
            // reuse the existing one, then set measure policy, locals, key hash and modifier.
            composerScope.startReusableNode();
            if (composerScope.inserting) {
                composerScope.createNode(m32Var);
            } else {
                composerScope.useNode();
            }
            NodeSetter nodeSetter = UiNodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composerScope, nodeSetter, pt2VarE);
            NodeSetter nodeSetter2 = UiNodeSetters.SET_LOCALS;
            NodeUpdater.set(composerScope, nodeSetter2, holderM);
            NodeSetter nodeSetter3 = UiNodeSetters.SET_KEY_HASH;
            // The compound key hash is written only for a new node or when it differs from the
            // stored one, which avoids needless node updates.
            if (composerScope.inserting || !Objects2.areEqual(composerScope.rememberedValue(), iR)) {
                Builders.setCompositeKeyHash(iR, composerScope, iR, nodeSetter3);
            }
            NodeSetter nodeSetter4 = UiNodeSetters.SET_MODIFIER;
            NodeUpdater.set(composerScope, nodeSetter4, modifierD);
            // With no organization selected, or one without a name, the field shows fixed
            // placeholder text instead.
            String organizationName = organizationB != null ? organizationB.getName() : null;
            if (organizationName == null) {
                organizationName = "Выберите организацию";
            }
            // The organization field is read-only, so its value callback is a constant handler
            // remembered once.
            Object objN = composerScope.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (objN == empty) {
                objN = new ContactKeySelector(26);
                composerScope.updateRememberedValue(objN);
            }
            // Typed input is not what changes the organization; a choice from the dropdown
            // composed below does.
            CounterpartyField.textField(organizationName, (ValueCallback) objN, cVar, false, true, null, InvoiceFormSingletons.organizationLabel, null, null, InvoiceFormSingletons.organizationTrailingIcon, null, null, false, null, null, null, false, 0, 0, null, null, null, composerScope, 806904240, 0, 8388008);
            androidx.compose.foundation.layout.b bVar = androidx.compose.foundation.layout.b.a;
            UiModifier objB = bVar.b();
            Object objN2 = composerScope.rememberedValue();
            if (objN2 == empty) {
                objN2 = new MenuToggleAction(9, valueCallback);
                composerScope.updateRememberedValue(objN2);
            }
            // A box laid over the field receives the toggle action built from valueCallback, so
            // taps over the read-only field reach that callback.
            BoxLayouts.box(androidx.compose.foundation.a.e(objB, false, null, (ActionCallback) objN2, 7), composerScope, 0);
            Object objN3 = composerScope.rememberedValue();
            if (objN3 == empty) {
                objN3 = new MenuToggleAction(10, valueCallback);
                composerScope.updateRememberedValue(objN3);
            }
            // The dropdown's visibility comes from z; its items get the state, valueCallback3 for
            // the choice and valueCallback to drive the expanded flag.
            DropdownMenus.dropdownMenu(z, (ActionCallback) objN3, null, 0L, null, null, ComposableLambdas.remember(422150986, new MenuItemsContent(invoiceCreateState, valueCallback3, valueCallback, 1), composerScope), composerScope, iI >> 3 & 0xe | 0x180000);
            // Closes the organization box node; true means a node group is ended rather than a
            // plain group.
            composerScope.end(true);
            String documentNumber = invoiceCreateState.documentNumber;
            // The supporting content under the number field is built from the same state and is
            // remembered under a fixed key.
            ComposableContent nj0VarW = ComposableLambdas.remember(-592968136, new DocumentNumberHint(invoiceCreateState, 0), composerScope);
            // Document number is the one field in this block that is edited by typing, with each
            // change sent to valueCallback4.
            CounterpartyField.textField(documentNumber, valueCallback4, cVar, false, false, null, InvoiceFormSingletons.documentNumberLabel, null, null, null, null, nj0VarW, false, null, null, null, true, 0, 0, null, null, null, composerScope, iI >> 15 & 0x70 | 0x180180, 12583296, 8253368);
            String documentDate = invoiceCreateState.documentDate;
            // The date field itself is clickable with action, and its trailing icon runs the same
            // action, so a tap on either starts date selection.
            UiModifier jx2VarE = androidx.compose.foundation.a.e(cVar, false, null, action, 7);
            Object objN4 = composerScope.rememberedValue();
            if (objN4 == empty) {
                objN4 = new ContactKeySelector(29);
                composerScope.updateRememberedValue(objN4);
            }
            ValueCallback dateChangeCallback = (ValueCallback) objN4;
            // The icon content is rebuilt on recomposition with the current action, so a new
            // action reaches the icon.
            ComposableContent nj0VarW2 = ComposableLambdas.remember(-638036161, new IconButtonContent(26, action), composerScope);
            CounterpartyField.textField(documentDate, dateChangeCallback, jx2VarE, false, true, null, InvoiceFormSingletons.documentDateLabel, null, null, nj0VarW2, null, null, false, null, null, null, false, 0, 0, null, null, null, composerScope, 806903856, 0, 8388008);
            VerticalAlignment verticalAlignment = AlignmentConstants.CENTER_VERTICALLY;
            // A vertically centered row places the payment-term checkbox next to its label text.
            RowMeasurePolicy pt2VarE2 = RowHelper.rowMeasurePolicy(Arrangements.START, verticalAlignment, composerScope, 48);
            int iR2 = composerScope.compoundKeyHash;
            NodeHolder holderM2 = composerScope.getCurrentCompositionLocalMap();
            ModifierRoot companion2 = ModifierRoot.INSTANCE;
            UiModifier modifierD2 = ModifierMaterializer.materialize(composerScope, companion2);
            composerScope.startReusableNode();
            if (composerScope.inserting) {
                composerScope.createNode(m32Var);
            } else {
                composerScope.useNode();
            }
            NodeUpdater.set(composerScope, nodeSetter, pt2VarE2);
            NodeUpdater.set(composerScope, nodeSetter2, holderM2);
            if (composerScope.inserting || !Objects2.areEqual(composerScope.rememberedValue(), iR2)) {
                Builders.setCompositeKeyHash(iR2, composerScope, iR2, nodeSetter3);
            }
            NodeUpdater.set(composerScope, nodeSetter4, modifierD2);
            // The checkbox reports its new value straight to valueCallback5.
            Checkboxes.checkbox(invoiceCreateState.paymentTermEnabled, valueCallback5, null, false, null, null, composerScope, iI >> 21 & 0x70);
            // True when the flags for valueCallback5 read as changed, which forces the label's
            // click action to be rebuilt.
            boolean paymentCallbackUnchanged = (iI & 0xe000000) == 67108864;
            boolean zI6 = composerScope.changedInstance(invoiceCreateState) | paymentCallbackUnchanged;
            Object objN5 = composerScope.rememberedValue();
            // The label's click handler captures the state and valueCallback5, so tapping the text
            // toggles the same setting as the checkbox.
            if (zI6 || objN5 == empty) {
                objN5 = new DispatchAction(valueCallback5, 20, invoiceCreateState);
                composerScope.updateRememberedValue(objN5);
            }
            TextKit.text("Добавить срок оплаты", androidx.compose.foundation.a.e(companion2, false, null, (ActionCallback) objN5, 7), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 6, 0, 131068);
            composerScope.end(true);
            // The payment-term field is composed only while the option is on, in its own replace
            // group so switching it does not shift the slots after it.
            if (invoiceCreateState.paymentTermEnabled) {
                composerScope.startReplaceGroup(577108064);
                String paymentTerm = invoiceCreateState.paymentTerm;
                // As with the date field, both the field and its trailing icon run action2.
                UiModifier jx2VarE2 = androidx.compose.foundation.a.e(cVar, false, null, action2, 7);
                Object objN6 = composerScope.rememberedValue();
                if (objN6 == empty) {
                    objN6 = new DispatchFunction(0);
                    composerScope.updateRememberedValue(objN6);
                }
                ValueCallback paymentTermChangeCallback = (ValueCallback) objN6;
                ComposableContent nj0VarW3 = ComposableLambdas.remember(-294443165, new IconButtonContent(27, action2), composerScope);
                // The typed value goes to a remembered constant handler; the term is set through
                // action2, not by typing.
                CounterpartyField.textField(paymentTerm, paymentTermChangeCallback, jx2VarE2, false, true, null, InvoiceFormSingletons.paymentTermLabel, null, null, nj0VarW3, null, null, false, null, null, null, false, 0, 0, null, null, null, composerScope, 806903856, 0, 8388008);
                composerScope.end(false);
            } else {
                composerScope.startReplaceGroup(577591633);
                composerScope.end(false);
            }
            // With saved bank options the account is chosen from a dropdown; with none, a plain
            // field with an empty-state label and hint is shown.
            if (!bankOptions.isEmpty()) {
                composerScope.startReplaceGroup(577666126);
                // Linear search for the first option whose account equals the state's bankAccount;
                // found is null when nothing matches, including for an empty account.
                Iterator it = bankOptions.iterator();
                Object found;
                do {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                } while (!Objects2.areEqual(((BankOption) found).account, bankAccount));
                // Example: options with accounts A and B and bankAccount B select option B, and
                // its label is shown instead of the raw account number.
                BankOption selection2 = (BankOption) found;
                LayoutMeasurePolicy pt2VarE3 = BoxLayouts.boxMeasurePolicy(alignment, false);
                int iR3 = composerScope.compoundKeyHash;
                NodeHolder holderM3 = composerScope.getCurrentCompositionLocalMap();
                UiModifier modifierD3 = ModifierMaterializer.materialize(composerScope, cVar);
                composerScope.startReusableNode();
                if (composerScope.inserting) {
                    composerScope.createNode(m32Var);
                } else {
                    composerScope.useNode();
                }
                NodeUpdater.set(composerScope, nodeSetter, pt2VarE3);
                NodeUpdater.set(composerScope, nodeSetter2, holderM3);
                if (composerScope.inserting || !Objects2.areEqual(composerScope.rememberedValue(), iR3)) {
                    Builders.setCompositeKeyHash(iR3, composerScope, iR3, nodeSetter3);
                }
                NodeUpdater.set(composerScope, nodeSetter4, modifierD3);
                // Falls back to the raw account string when no option matches it.
                String string = selection2 != null ? selection2.label : bankAccount;
                Object objN7 = composerScope.rememberedValue();
                if (objN7 == empty) {
                    objN7 = new ContactKeySelector(27);
                    composerScope.updateRememberedValue(objN7);
                }
                CounterpartyField.textField(string, (ValueCallback) objN7, cVar, false, true, null, InvoiceFormSingletons.bankAccountLabel, null, null, InvoiceFormSingletons.bankAccountTrailingIcon, null, null, false, null, null, null, false, 0, 0, null, null, null, composerScope, 806904240, 0, 8388008);
                UiModifier jx2VarB = bVar.b();
                Object objN8 = composerScope.rememberedValue();
                if (objN8 == empty) {
                    objN8 = new MenuToggleAction(7, valueCallback2);
                    composerScope.updateRememberedValue(objN8);
                }
                // The overlay box does for the bank field what the organization overlay does, with
                // valueCallback2 driving the z2 menu.
                BoxLayouts.box(androidx.compose.foundation.a.e(jx2VarB, false, null, (ActionCallback) objN8, 7), composerScope, 0);
                Object objN9 = composerScope.rememberedValue();
                if (objN9 == empty) {
                    objN9 = new MenuToggleAction(8, valueCallback2);
                    composerScope.updateRememberedValue(objN9);
                }
                // Menu items get valueCallback6 for the picked option and valueCallback2 for the
                // expanded flag.
                DropdownMenus.dropdownMenu(z2, (ActionCallback) objN9, null, 0L, null, null, ComposableLambdas.remember(-80444644, new MenuItemsContent(invoiceCreateState, valueCallback6, valueCallback2, 0), composerScope), composerScope, iI >> 9 & 0xe | 0x180000);
                // The first end closes the bank box node and the second closes the replace group
                // opened for this branch.
                composerScope.end(true);
                composerScope.end(false);
            } else {
                composerScope.startReplaceGroup(578709927);
                Object objN10 = composerScope.rememberedValue();
                if (objN10 == empty) {
                    objN10 = new ContactKeySelector(28);
                    composerScope.updateRememberedValue(objN10);
                }
                // In this branch the raw bankAccount is shown, with a remembered constant handler,
                // the empty-state label and the hint.
                CounterpartyField.textField(bankAccount, (ValueCallback) objN10, cVar, false, true, null, InvoiceFormSingletons.bankAccountEmptyLabel, null, null, null, null, InvoiceFormSingletons.bankAccountEmptyHint, false, null, null, null, false, 0, 0, null, null, null, composerScope, 1600944, 384, 8384416);
                composerScope.end(false);
            }
            // A divider and section title separate the document fields from the payer fields.
            Dividers.divider(null, 0.0f, 0L, composerScope, 0, 7);
            TypeStyle textStyle = ((ThemeTypography) composerScope.consume(LocalTypography.LOCAL)).sectionTitle;
            TextKit.text("Плательщик", null, 0L, 0L, FontWeights.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, textStyle, composerScope, 196614, 0, 65502);
            // Row with 8 dp spacing holding the INN field and the lookup button.
            RowMeasurePolicy pt2VarE4 = RowHelper.rowMeasurePolicy(new SpacedArrangement(8.0f), AlignmentConstants.TOP, composerScope, 6);
            int iR4 = composerScope.compoundKeyHash;
            NodeHolder holderM4 = composerScope.getCurrentCompositionLocalMap();
            UiModifier modifierD4 = ModifierMaterializer.materialize(composerScope, cVar);
            composerScope.startReusableNode();
            if (composerScope.inserting) {
                composerScope.createNode(m32Var);
            } else {
                composerScope.useNode();
            }
            NodeUpdater.set(composerScope, nodeSetter, pt2VarE4);
            NodeUpdater.set(composerScope, nodeSetter2, holderM4);
            if (composerScope.inserting || !Objects2.areEqual(composerScope.rememberedValue(), iR4)) {
                Builders.setCompositeKeyHash(iR4, composerScope, iR4, nodeSetter3);
            }
            NodeUpdater.set(composerScope, nodeSetter4, modifierD4);
            float weight = 1.0f;
            if (!(1.0f > 0.0)) {
                Check.illegalArgument(Builders.floatMessage("invalid weight ", 1.0f, "; must be greater than zero"));
                return;
            }
            // Weight 1 lets the INN field take all row width the button does not use; the true
            // flag makes it fill that space.
            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            // The keyboard options passed here apply to the INN field only.
            KeyboardConfig de2Var = new KeyboardConfig(3, 0, 123);
            int i12 = iI2 >> 3;
            CounterpartyField.textField(counterpartyInn, valueCallback8, layoutWeightElement, false, false, null, InvoiceFormSingletons.innLabel, null, null, null, null, null, false, null, de2Var, null, true, 0, 0, null, null, null, composerScope, i12 & 0x70 | 0x180000, 12779520, 8224696);
            // The lookup button is disabled while a lookup is running, so one cannot start twice
            // at once.
            boolean lookupEnabled = !invoiceCreateState.daDataLookupInProgress;
            VerticalAlignElement verticalAlignElement = new VerticalAlignElement();
            ComposableContent lookupContent = ComposableLambdas.remember(-910969090, new LookupButtonContent(3, invoiceCreateState), composerScope);
            int i13 = iI2 >> 15;
            // Pressing the button calls action4; its content is built from the state, so it can
            // change with the lookup flag.
            Buttons.button(action4, verticalAlignElement, lookupEnabled, null, null, null, null, null, lookupContent, composerScope, i13 & 0xe | 0x30000000, 504);
            composerScope.end(true);
            String counterpartyName = invoiceCreateState.counterpartyName;
            List counterpartySuggestions = invoiceCreateState.counterpartySuggestions;
            // A blank INN is turned into null so the payer selector shows no INN line; otherwise
            // it shows "ИНН " followed by the value.
            if (StringUtils.isBlank(counterpartyInn)) {
                counterpartyInn = null;
            }
            // The payer selector gets the name, suggestions and callbacks 7, 9 and 3, and the INN
            // text from above as extra display text.
            CounterpartyPickers.selectorField(counterpartyName, valueCallback7, counterpartySuggestions, valueCallback9, action3, "Плательщик", null,
                    counterpartyInn != null ? "ИНН ".concat(counterpartyInn) : null, composerScope,
                    i12 & 0x1c00 | (iI2 & 0x70 | 0x30000) | iI2 << 3 & 0xe000, 64);
            // The account number field is last, with edits going to valueCallback10.
            CounterpartyField.textField(invoiceCreateState.accountNumber, valueCallback10, cVar, false, false, null, InvoiceFormSingletons.accountNumberLabel, null, null, null, null, null, false, null, null, null, false, 4, 2, null, null, null, composerScope, i13 & 0x70 | 0x180180, 905969664, 7602104);
        }
        // The restart block re-calls this method with every original argument, so any new
        // parameter must be added here too.
        ScopeUpdate scopeUpdateU = composerScope.endRestartGroup();
        if (scopeUpdateU != null) {
            scopeUpdateU.block = new DialogContentPresenter(invoiceCreateState, z, valueCallback, z2, valueCallback2, valueCallback3, valueCallback4, action, valueCallback5, action2, valueCallback6, valueCallback7, valueCallback8, action3, valueCallback9, action4, valueCallback10, i);
        }
    }

    /**
     * Shows the entry card for a new position, then either the list of added positions with a
     * running total or a hint when the list is empty.
     */
    public static final void PositionsSection(InvoiceCreateState state, ValueCallback onItemNameChange, ValueCallback onItemPriceChange, ValueCallback onItemQuantityChange, ActionCallback onSelectProduct, ActionCallback action, ValueCallback action2, ComposerScope composerScope, int i) {
        composerScope.startRestartGroup(1298725197);
        // All seven inputs are compared by instance; the lambdas below are rebuilt only when one
        // of them changes.
        int iI = i | (composerScope.changedInstance(state) ? 4 : 2) | (composerScope.changedInstance(onItemNameChange) ? 32 : 16) | (composerScope.changedInstance(onItemPriceChange) ? 256 : 128) | (composerScope.changedInstance(onItemQuantityChange) ? 2048 : 1024) | (composerScope.changedInstance(onSelectProduct) ? 16384 : 8192) | (composerScope.changedInstance(action) ? 131072 : 65536) | (composerScope.changedInstance(action2) ? 1048576 : 524288);
        // Skips the body when every checked argument is unchanged and recomposition was not
        // forced.
        if (!composerScope.shouldExecute(iI & 1, ((iI & 599187) ^ 599186) != 0)) {
            composerScope.skipToGroupEnd();
        } else {
            // The top card holds the entry controls, which receive the state and every callback
            // except action2.
            CounterpartyField.card(null, null, null, null, null, ComposableLambdas.remember(-789787329, new ComposeContentBlock(state, onItemNameChange, action, onSelectProduct, onItemQuantityChange, onItemPriceChange), composerScope), composerScope, 196608, 31);
            List items = state.items;
            // The header, item cards and total appear only with at least one item; otherwise only
            // the hint text is shown.
            if (!items.isEmpty()) {
                composerScope.startReplaceGroup(1259328151);
                // Header shows the item count in parentheses, e.g. three items give "Позиции (3)".
                String strH = TextFormats.wrapNumber(items.size(), "Позиции (", ")");
                TypeStyle textStyle = ((ThemeTypography) composerScope.consume(LocalTypography.LOCAL)).sectionTitle;
                TextKit.text(strH, null, 0L, 0L, FontWeights.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, textStyle, composerScope, 196608, 0, 65502);
                // The item cards sit in their own replace group, so a longer or shorter list does
                // not disturb the groups around it.
                composerScope.startReplaceGroup(-1760486144);
                // One card per item, in list order; each card's content gets action2 and that
                // item.
                for (PositionItem positionItem : (List<PositionItem>) items) {
                    CounterpartyField.card(null, null, CardColorsFactory.colors(((ColorsHolder) composerScope.consume(LocalColors.LOCAL)).cardBackground, 0L, composerScope, 0, 14), null, null, ComposableLambdas.remember(727165239, new ComposeContentLambda3(action2, 10, positionItem), composerScope), composerScope, 196608, 27);
                }
                composerScope.end(false);
                FillElement cVar = androidx.compose.foundation.layout.c.a;
                // SpaceBetween spreads the row's children to the two ends.
                RowMeasurePolicy pt2VarE = RowHelper.rowMeasurePolicy(Arrangements.SPACE_BETWEEN, AlignmentConstants.TOP, composerScope, 6);
                int iR = composerScope.compoundKeyHash;
                NodeHolder holderM = composerScope.getCurrentCompositionLocalMap();
                UiModifier modifierD = ModifierMaterializer.materialize(composerScope, cVar);
                NodeConstructor m32Var = UiNodeSetters.CONSTRUCTOR;
                composerScope.startReusableNode();
                if (composerScope.inserting) {
                    composerScope.createNode(m32Var);
                } else {
                    composerScope.useNode();
                }
                NodeUpdater.set(composerScope, UiNodeSetters.SET_MEASURE_POLICY, pt2VarE);
                NodeUpdater.set(composerScope, UiNodeSetters.SET_LOCALS, holderM);
                NodeSetter nodeSetter = UiNodeSetters.SET_KEY_HASH;
                if (composerScope.inserting || !Objects2.areEqual(composerScope.rememberedValue(), iR)) {
                    Builders.setCompositeKeyHash(iR, composerScope, iR, nodeSetter);
                }
                NodeUpdater.set(composerScope, UiNodeSetters.SET_MODIFIER, modifierD);
                // Total is the sum of price times quantity over all items, e.g. 150 x 2 plus 99.5
                // x 1 gives 399.5.
                double dSum = 0.0d;
                for (PositionItem positionItem2 : (List<PositionItem>) items) {
                    dSum += (double) (positionItem2.price * positionItem2.quantity);
                }
                // Formatted to two decimals with the default locale, so 399.5 becomes "Итого:
                // 399.50 ₽", or "399,50" in a locale that uses a decimal comma.
                String strS = TextFormats.concat("Итого: ", String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf((float) dSum)}, 1)), " ₽");
                TypeStyle textStyle2 = ((ThemeTypography) composerScope.consume(LocalTypography.LOCAL)).totalTitle;
                TextKit.text(strS, null, 0L, 0L, FontWeights.BOLD, 0L, null, 0L, 0, false, 0, 0, textStyle2, composerScope, 196608, 0, 65502);
                composerScope.end(true);
                composerScope.end(false);
            } else {
                composerScope.startReplaceGroup(1260794761);
                TypeStyle textStyle3 = ((ThemeTypography) composerScope.consume(LocalTypography.LOCAL)).hint;
                // Empty-list hint text drawn in the theme's hint color and style.
                TextKit.text("Добавьте товары или услуги. После добавления можно дополнить список новыми позициями.", null, ((ColorsHolder) composerScope.consume(LocalColors.LOCAL)).hintColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle3, composerScope, 6, 0, 65530);
                composerScope.end(false);
            }
        }
        ScopeUpdate scopeUpdateU = composerScope.endRestartGroup();
        if (scopeUpdateU != null) {
            // Re-invokes the section with its original arguments when only this scope is
            // recomposed.
            scopeUpdateU.block = new ProductPositionsSection(state, onItemNameChange, onItemPriceChange, onItemQuantityChange, onSelectProduct, action, action2, i);
        }
    }

    /**
     * Dialog listing products with a search query held inside the picker; onSelect receives the
     * chosen product and onDismiss closes the dialog.
     */
    public static final void ProductPicker(List allProducts, ValueCallback onSelect, ActionCallback onDismiss, ComposerScope composerScope, int i) {
        composerScope.startRestartGroup(-684250623);
        int i2 = i | (composerScope.changedInstance(allProducts) ? 4 : 2) | (composerScope.changedInstance(onSelect) ? 32 : 16) | (composerScope.changedInstance(onDismiss) ? 256 : 128);
        if (!composerScope.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            composerScope.skipToGroupEnd();
        } else {
            // The query starts empty and lives in remembered state, so it persists while the
            // dialog stays in composition and starts empty when it is shown again.
            Object objN = composerScope.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (objN == empty) {
                objN = ComposeStateKt.mutableStateOf("");
                composerScope.updateRememberedValue(objN);
            }
            ObservableState mutableState = (ObservableState) objN;
            String query = (String) mutableState.getValue();
            // The filtered list is recomputed only when the query or the product list changes;
            // otherwise the remembered result is reused.
            boolean productsChanged = composerScope.changed(allProducts);
            boolean inputsChanged = composerScope.changed(query) | productsChanged;
            Object filtered = composerScope.rememberedValue();
            if (inputsChanged || filtered == empty) {
                // Case-insensitive name filter; a blank query shows every product.
                if (StringUtils.isBlank((String) mutableState.getValue())) {
                    filtered = allProducts;
                } else {
                    ArrayList matches = new ArrayList();
                    Iterator iterator = allProducts.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        // The match is a case-insensitive substring test, e.g. "pen" matches both
                        // "Pencil" and "PEN set".
                        if (StringUtils.contains(((Product) next).getName(), (String) mutableState.getValue(), true)) {
                            matches.add(next);
                        }
                    }
                    filtered = matches;
                }
                // The result is stored in the slot so the next recomposition with the same inputs
                // can reuse it.
                composerScope.updateRememberedValue(filtered);
            }
            List products = (List) filtered;
            // The dialog content gets the filtered list, onSelect and the query state itself;
            // onDismiss is the dialog's dismiss request.
            Dialogs.dialog(onDismiss, null, null, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null, ComposableLambdas.remember(2143237342, new ProductListContent(products, onSelect, mutableState, 0), composerScope), composerScope, i2 >> 6 & 0xe, 4094);
        }
        ScopeUpdate scopeUpdateU = composerScope.endRestartGroup();
        if (scopeUpdateU != null) {
            // Restart block re-calls the picker with the same list, callbacks and flags.
            scopeUpdateU.block = new ComposeLambdaContent(allProducts, onSelect, onDismiss, i);
        }
    }

    // Applies the system font weight adjustment (API 31+); null when nothing changes.
    public static Typeface adjustFontWeight(Configuration configuration, Typeface typeface) {
        // fontWeightAdjustment exists only from API 31, so older versions never adjust.
        if (Build.VERSION.SDK_INT < 31) {
            return null;
        }
        int i = configuration.fontWeightAdjustment;
        // Integer.MAX_VALUE means the adjustment is undefined and zero means no change; both, like
        // a null typeface, return null so the caller keeps its typeface.
        if (i == Integer.MAX_VALUE || i == 0 || typeface == null) {
            return null;
        }
        // The adjustment is added to the current weight and kept within 1 to 1000, e.g. weight 400
        // plus 300 gives 700, and 900 plus 300 is capped at 1000; italics are kept.
        return Typeface.create(typeface, MathUtils.coerceIn(configuration.fontWeightAdjustment + typeface.getWeight(), 1, 1000), typeface.isItalic());
    }

    /**
     * Returns a read-only list whose form depends on size; the caller's list is not wrapped for
     * two or more items.
     */
    public static final List toReadOnlyList(ArrayList arrayList) {
        int size = arrayList.size();
        if (size == 0) {
            // Zero items give a shared empty-list instance rather than a new object.
            return EmptyLists.INSTANCE;
        }
        if (size != 1) {
            // Two or more items are copied first, so later changes to the source list do not show
            // through the unmodifiable view.
            return Collections.unmodifiableList(new ArrayList(arrayList));
        }
        // A single item is wrapped in an immutable one-element list.
        return Collections.singletonList(CollectionUtils2.first(arrayList));
    }

    /**
     * Map counterpart of toReadOnlyList, with the same three cases by size.
     */
    public static final Map toReadOnlyMap(Map map) {
        int size = map.size();
        if (size == 0) {
            return EmptyMaps.INSTANCE;
        }
        if (size != 1) {
            // The LinkedHashMap copy keeps the source's iteration order and stops later changes to
            // the source from showing.
            return Collections.unmodifiableMap(new LinkedHashMap(map));
        }
        // For one entry, that entry's key and value are copied into an immutable single-entry map.
        Map.Entry entry = (Map.Entry) CollectionUtils2.firstElement((Iterable) map.entrySet());
        return Collections.singletonMap(entry.getKey(), entry.getValue());
    }
}
