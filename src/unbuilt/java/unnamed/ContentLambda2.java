/*
 * Holds an integer kind and three captured values, and its single entry point d switches on kind
 * to run one of many bodies built on the Compose runtime. The bodies include list rows for
 * receipts, folders and files, organization drop-down menus, a requisites form, button groups and
 * a counterparty panel. Kind 6 is different: it treats its three arguments as strings, sends a
 * set, remove or change request to a FolderBrowserViewModel, and then clears a pending state.
 * Click actions are created only when a check on their inputs reports true or the value read back
 * is the kl0.a marker; otherwise the value read back is used. Kinds 11 to 15 are handled by
 * private methods that read the same three fields.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.seltezo.control.domain.EdmDocument;
import com.seltezo.control.domain.EdmMissingVariable;
import com.seltezo.control.domain.EdmRiskAnalysis;
import com.seltezo.control.domain.LocalFile;
import com.seltezo.control.domain.LocalFolder;
import com.seltezo.control.domain.Organization;
import com.seltezo.control.domain.ReceiptItem;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

// Several composable bodies share this class; kind selects which one runs.
public final class ContentLambda2 implements zr1 {
    /**
     * Chooses the branch of d that runs and is fixed at construction. Values 0 to 15 each have
     * their own case, and every other value, negatives included, falls to the default branch.
     */
    public final int kind;
    /**
     * The first captured value, with a type that depends on kind: an a42 icon for kind 0, a
     * FolderBrowserViewModel for kind 6, a click action for kind 10. Each branch casts it, so a
     * kind paired with the wrong value fails with ClassCastException only when d runs.
     */
    public final Object first;
    /**
     * The second captured value, cast per kind. For kind 6 it is the action string, and for kind
     * 10 it is the extra text appended after the file size.
     */
    public final Object second;
    /**
     * The third captured value, cast per kind. For kind 6 it is the b03 whose value is set to null
     * after every dispatch, whatever the action was.
     */
    public final Object third;

    /**
     * Builds the kind 6 dispatcher. The action goes into second and viewModel into first, the
     * reverse of the parameter order, and case 6 casts them back from exactly those slots.
     */
    public ContentLambda2(String action, FolderBrowserViewModel viewModel, b03 pendingState) {
        kind = 6;
        second = action;
        first = viewModel;
        third = pendingState;
    }

    /**
     * General constructor used by all the other kinds. Values are stored in the order given, so
     * each caller must place them in the slots that the matching branch of d casts.
     */
    public ContentLambda2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds the kind 10 file row. file is stored in third and extra in second, swapped relative
     * to the parameter order, which matches the casts in case 10.
     */
    public ContentLambda2(ir1 onClick, LocalFile file, String extra) {
        kind = 10;
        first = onClick;
        third = file;
        second = extra;
    }

    /**
     * Runs the body chosen by kind. For the UI kinds, composer is cast to rl0 and changed to an
     * Integer flag word. Kind 6 instead casts all three arguments to String. The normal path of
     * every case returns v05.a.
     */
    @Override
    public final Object d(Object scope, Object composer, Object changed) {
        int kind = this.kind;
        sl rowArrangement = n82.a;
        tl columnArrangement = n82.c;
        gx2 modifier = gx2.a;
        // Marker value. When the value read back from composerImpl.N() is identical to it, the
        // branch builds a fresh action object and hands it to j0 before using it.
        xw1 empty = kl0.a;
        v05 unit = v05.a;
        Object thirdValue = third;
        Object secondValue = second;
        Object firstValue = first;
        switch (kind) {
            case 0:
                {
                    a42 icon = (a42) firstValue;
                    String title = (String) secondValue;
                    String subtitle = (String) thirdValue;
                    rl0 composerImpl = (rl0) composer;
                    int intValue = (Integer) changed;
                    // The body runs only when this test passes. (intValue & 0x11) != 16 is false
                    // only when bit 0x10 is set and bit 0x01 is clear: 16 and 48 give false, while
                    // 0, 1 and 17 give true. On failure the else branch is taken and nothing in
                    // this block is emitted.
                    if (composerImpl.Q(intValue & 1, (intValue & 0x11) != 16)) {
                        jx2 padded = androidx.compose.foundation.layout.a.k(modifier, 12.0F);
                        vh0 measurePolicy = th0.a(columnArrangement, xf0.Y, composerImpl, 48);
                        // keyHash is read before d0(). The b20.r call below runs when
                        // composerImpl.O is set, or when o82.a finds that the value read back
                        // differs from this hash.
                        int keyHash = composerImpl.P;
                        fi3 localMap = composerImpl.m();
                        jx2 materialized = kd6.d(composerImpl, padded);
                        m32 factory = gl0.b;
                        // Each d0() in these blocks is paired with a later q(true) on the
                        // completing path. Case 0 has one of each, while cases 2, 9 and 10 have
                        // two, so a nested layout needs both calls added together.
                        composerImpl.d0();
                        if (composerImpl.O) {
                            composerImpl.l(factory);
                        } else {
                            composerImpl.m0();
                        }
                        sw5.c(composerImpl, gl0.f, measurePolicy);
                        sw5.c(composerImpl, gl0.e, localMap);
                        pk0 setKeyHash = gl0.g;
                        if (composerImpl.O || !o82.a(composerImpl.N(), keyHash)) {
                            b20.r(keyHash, composerImpl, keyHash, setKeyHash);
                        }
                        sw5.c(composerImpl, gl0.d, materialized);
                        // The icon is sized 16 and tinted with field a of the kh0 read through
                        // lh0.a. The title and then the subtitle follow in that order.
                        l22.a(icon, null, androidx.compose.foundation.layout.c.k(modifier, 16.0F),
                                ((kh0) composerImpl.k(lh0.a)).a, composerImpl, 432, 0);
                        dg4 typography = iz4.a;
                        ot4 titleStyle = ((gz4) composerImpl.k(typography)).i;
                        // The title uses weight mp1.R with style i of the gz4 read through iz4.a.
                        // The subtitle on the next call uses style o and no explicit weight.
                        xs4.b(title, null, 0L, 0L, mp1.R, 0L, null, 0L, 0, false, 1, 0, titleStyle, composerImpl, 196608,
                                3072, 57310);
                        xs4.b(subtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                                ((gz4) composerImpl.k(typography)).o, composerImpl, 0, 3072, 57342);
                        composerImpl.q(true);
                    } else {
                        composerImpl.T();
                    }
                    return unit;
                }
            case 1:
                {
                    // The list is taken as a raw Iterable, and each element is cast to
                    // Organization only as the loop reaches it. A stray element type therefore
                    // fails with ClassCastException partway through emitting the menu.
                    Iterable organizations = (List) firstValue;
                    b03 selectedState = (b03) secondValue;
                    b03 menuState = (b03) thirdValue;
                    rl0 composerImpl = (rl0) composer;
                    int intValue = (Integer) changed;
                    if (composerImpl.Q(intValue & 1, (intValue & 0x11) != 16)) {
                        // Emits one v06.b item per organization in list order. An empty list emits
                        // no items but still returns unit.
                        for (Organization organization : (Iterable<Organization>) organizations) {
                            nj0 content = w93.f(903439676, new OrganizationNameLambda(organization, 0), composerImpl);
                            // Only the organization is checked. selectedState and menuState are
                            // captured when the EdmActionTask is first built and are not rechecked
                            // afterwards.
                            boolean invalid = composerImpl.g(organization);
                            Object remembered = composerImpl.N();
                            if (invalid || remembered == empty) {
                                // The trailing 2 is the variant passed to EdmActionTask. Case 7,
                                // the default branch and renderOrganizationList pass 10, 19 and 18
                                // with different first arguments.
                                remembered = new EdmActionTask((Object) organization, (Object) selectedState,
                                        (Object) menuState, 2);
                                composerImpl.j0(remembered);
                            }
                            v06.b(content, (ir1) remembered, null, null, false, null, null, null, composerImpl, 6, 508);
                        }
                    } else {
                        composerImpl.T();
                    }
                    return unit;
                }
            case 2:
                {
                    // Receipt row: an optional image, a weighted column holding the name and a
                    // price line, then two icon buttons.
                    ReceiptItem item = (ReceiptItem) firstValue;
                    ir1 firstAction = (ir1) secondValue;
                    ir1 secondAction = (ir1) thirdValue;
                    rl0 composerImpl = (rl0) composer;
                    int intValue = (Integer) changed;
                    if (composerImpl.Q(intValue & 1, (intValue & 0x11) != 16)) {
                        jx2 padded = androidx.compose.foundation.layout.a.k(modifier, 12.0F);
                        b14 rowPolicy = a14.a(rowArrangement, xf0.V, composerImpl, 48);
                        int keyHash = composerImpl.P;
                        fi3 localMap = composerImpl.m();
                        jx2 materialized = kd6.d(composerImpl, padded);
                        m32 factory = gl0.b;
                        composerImpl.d0();
                        if (composerImpl.O) {
                            composerImpl.l(factory);
                        } else {
                            composerImpl.m0();
                        }
                        pk0 setMeasurePolicy = gl0.f;
                        sw5.c(composerImpl, setMeasurePolicy, rowPolicy);
                        pk0 setLocalMap = gl0.e;
                        sw5.c(composerImpl, setLocalMap, localMap);
                        pk0 setKeyHash = gl0.g;
                        if (composerImpl.O || !o82.a(composerImpl.N(), keyHash)) {
                            b20.r(keyHash, composerImpl, keyHash, setKeyHash);
                        }
                        pk0 setModifier = gl0.d;
                        sw5.c(composerImpl, setModifier, materialized);
                        // The image part is emitted only when getImageUri() is non-null. It is
                        // sized 48, has two u04.a(8.0F) shapes applied, and is followed by ih5.a
                        // with a 12 modifier. With no image, the text column starts the row.
                        if (item.getImageUri() != null) {
                            composerImpl.Z(671899919);
                            gg5.a(item.getImageUri(),
                                    sc6.a(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.k(modifier,
                                    48.0F), gh0.d, u04.a(8.0F)), u04.a(8.0F)), hq0.a, composerImpl, 1572912);
                            ih5.a(composerImpl, androidx.compose.foundation.layout.c.o(modifier, 12.0F));
                            composerImpl.q(false);
                        } else {
                            composerImpl.Z(672383302);
                            composerImpl.q(false);
                        }
                        // The weight 1.0 is checked to be positive and clamped to Float.MAX_VALUE
                        // before LayoutWeightElement is built with fill set to true. That element
                        // is the modifier of the inner column.
                        if (1.0F > 0.0) {
                            LayoutWeightElement element = new LayoutWeightElement(1.0F > Float.MAX_VALUE
                                    ? Float.MAX_VALUE : 1.0F, true);
                            vh0 columnPolicy = th0.a(columnArrangement, xf0.X, composerImpl, 0);
                            // The inner column repeats the outer node setup, reusing factory and
                            // the setter values taken from gl0 above, but with its own key hash
                            // and local map.
                            int innerKeyHash = composerImpl.P;
                            fi3 innerLocalMap = composerImpl.m();
                            jx2 innerMaterialized = kd6.d(composerImpl, element);
                            composerImpl.d0();
                            if (composerImpl.O) {
                                composerImpl.l(factory);
                            } else {
                                composerImpl.m0();
                            }
                            sw5.c(composerImpl, setMeasurePolicy, columnPolicy);
                            sw5.c(composerImpl, setLocalMap, innerLocalMap);
                            if (composerImpl.O || !o82.a(composerImpl.N(), innerKeyHash)) {
                                b20.r(innerKeyHash, composerImpl, innerKeyHash, setKeyHash);
                            }
                            sw5.c(composerImpl, setModifier, innerMaterialized);
                            String name = item.getName();
                            mp1 weight = mp1.Q;
                            dg4 typography = iz4.a;
                            xs4.b(name, null, 0L, 0L, weight, 0L, null, 0L, 0, false, 0, 0,
                                    ((gz4) composerImpl.k(typography)).k, composerImpl, 196608, 0, 65502);
                            // Built from getQuantity(), getPrice() and getTotal(). Quantity and
                            // price are concatenated through their own string form, while the
                            // total is formatted to two decimals in the default locale. For
                            // example, a total of 300.5 gives 300.50 under an English locale and
                            // 300,50 under a Russian one.
                            String details = item.getQuantity() + " шт × " + item.getPrice() + " ₽ = "
                                    + String.format("%.2f",
                                    Arrays.copyOf(new Object[]{Float.valueOf(item.getTotal())}, 1)) + " ₽";
                            ot4 detailsStyle = ((gz4) composerImpl.k(typography)).l;
                            xs4.b(details, null, gh0.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, detailsStyle,
                                    composerImpl, 384, 0, 65530);
                            composerImpl.q(true);
                            // Both buttons come after the inner column's q(true), so they sit
                            // outside the text column. They use icons jg5.i and jg5.j and call the
                            // two captured actions as given.
                            mt5.b(firstAction, null, false, null, null, jg5.i, composerImpl, 196608, 30);
                            mt5.b(secondAction, null, false, null, null, jg5.j, composerImpl, 196608, 30);
                            composerImpl.q(true);
                        } else {
                            h.k(b20.j("invalid weight ", 1.0F, "; must be greater than zero"));
                            unit = null;
                        }
                    } else {
                        composerImpl.T();
                    }
                    return unit;
                }
            case 3:
                {
                    // Two buttons: onClick is used directly, while the second button's action
                    // wraps onContextClick and the Android Context.
                    ir1 onClick = (ir1) firstValue;
                    kr1 onContextClick = (kr1) secondValue;
                    Context context = (Context) thirdValue;
                    rl0 composerImpl = (rl0) composer;
                    int intValue = (Integer) changed;
                    if (composerImpl.Q(intValue & 1, (intValue & 0x11) != 16)) {
                        mt5.b(onClick, null, false, null, null, jg5.d, composerImpl, 196608, 30);
                        // The non-short-circuit | makes both composerImpl.g and composerImpl.i run
                        // on every pass. Changing it to || would skip the second call whenever the
                        // first returns true.
                        boolean invalid = composerImpl.g(onContextClick) | composerImpl.i(context);
                        Object remembered = composerImpl.N();
                        if (invalid || remembered == empty) {
                            // DispatchAction variant 7 captures onContextClick and context. It is
                            // rebuilt when either check reports true.
                            remembered = new DispatchAction(onContextClick, 7, context);
                            composerImpl.j0(remembered);
                        }
                        mt5.b((ir1) remembered, null, false, null, null, jg5.e, composerImpl, 196608, 30);
                    } else {
                        composerImpl.T();
                    }
                    return unit;
                }
            case 4:
                {
                    // getOrganizations() is cast to List<Organization> without checking. Elements
                    // are cast as the loop reads them.
                    OrganizationListSource source = (OrganizationListSource) firstValue;
                    kr1 onSelect = (kr1) secondValue;
                    b03 menuState = (b03) thirdValue;
                    rl0 composerImpl = (rl0) composer;
                    int intValue = (Integer) changed;
                    if (composerImpl.Q(intValue & 1, (intValue & 0x11) != 16)) {
                        for (Organization organization : (List<Organization>) source.getOrganizations()) {
                            nj0 content = w93.f(1751053961, new OrganizationNameLambda(organization, 1), composerImpl);
                            // Both onSelect and organization are checked, with | so that both
                            // calls always run. menuState is captured at creation only.
                            boolean invalid = composerImpl.g(onSelect) | composerImpl.g(organization);
                            Object remembered = composerImpl.N();
                            if (invalid || remembered == empty) {
                                // OrganizationCallbackAction variant 0 receives the selection
                                // callback, the organization and the menu state together.
                                remembered = new OrganizationCallbackAction(onSelect, organization, menuState, 0);
                                composerImpl.j0(remembered);
                            }
                            v06.b(content, (ir1) remembered, null, null, false, null, null, null, composerImpl, 6, 508);
                        }
                    } else {
                        composerImpl.T();
                    }
                    return unit;
                }
            case 5:
                {
                    // Two menu items, each wrapping one captured action together with menuState.
                    ir1 firstAction = (ir1) firstValue;
                    ir1 secondAction = (ir1) secondValue;
                    b03 menuState = (b03) thirdValue;
                    rl0 composerImpl = (rl0) composer;
                    int intValue = (Integer) changed;
                    if (composerImpl.Q(intValue & 1, (intValue & 0x11) != 16)) {
                        // Each wrapper is checked only against its own action. menuState is fixed
                        // at creation, so a different b03 passed later is not picked up while the
                        // action is unchanged.
                        boolean invalidFirst = composerImpl.g(firstAction);
                        Object rememberedFirst = composerImpl.N();
                        if (invalidFirst || rememberedFirst == empty) {
                            // MenuItemAction variants 4 and 5 distinguish the first item from the
                            // second. They share the same menuState.
                            rememberedFirst = new MenuItemAction(firstAction, menuState, 4);
                            composerImpl.j0(rememberedFirst);
                        }
                        ir1 onFirst = (ir1) rememberedFirst;
                        // The item label is lg5.e for the first entry and lg5.f for the second.
                        v06.b(lg5.e, onFirst, null, null, false, null, null, null, composerImpl, 6, 508);
                        boolean invalidSecond = composerImpl.g(secondAction);
                        Object rememberedSecond = composerImpl.N();
                        if (invalidSecond || rememberedSecond == empty) {
                            rememberedSecond = new MenuItemAction(secondAction, menuState, 5);
                            composerImpl.j0(rememberedSecond);
                        }
                        ir1 onSecond = (ir1) rememberedSecond;
                        v06.b(lg5.f, onSecond, null, null, false, null, null, null, composerImpl, 6, 508);
                    } else {
                        composerImpl.T();
                    }
                    return unit;
                }
            case 6:
                {
                    String action = (String) secondValue;
                    FolderBrowserViewModel folderBrowserViewModel = (FolderBrowserViewModel) firstValue;
                    b03 pendingState = (b03) thirdValue;
                    // In this kind, d's three arguments are a key, a value and a hash string
                    // instead of a composer and flags.
                    String key = (String) scope;
                    String value = (String) composer;
                    String hash = (String) changed;
                    // action must be non-null, because hashCode() on null throws
                    // NullPointerException. Each hash constant is followed by an equals check on
                    // one literal, so only the exact strings set, remove and change launch work.
                    // Any other text falls through to the reset below.
                    int hashCode = action.hashCode();
                    if (hashCode != -1361636432) {
                        if (hashCode != -934610812) {
                            if (hashCode == 113762 && action.equals("set")) {
                                // set uses value and hash; key is not passed. The trailing 1
                                // selects the SetEntryCoroutine variant.
                                folderBrowserViewModel.launch(new SetEntryCoroutine(value, hash, folderBrowserViewModel, null, 1));
                            }
                        } else if (action.equals("remove")) {
                            // remove passes only key, using FolderPinCoroutine variant 1.
                            folderBrowserViewModel.launch(new FolderPinCoroutine(folderBrowserViewModel, key, null, 1));
                        }
                    } else if (action.equals("change")) {
                        // change passes key, value and hash together.
                        folderBrowserViewModel.launch(new ChangeEntryCoroutine(folderBrowserViewModel, key, value, hash, null));
                    }
                    // Runs after every action, unrecognized ones included, so the pending entry is
                    // cleared even when nothing was launched.
                    pendingState.setValue(null);
                    return unit;
                }
            case 7:
                {
                    // The b03 is held as qf4. Its value must be a DocumentData, whose
                    // organizations list feeds the menu.
                    qf4 state = (b03) firstValue;
                    DocumentState documentState = (DocumentState) secondValue;
                    b03 menuState = (b03) thirdValue;
                    rl0 composerImpl = (rl0) composer;
                    int intValue = (Integer) changed;
                    if (composerImpl.Q(intValue & 1, (intValue & 0x11) != 16)) {
                        for (Organization organization : (List<Organization>) ((DocumentData) state.getValue()).organizations) {
                            nj0 content = w93.f(1247625817, new OrganizationNameLambda(organization, 3), composerImpl);
                            // documentState is checked with composerImpl.i and organization with
                            // composerImpl.g, combined with | so both run. The result is
                            // EdmActionTask variant 10.
                            boolean invalid = composerImpl.i(documentState) | composerImpl.g(organization);
                            Object remembered = composerImpl.N();
                            if (invalid || remembered == empty) {
                                remembered = new EdmActionTask(documentState, organization, menuState, 10);
                                composerImpl.j0(remembered);
                            }
                            v06.b(content, (ir1) remembered, null, null, false, null, null, null, composerImpl, 6, 508);
                        }
                    } else {
                        composerImpl.T();
                    }
                    return unit;
                }
            case 8:
                {
                    // Requisites sheet: reads the current CounterpartyUiState, builds seven
                    // callbacks, and passes them with the state fields to
                    // DocumentScreensKt.RequisitesSheet.
                    EdmDocumentViewModel2 viewModel = (EdmDocumentViewModel2) firstValue;
                    PermissionRequester requester = (PermissionRequester) secondValue;
                    qf4 state = (b03) thirdValue;
                    rl0 composerImpl = (rl0) composer;
                    int intValue = (Integer) changed;
                    if (composerImpl.Q(intValue & 1, (intValue & 0x11) != 16)) {
                        // Each field access calls state.getValue() again, and all of them are read
                        // before any callback is built.
                        EdmRequisitesForm requisitesForm = ((CounterpartyUiState) state.getValue()).requisitesForm;
                        EdmDocument edmDocument = ((CounterpartyUiState) state.getValue()).document;
                        EdmRiskAnalysis riskAnalysis;
                        List<EdmMissingVariable> missingVariables;
                        // Falls back when the document is null, its risk analysis is null, or
                        // getMissingVariables() returns null. In all three cases the sheet
                        // receives he1.K instead of null.
                        if (edmDocument != null && (riskAnalysis = edmDocument.getRiskAnalysis()) != null) {
                            missingVariables = riskAnalysis.getMissingVariables();
                        } else {
                            missingVariables = null;
                        }
                        List variables = missingVariables == null ? he1.K : missingVariables;
                        List counterparties = ((CounterpartyUiState) state.getValue()).counterparties;
                        boolean isSavingRequisites = ((CounterpartyUiState) state.getValue()).isSavingRequisites;
                        boolean hasUnsavedRequisitesChanges = ((CounterpartyUiState) state.getValue()).hasUnsavedRequisitesChanges;
                        boolean invalidNameChange = composerImpl.i(viewModel);
                        Object rememberedNameChange = composerImpl.N();
                        if (invalidNameChange || rememberedNameChange == empty) {
                            // Each reference names an EdmDocumentViewModel2 method by name and by
                            // descriptor string, with a trailing variant number (3, 4, 6, 7, 5, 8,
                            // 9). The strings are plain text and do not follow a rename or a
                            // signature change of those methods.
                            CounterpartySearchHandler reference = new CounterpartySearchHandler(1, viewModel,
                                    EdmDocumentViewModel2.class, "onRequisitesCounterpartyNameChange",
                                    "onRequisitesCounterpartyNameChange(Ljava/lang/String;)V", 0, 0, 3);
                            composerImpl.j0(reference);
                            rememberedNameChange = reference;
                        }
                        // The remembered value is cast to js1 and then to kr1. References built as
                        // DocumentActionTask are cast to ir1 in the same way.
                        kr1 onNameChange = (kr1) (js1) rememberedNameChange;
                        boolean invalidSelect = composerImpl.i(viewModel);
                        Object rememberedSelect = composerImpl.N();
                        if (invalidSelect || rememberedSelect == empty) {
                            CounterpartySearchHandler reference = new CounterpartySearchHandler(1, viewModel,
                                    EdmDocumentViewModel2.class, "selectCounterpartyForRequisites",
                                    "selectCounterpartyForRequisites(Lcom/seltezo/control/domain/Counterparty;)V", 0, 0, 4);
                            composerImpl.j0(reference);
                            rememberedSelect = reference;
                        }
                        kr1 onSelectCounterparty = (kr1) (js1) rememberedSelect;
                        boolean invalidPicker = composerImpl.i(viewModel);
                        Object rememberedPicker = composerImpl.N();
                        if (invalidPicker || rememberedPicker == empty) {
                            DocumentActionTask reference = new DocumentActionTask(0, viewModel, EdmDocumentViewModel2.class,
                                    "openCounterpartyPicker", "openCounterpartyPicker()V", 0, 0, 6);
                            composerImpl.j0(reference);
                            rememberedPicker = reference;
                        }
                        ir1 onOpenPicker = (ir1) (js1) rememberedPicker;
                        // isFillingByInn is read here, and in the call below it sits between
                        // onOpenPicker and onFillByInn. The positional order must match
                        // RequisitesSheet's parameters.
                        boolean isFillingByInn = ((CounterpartyUiState) state.getValue()).isFillingByInn;
                        boolean invalidFill = composerImpl.i(viewModel);
                        Object rememberedFill = composerImpl.N();
                        if (invalidFill || rememberedFill == empty) {
                            DocumentActionTask reference = new DocumentActionTask(0, viewModel, EdmDocumentViewModel2.class,
                                    "fillRequisitesByInn", "fillRequisitesByInn()V", 0, 0, 7);
                            composerImpl.j0(reference);
                            rememberedFill = reference;
                        }
                        ir1 onFillByInn = (ir1) (js1) rememberedFill;
                        boolean invalidUpdate = composerImpl.i(viewModel);
                        Object rememberedUpdate = composerImpl.N();
                        if (invalidUpdate || rememberedUpdate == empty) {
                            CounterpartySearchHandler reference = new CounterpartySearchHandler(1, viewModel,
                                    EdmDocumentViewModel2.class, "updateRequisitesForm",
                                    "updateRequisitesForm(Lkotlin/jvm/functions/Function1;)V", 0, 0, 5);
                            composerImpl.j0(reference);
                            rememberedUpdate = reference;
                        }
                        kr1 onUpdateForm = (kr1) (js1) rememberedUpdate;
                        // This callback is checked against requester, not viewModel.
                        // PermissionRequestAction variant 3 wraps it.
                        boolean invalidRequest = composerImpl.i(requester);
                        Object rememberedRequest = composerImpl.N();
                        if (invalidRequest || rememberedRequest == empty) {
                            rememberedRequest = new PermissionRequestAction(requester, 3);
                            composerImpl.j0(rememberedRequest);
                        }
                        ir1 onRequest = (ir1) rememberedRequest;
                        boolean invalidSave = composerImpl.i(viewModel);
                        Object rememberedSave = composerImpl.N();
                        if (invalidSave || rememberedSave == empty) {
                            DocumentActionTask reference = new DocumentActionTask(0, viewModel, EdmDocumentViewModel2.class,
                                    "saveRequisites", "saveRequisites()V", 0, 0, 8);
                            composerImpl.j0(reference);
                            rememberedSave = reference;
                        }
                        ir1 onSave = (ir1) (js1) rememberedSave;
                        boolean invalidClose = composerImpl.i(viewModel);
                        Object rememberedClose = composerImpl.N();
                        if (invalidClose || rememberedClose == empty) {
                            DocumentActionTask reference = new DocumentActionTask(0, viewModel, EdmDocumentViewModel2.class,
                                    "closeRequisitesSheet", "closeRequisitesSheet()V", 0, 0, 9);
                            composerImpl.j0(reference);
                            rememberedClose = reference;
                        }
                        // The close callback is cast inline as the last action argument. The final
                        // 0 is passed as the flag word.
                        DocumentScreensKt.RequisitesSheet(requisitesForm, variables, counterparties, isSavingRequisites,
                                hasUnsavedRequisitesChanges, onNameChange, onSelectCounterparty, onOpenPicker,
                                isFillingByInn, onFillByInn, onUpdateForm, onRequest, onSave,
                                (ir1) (js1) rememberedClose, composerImpl, 0);
                    } else {
                        composerImpl.T();
                    }
                    return unit;
                }
            case 9:
                {
                    // Folder row: an icon from mh4.b(), a weighted column with the folder name and
                    // a count summary, then open and more buttons.
                    ir1 onOpen = (ir1) firstValue;
                    ir1 onMore = (ir1) secondValue;
                    LocalFolder localFolder = (LocalFolder) thirdValue;
                    rl0 composerImpl = (rl0) composer;
                    int intValue = (Integer) changed;
                    if (composerImpl.Q(intValue & 1, (intValue & 0x11) != 16)) {
                        jx2 padded = androidx.compose.foundation.layout.a.k(modifier, 12.0F);
                        b14 rowPolicy = a14.a(rowArrangement, xf0.V, composerImpl, 48);
                        int keyHash = composerImpl.P;
                        fi3 localMap = composerImpl.m();
                        jx2 materialized = kd6.d(composerImpl, padded);
                        m32 factory = gl0.b;
                        composerImpl.d0();
                        if (composerImpl.O) {
                            composerImpl.l(factory);
                        } else {
                            composerImpl.m0();
                        }
                        pk0 setMeasurePolicy = gl0.f;
                        sw5.c(composerImpl, setMeasurePolicy, rowPolicy);
                        pk0 setLocalMap = gl0.e;
                        sw5.c(composerImpl, setLocalMap, localMap);
                        pk0 setKeyHash = gl0.g;
                        if (composerImpl.O || !o82.a(composerImpl.N(), keyHash)) {
                            b20.r(keyHash, composerImpl, keyHash, setKeyHash);
                        }
                        pk0 setModifier = gl0.d;
                        sw5.c(composerImpl, setModifier, materialized);
                        a42 folderIcon = mh4.b();
                        dg4 colorScheme = lh0.a;
                        l22.a(folderIcon, null, null, ((kh0) composerImpl.k(colorScheme)).a, composerImpl, 48, 4);
                        if (1.0F > 0.0) {
                            jx2 textModifier = androidx.compose.foundation.layout.a.m(new LayoutWeightElement(1.0F
                                    > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 12.0F, 0.0F, 2);
                            vh0 columnPolicy = th0.a(columnArrangement, xf0.X, composerImpl, 0);
                            int innerKeyHash = composerImpl.P;
                            fi3 innerLocalMap = composerImpl.m();
                            jx2 innerMaterialized = kd6.d(composerImpl, textModifier);
                            composerImpl.d0();
                            if (composerImpl.O) {
                                composerImpl.l(factory);
                            } else {
                                composerImpl.m0();
                            }
                            sw5.c(composerImpl, setMeasurePolicy, columnPolicy);
                            sw5.c(composerImpl, setLocalMap, innerLocalMap);
                            if (composerImpl.O || !o82.a(composerImpl.N(), innerKeyHash)) {
                                b20.r(innerKeyHash, composerImpl, innerKeyHash, setKeyHash);
                            }
                            sw5.c(composerImpl, setModifier, innerMaterialized);
                            xs4.b(localFolder.getName(), null, 0L, 0L, mp1.Q, 0L, null, 0L, 0, false, 0, 0, null,
                                    composerImpl, 196608, 0, 131038);
                            // Collects zero, one or two count phrases, which are joined into the
                            // summary line below.
                            km2 parts = ah0.e();
                            // Russian plural forms for the counts
                            if (localFolder.getChildFolderCount() > 0) {
                                int childFolderCount = localFolder.getChildFolderCount();
                                // The form is chosen from the last digit and last two digits. 21
                                // gives 21 папка. 11 fails the first test because its last two
                                // digits are 11, and its last digit 1 is below 2, giving 11 папок.
                                // 23 gives 23 папки, while 13 and 5 give папок.
                                int lastDigit = childFolderCount % 10;
                                int lastTwoDigits = childFolderCount % 100;
                                String folderText = lastDigit == 1 && lastTwoDigits != 11 ? childFolderCount + " папка"
                                        : (2 > lastDigit || lastDigit >= 5 || (12 <= lastTwoDigits && lastTwoDigits < 15))
                                        ? childFolderCount + " папок" : childFolderCount + " папки";
                                parts.add(folderText);
                            }
                            // Zero files adds no file phrase; a folder with subfolders only shows
                            // just the folder phrase.
                            if (localFolder.getFileCount() > 0) {
                                int fileCount = localFolder.getFileCount();
                                int lastDigit = fileCount % 10;
                                int lastTwoDigits = fileCount % 100;
                                // The same rule applies to files: 1 and 31 give файл, 2 and 24
                                // give файла, 12 and 25 give файлов.
                                parts.add(fileCount == 0 ? "Пусто" : lastDigit == 1 && lastTwoDigits != 11
                                        ? fileCount + " файл"
                                        : (2 > lastDigit || lastDigit >= 5 || (12 <= lastTwoDigits && lastTwoDigits < 15))
                                        ? fileCount + " файлов" : fileCount + " файла");
                            }
                            // Phrases are joined with " · " in order, folders before files: 2
                            // folders and 5 files give 2 папки · 5 файлов.
                            String joined = zg0.F(ah0.c(parts), " · ", null, null, null, 62);
                            // A joined text of length zero is replaced by Пусто. This is the case
                            // for a folder whose two counts are not positive, since no phrase is
                            // added.
                            String summary = joined.length() == 0 ? "Пусто" : joined;
                            ot4 summaryStyle = ((gz4) composerImpl.k(iz4.a)).l;
                            xs4.b(summary, null, ((kh0) composerImpl.k(colorScheme)).s, 0L, null, 0L, null, 0L, 0, false,
                                    0, 0, summaryStyle, composerImpl, 0, 0, 65530);
                            composerImpl.q(true);
                            // Both buttons follow the inner column's q(true). onOpen uses icon
                            // xg5.p and onMore uses xg5.q.
                            mt5.b(onOpen, null, false, null, null, xg5.p, composerImpl, 196608, 30);
                            mt5.b(onMore, null, false, null, null, xg5.q, composerImpl, 196608, 30);
                            composerImpl.q(true);
                        } else {
                            h.k(b20.j("invalid weight ", 1.0F, "; must be greater than zero"));
                            unit = null;
                        }
                    } else {
                        composerImpl.T();
                    }
                    return unit;
                }
            case 10:
                {
                    // File row: an icon from vf6.a(), a weighted column with the display name and
                    // a size line, then one button using onClick.
                    ir1 onClick = (ir1) firstValue;
                    LocalFile localFile = (LocalFile) thirdValue;
                    String extra = (String) secondValue;
                    rl0 composerImpl = (rl0) composer;
                    int intValue = (Integer) changed;
                    if (composerImpl.Q(intValue & 1, (intValue & 0x11) != 16)) {
                        jx2 padded = androidx.compose.foundation.layout.a.k(modifier, 12.0F);
                        b14 rowPolicy = a14.a(rowArrangement, xf0.V, composerImpl, 48);
                        int keyHash = composerImpl.P;
                        fi3 localMap = composerImpl.m();
                        jx2 materialized = kd6.d(composerImpl, padded);
                        m32 factory = gl0.b;
                        composerImpl.d0();
                        if (composerImpl.O) {
                            composerImpl.l(factory);
                        } else {
                            composerImpl.m0();
                        }
                        pk0 setMeasurePolicy = gl0.f;
                        sw5.c(composerImpl, setMeasurePolicy, rowPolicy);
                        pk0 setLocalMap = gl0.e;
                        sw5.c(composerImpl, setLocalMap, localMap);
                        pk0 setKeyHash = gl0.g;
                        if (composerImpl.O || !o82.a(composerImpl.N(), keyHash)) {
                            b20.r(keyHash, composerImpl, keyHash, setKeyHash);
                        }
                        pk0 setModifier = gl0.d;
                        sw5.c(composerImpl, setModifier, materialized);
                        a42 fileIcon = vf6.a();
                        dg4 colorScheme = lh0.a;
                        l22.a(fileIcon, null, null, ((kh0) composerImpl.k(colorScheme)).a, composerImpl, 48, 4);
                        if (1.0F > 0.0) {
                            jx2 textModifier = androidx.compose.foundation.layout.a.m(new LayoutWeightElement(1.0F
                                    > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 12.0F, 0.0F, 2);
                            vh0 columnPolicy = th0.a(columnArrangement, xf0.X, composerImpl, 0);
                            int innerKeyHash = composerImpl.P;
                            fi3 innerLocalMap = composerImpl.m();
                            jx2 innerMaterialized = kd6.d(composerImpl, textModifier);
                            composerImpl.d0();
                            if (composerImpl.O) {
                                composerImpl.l(factory);
                            } else {
                                composerImpl.m0();
                            }
                            sw5.c(composerImpl, setMeasurePolicy, columnPolicy);
                            sw5.c(composerImpl, setLocalMap, innerLocalMap);
                            if (composerImpl.O || !o82.a(composerImpl.N(), innerKeyHash)) {
                                b20.r(innerKeyHash, composerImpl, innerKeyHash, setKeyHash);
                            }
                            sw5.c(composerImpl, setModifier, innerMaterialized);
                            xs4.b(localFile.getDisplayName(), null, 0L, 0L, mp1.Q, 0L, null, 0L, 0, false, 0, 0, null,
                                    composerImpl, 196608, 0, 131038);
                            long sizeBytes = localFile.getSizeBytes();
                            // Below 1024 bytes the size shows as whole bytes, so 500 gives 500 Б.
                            // Below 1048576 it is divided by 1024 with integer division, so 1500
                            // gives 1 КБ. Larger sizes are divided by 1.048576E06 and formatted in
                            // the ru locale with one decimal, so 1572864 gives 1,5 МБ. The size
                            // text, " · " and extra are passed to d20.k.
                            String details = d20.k(sizeBytes < 1024L ? sizeBytes + " Б"
                                    : sizeBytes < 1048576L ? sizeBytes / 1024L + " КБ"
                                    : String.format(new Locale("ru"), "%.1f МБ",
                                    Arrays.copyOf(new Object[]{Double.valueOf(sizeBytes / 1.048576E06)}, 1)),
                                    " · ", extra);
                            ot4 detailsStyle = ((gz4) composerImpl.k(iz4.a)).l;
                            xs4.b(details, null, ((kh0) composerImpl.k(colorScheme)).s, 0L, null, 0L, null, 0L, 0, false,
                                    0, 0, detailsStyle, composerImpl, 0, 0, 65530);
                            composerImpl.q(true);
                            // The only action in this row. Its icon is xg5.r.
                            mt5.b(onClick, null, false, null, null, xg5.r, composerImpl, 196608, 30);
                            composerImpl.q(true);
                        } else {
                            h.k(b20.j("invalid weight ", 1.0F, "; must be greater than zero"));
                            unit = null;
                        }
                    } else {
                        composerImpl.T();
                    }
                    return unit;
                }
            // Kinds 11 to 15 keep their bodies in the private methods below. Those methods read
            // the fields directly instead of the locals copied above.
            case 11:
                return renderOrganizationPanel(scope, composer, changed);
            case 12:
                return renderRequisiteFields(scope, composer, changed);
            case 13:
                return renderRefreshButtons(scope, composer, changed);
            case 14:
                return renderOrganizationList(scope, composer, changed);
            case 15:
                return renderCounterpartyItems(scope, composer, changed);
            // Reached by every kind outside 0 to 15. It emits an organization menu from
            // TaskUiState with EdmActionTask variant 19 and zoneHolder as its first value.
            default:
                {
                    // The b03 must hold a TaskUiState; the cast happens on the loop's getValue()
                    // call.
                    qf4 state = (b03) firstValue;
                    ZoneHolder zoneHolder = (ZoneHolder) secondValue;
                    b03 menuState = (b03) thirdValue;
                    rl0 composerImpl = (rl0) composer;
                    int intValue = (Integer) changed;
                    if (composerImpl.Q(intValue & 1, (intValue & 0x11) != 16)) {
                        for (Organization organization : (List<Organization>) ((TaskUiState) state.getValue()).organizations) {
                            nj0 content = w93.f(-1324974214, new OrganizationNameLambda(organization, 8), composerImpl);
                            // zoneHolder and organization are both checked, with | so both calls
                            // run. menuState is captured at creation only.
                            boolean invalid = composerImpl.i(zoneHolder) | composerImpl.g(organization);
                            Object remembered = composerImpl.N();
                            if (invalid || remembered == empty) {
                                remembered = new EdmActionTask(zoneHolder, organization, menuState, 19);
                                composerImpl.j0(remembered);
                            }
                            v06.b(content, (ir1) remembered, null, null, false, null, null, null, composerImpl, 6, 508);
                        }
                    } else {
                        composerImpl.T();
                    }
                    return unit;
                }
        }
    }

    /**
     * Segmented options: first is a list of pf3 pairs, second is the selected key and third is the
     * selection callback. Each pair yields one option whose shape depends on its position.
     */
    private final Object renderCounterpartyItems(Object scope, Object composer, Object changed) {
        List list = (List) first;
        String selected = (String) second;
        kr1 onSelect = (kr1) third;
        rb4 rowScope = (rb4) scope;
        rl0 composerImpl = (rl0) composer;
        int intValue = (Integer) changed;
        // If bits 6 of changed are clear, 4 is ORed in when composerImpl.g(rowScope) returns true
        // and 2 otherwise. For example, changed 0 with false becomes 2. Then 2 & 0x13 is 2, not
        // 18, so the body runs. Changed 18 already has bit 2 set, stays 18, gives 18 & 0x13 == 18,
        // and skips.
        int flags = (intValue & 6) == 0 ? intValue | (composerImpl.g(rowScope) ? 4 : 2) : intValue;
        int index = 0;
        if (composerImpl.Q(flags & 1, (flags & 0x13) != 18)) {
            for (Object item : list) {
                int nextIndex = index + 1;
                // index becomes negative only after it wraps past Integer.MAX_VALUE. In that case
                // ah0.m() is called, and throw null raises a NullPointerException if that call
                // returns.
                if (index < 0) {
                    ah0.m();
                    throw null;
                }
                pf3 pair = (pf3) item;
                String key = (String) pair.K;
                String label = (String) pair.L;
                // second must be non-null, because equals is called on it. A key of null simply
                // compares unequal.
                boolean isSelected = selected.equals(key);
                // Both the callback and this option's key are checked, with | so both calls run.
                // SelectOptionAction variant 1 captures the key.
                boolean invalid = composerImpl.g(onSelect) | composerImpl.g(key);
                Object remembered = composerImpl.N();
                if (invalid || remembered == kl0.a) {
                    remembered = new SelectOptionAction(1, key, onSelect);
                    composerImpl.j0(remembered);
                }
                ir1 onClick = (ir1) remembered;
                // size is read again for every item. The --size below changes only this local,
                // never the list.
                int size = list.size();
                v94 baseShape = la4.b(5, composerImpl);
                t04 rounded = (t04) baseShape;
                v94 shape = rounded;
                // The first and last segments get their own corner shapes; middle ones use the plain shape.
                if (size != 1) {
                    // A single option keeps the base shape. With three options, index 0 gets the
                    // t04 copy with two k61(0.0F) corners. Index 1 compares against 2 after the
                    // decrement and gets mt5.a_2. Index 2 matches 2 and gets la4.a(rounded).
                    // --size is evaluated only when index is not 0.
                    shape = index == 0 ? t04.a(rounded, null, new k61(0.0F), new k61(0.0F), null, 9)
                            : index == --size ? la4.a(rounded) : mt5.a_2;
                }
                // The option modifier comes from rowScope.a with 1.0. Only bits 0xe of the
                // computed flags are forwarded.
                jc.a(rowScope, isSelected, onClick, shape, rowScope.a(gx2.a, 1.0F), false, null, null, null, null,
                        w93.f(1921538831, new LabelTextLambda(label, 16), composerImpl), composerImpl, flags & 0xe);
                index = nextIndex;
            }
        } else {
            composerImpl.T();
        }
        return v05.a;
    }

    /**
     * Organization menu fed by ReferenceUiState. Each item's action is EdmActionTask variant 18,
     * holding the ReferenceHolder, the organization and the menu state.
     */
    private final Object renderOrganizationList(Object scope, Object composer, Object changed) {
        qf4 state = (b03) first;
        ReferenceHolder holder = (ReferenceHolder) second;
        b03 menuState = (b03) third;
        rl0 composerImpl = (rl0) composer;
        int intValue = (Integer) changed;
        if (composerImpl.Q(intValue & 1, (intValue & 0x11) != 16)) {
            for (Organization organization : (List<Organization>) ((ReferenceUiState) state.getValue()).organizations) {
                nj0 content = w93.f(1972151475, new OrganizationNameLambda(organization, 7), composerImpl);
                // holder is checked with composerImpl.i and organization with composerImpl.g,
                // combined with | so both run on every item.
                boolean invalid = composerImpl.i(holder) | composerImpl.g(organization);
                Object remembered = composerImpl.N();
                if (invalid || remembered == kl0.a) {
                    remembered = new EdmActionTask(holder, organization, menuState, 18);
                    composerImpl.j0(remembered);
                }
                v06.b(content, (ir1) remembered, null, null, false, null, null, null, composerImpl, 6, 508);
            }
        } else {
            composerImpl.T();
        }
        return v05.a;
    }

    /**
     * Three icon buttons. Only the first action is built here, from holder, while the other two
     * are used as passed.
     */
    private final Object renderRefreshButtons(Object scope, Object composer, Object changed) {
        ReferenceHolder holder = (ReferenceHolder) first;
        ir1 secondAction = (ir1) second;
        ir1 thirdAction = (ir1) third;
        rl0 composerImpl = (rl0) composer;
        int intValue = (Integer) changed;
        if (composerImpl.Q(intValue & 1, (intValue & 0x11) != 16)) {
            boolean invalid = composerImpl.i(holder);
            Object remembered = composerImpl.N();
            if (invalid || remembered == kl0.a) {
                // The reference names ReferenceHolder's refresh method by name and descriptor,
                // with variant numbers 8 and 5. It is rebuilt only when the check on holder
                // reports true.
                remembered = new SuspendFunctionReference(0, holder, ReferenceHolder.class, "refresh",
                        "refresh()Lkotlinx/coroutines/Job;", 8, 5);
                composerImpl.j0(remembered);
            }
            // Icons mh5.c, mh5.d and mh5.e go to the three buttons in that order.
            mt5.b((ir1) remembered, null, false, null, null, mh5.c, composerImpl, 196608, 30);
            mt5.b(secondAction, null, false, null, null, mh5.d, composerImpl, 196608, 30);
            mt5.b(thirdAction, null, false, null, null, mh5.e, composerImpl, 196608, 30);
        } else {
            composerImpl.T();
        }
        return v05.a;
    }

    /**
     * Requisites form: six text fields for name, INN, KPP, OGRN, address and bank account, plus a
     * lookup button placed after the name field. Every change callback wraps onFormChange together
     * with a variant number.
     */
    private final Object renderRequisiteFields(Object scope, Object composer, Object changed) {
        OrganizationFormState form = (OrganizationFormState) first;
        kr1 onFormChange = (kr1) second;
        ir1 onLookup = (ir1) third;
        rl0 composerImpl = (rl0) composer;
        int intValue = (Integer) changed;
        if (composerImpl.Q(intValue & 1, (intValue & 0x11) != 16)) {
            String name = form.name;
            FillElement fill = androidx.compose.foundation.layout.c.a;
            boolean invalidName = composerImpl.g(onFormChange);
            Object rememberedName = composerImpl.N();
            xw1 empty = kl0.a;
            if (invalidName || rememberedName == empty) {
                // Field change wrappers use FieldChangeLambda variants 5, 9 and 10 and
                // FieldUpdateLambda variants 17, 18 and 19. Each wrapper is checked only against
                // onFormChange.
                rememberedName = new FieldChangeLambda(5, onFormChange);
                composerImpl.j0(rememberedName);
            }
            lb6.g(name, (kr1) rememberedName, fill, false, false, null, lh5.F, null, null, null, null, null, false, null,
                    null, null, false, 0, 2, null, null, null, composerImpl, 1573248, 805306368, 7864248);
            // The lookup button's enabled flag is the negation of lh4.F applied to the current
            // name. It is recomputed from form.name on every pass.
            q96.g(onLookup, null, !lh4.F(form.name), null, null, null, null, lh5.G, composerImpl, 805306368, 506);
            String inn = form.inn;
            boolean invalidInn = composerImpl.g(onFormChange);
            Object rememberedInn = composerImpl.N();
            if (invalidInn || rememberedInn == empty) {
                rememberedInn = new FieldChangeLambda(9, onFormChange);
                composerImpl.j0(rememberedInn);
            }
            lb6.g(inn, (kr1) rememberedInn, fill, false, false, null, lh5.H, null, null, null, null, null, false, null,
                    null, null, false, 0, 2, null, null, null, composerImpl, 1573248, 805306368, 7864248);
            String kpp = form.kpp;
            // A null KPP is shown as an empty string, so the field always receives text. OGRN
            // below is handled the same way, while name, inn, address and bankAccount are passed
            // as they are.
            if (kpp == null) {
                kpp = "";
            }
            boolean invalidKpp = composerImpl.g(onFormChange);
            Object rememberedKpp = composerImpl.N();
            if (invalidKpp || rememberedKpp == empty) {
                rememberedKpp = new FieldChangeLambda(10, onFormChange);
                composerImpl.j0(rememberedKpp);
            }
            lb6.g(kpp, (kr1) rememberedKpp, fill, false, false, null, lh5.I, null, null, null, null, null, false, null,
                    null, null, true, 0, 0, null, null, null, composerImpl, 1573248, 12582912, 8257464);
            String ogrn = form.ogrn;
            if (ogrn == null) {
                ogrn = "";
            }
            boolean invalidOgrn = composerImpl.g(onFormChange);
            Object rememberedOgrn = composerImpl.N();
            if (invalidOgrn || rememberedOgrn == empty) {
                rememberedOgrn = new FieldUpdateLambda(17, onFormChange);
                composerImpl.j0(rememberedOgrn);
            }
            lb6.g(ogrn, (kr1) rememberedOgrn, fill, false, false, null, lh5.J, null, null, null, null, null, false, null,
                    null, null, true, 0, 0, null, null, null, composerImpl, 1573248, 12582912, 8257464);
            String address = form.address;
            boolean invalidAddress = composerImpl.g(onFormChange);
            Object rememberedAddress = composerImpl.N();
            if (invalidAddress || rememberedAddress == empty) {
                rememberedAddress = new FieldUpdateLambda(18, onFormChange);
                composerImpl.j0(rememberedAddress);
            }
            // The address field gets composable content built from EntityTypeLabelComposable
            // variant 0 instead of an lh5 constant. The bank account field below receives variant
            // 1 in the next slot.
            lb6.g(address, (kr1) rememberedAddress, fill, false, false, null,
                    w93.f(1521665286, new EntityTypeLabelComposable(form, 0), composerImpl), null, null, null, null,
                    null, false, null, null, null, true, 0, 0, null, null, null, composerImpl, 1573248, 12582912, 8257464);
            String bankAccount = form.bankAccount;
            boolean invalidBankAccount = composerImpl.g(onFormChange);
            Object rememberedBankAccount = composerImpl.N();
            if (invalidBankAccount || rememberedBankAccount == empty) {
                rememberedBankAccount = new FieldUpdateLambda(19, onFormChange);
                composerImpl.j0(rememberedBankAccount);
            }
            kr1 onBankAccountChange = (kr1) rememberedBankAccount;
            nj0 supportingContent = w93.f(-13818394, new EntityTypeLabelComposable(form, 1), composerImpl);
            lb6.g(bankAccount, onBankAccountChange, fill, false, false, null, lh5.K, supportingContent, null, null, null,
                    null, false, null, null, null, true, 0, 0, null, null, null, composerImpl, 14156160, 12582912, 8257336);
        } else {
            composerImpl.T();
        }
        return v05.a;
    }

    /**
     * Counterparty panel. It emits a column padded by the scope argument: an optional error block,
     * an optional organization selector, then a box with the tab content and an optional loading
     * indicator.
     */
    private final Object renderOrganizationPanel(Object scope, Object composer, Object changed) {
        CounterpartyViewModel2 viewModel = (CounterpartyViewModel2) first;
        qf4 state = (qf4) second;
        kr1 callback = (kr1) third;
        if3 padding = (if3) scope;
        rl0 composerImpl = (rl0) composer;
        int intValue = (Integer) changed;
        // Same flag handling as renderCounterpartyItems. When bits 6 are clear, 4 or 2 is ORed in
        // from the check on padding, and the body then runs unless flags & 0x13 equals 18.
        if ((intValue & 6) == 0) {
            intValue |= composerImpl.g(padding) ? 4 : 2;
        }
        if (composerImpl.Q(intValue & 1, (intValue & 0x13) != 18)) {
            gx2 modifier = gx2.a;
            jx2 columnModifier = androidx.compose.foundation.layout.a.j(modifier, padding)
                    .k(androidx.compose.foundation.layout.c.c);
            vh0 measurePolicy = th0.a(n82.c, xf0.X, composerImpl, 0);
            int keyHash = composerImpl.P;
            fi3 localMap = composerImpl.m();
            jx2 materialized = kd6.d(composerImpl, columnModifier);
            m32 factory = gl0.b;
            composerImpl.d0();
            if (composerImpl.O) {
                composerImpl.l(factory);
            } else {
                composerImpl.m0();
            }
            sw5.c(composerImpl, gl0.f, measurePolicy);
            sw5.c(composerImpl, gl0.e, localMap);
            pk0 setKeyHash = gl0.g;
            if (composerImpl.O || !o82.a(composerImpl.N(), keyHash)) {
                b20.r(keyHash, composerImpl, keyHash, setKeyHash);
            }
            sw5.c(composerImpl, gl0.d, materialized);
            // The error block appears only when errorMessage is non-null. ComposeContentLambda3
            // variant 13 receives the message and the view model.
            String errorMessage = ((CounterpartyUiState2) state.getValue()).errorMessage;
            if (errorMessage == null) {
                composerImpl.Z(434166582);
                composerImpl.q(false);
            } else {
                composerImpl.Z(434166583);
                lb6.b(androidx.compose.foundation.layout.a.l(modifier, 16.0F, 8.0F).k(androidx.compose.foundation.layout.c.a),
                        null, bb6.a(((kh0) composerImpl.k(lh0.a)).y, 0L, composerImpl, 0, 14), null, null,
                        w93.f(-377599655, new ComposeContentLambda3(errorMessage, 13, viewModel), composerImpl),
                        composerImpl, 196614, 26);
                composerImpl.q(false);
            }
            // The selector is shown only when the organization list is non-empty. Its callback
            // references CounterpartyViewModel2's selectOrganization with variant 28.
            if (!((CounterpartyUiState2) state.getValue()).organizations.isEmpty()) {
                composerImpl.Z(434843468);
                List organizations = ((CounterpartyUiState2) state.getValue()).organizations;
                Integer selectedId = ((CounterpartyUiState2) state.getValue()).selectedOrganizationId;
                boolean invalid = composerImpl.i(viewModel);
                Object remembered = composerImpl.N();
                if (invalid || remembered == kl0.a) {
                    CounterpartySearchHandler reference = new CounterpartySearchHandler(1, viewModel,
                            CounterpartyViewModel2.class, "selectOrganization", "selectOrganization(I)V", 0, 0, 28);
                    composerImpl.j0(reference);
                    remembered = reference;
                }
                kr1 onSelect = (kr1) (js1) remembered;
                jx2 selectorModifier = androidx.compose.foundation.layout.a.l(modifier, 16.0F, 8.0F);
                Number selectedNumber = ((CounterpartyUiState2) state.getValue()).selectedOrganizationId;
                String innLabel = null;
                if (selectedNumber != null) {
                    int id = selectedNumber.intValue();
                    Iterator iterator = ((CounterpartyUiState2) state.getValue()).organizations.iterator();
                    Object candidate;
                    // Finds the first organization whose id equals the selected id. With selected
                    // id 7 and organizations with ids 3 and 7, the loop stops at 7, and an INN of
                    // 123 gives ИНН: 123. If no id matches, or the INN is null, innLabel stays
                    // null.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (((Organization) candidate).getId() != id);
                    Organization organization = (Organization) candidate;
                    if (organization != null) {
                        String inn = organization.getInn();
                        if (inn != null) {
                            innLabel = "ИНН: ".concat(inn);
                        }
                    }
                }
                OrganizationSelectorKt.OrganizationSelector(organizations, selectedId, onSelect, selectorModifier, null,
                        innLabel, composerImpl, 3072, 16);
                composerImpl.q(false);
            } else {
                composerImpl.Z(435347993);
                composerImpl.q(false);
            }
            // The box modifier is wh0.b() followed by the fill element. It receives its own node
            // setup with a separate key hash.
            jx2 weighted = wh0.b();
            FillElement fill = androidx.compose.foundation.layout.c.a;
            jx2 boxModifier = weighted.k(fill);
            pt2 boxPolicy = cx.e(xf0.L, false);
            int boxKeyHash = composerImpl.P;
            fi3 boxLocalMap = composerImpl.m();
            jx2 boxMaterialized = kd6.d(composerImpl, boxModifier);
            m32 boxFactory = gl0.b;
            composerImpl.d0();
            if (composerImpl.O) {
                composerImpl.l(boxFactory);
            } else {
                composerImpl.m0();
            }
            sw5.c(composerImpl, gl0.f, boxPolicy);
            sw5.c(composerImpl, gl0.e, boxLocalMap);
            pk0 setBoxKeyHash = gl0.g;
            if (composerImpl.O || !o82.a(composerImpl.N(), boxKeyHash)) {
                b20.r(boxKeyHash, composerImpl, boxKeyHash, setBoxKeyHash);
            }
            sw5.c(composerImpl, gl0.d, boxMaterialized);
            // Tab 0 shows firstTabContent, which is the only one given callback. Tab 1 shows
            // secondTabContent. Any other value shows nothing inside the box.
            int selectedTab = ((CounterpartyUiState2) state.getValue()).selectedTab;
            if (selectedTab != 0) {
                if (selectedTab != 1) {
                    composerImpl.Z(198694419);
                    composerImpl.q(false);
                } else {
                    composerImpl.Z(1807523340);
                    CounterpartyScreensKt.secondTabContent((CounterpartyUiState2) state.getValue(), viewModel,
                            composerImpl, 0);
                    composerImpl.q(false);
                }
            } else {
                composerImpl.Z(1807521208);
                CounterpartyScreensKt.firstTabContent((CounterpartyUiState2) state.getValue(), viewModel, callback,
                        composerImpl, 0);
                composerImpl.q(false);
            }
            // While isLoading is set, dr3.b is emitted after the tab content in the same box,
            // aligned with xf0.M on a fill modifier.
            if (((CounterpartyUiState2) state.getValue()).isLoading) {
                composerImpl.Z(198737013);
                fv center = xf0.M;
                dr3.b(androidx.compose.foundation.layout.b.a.a(fill, center), 0L, 0L, composerImpl, 0);
                composerImpl.q(false);
            } else {
                composerImpl.Z(198858099);
                composerImpl.q(false);
            }
            // These two q(true) calls match the two d0() calls in this method, for the column and
            // for the box, and must stay in step with them.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.T();
        }
        return v05.a;
    }
}
