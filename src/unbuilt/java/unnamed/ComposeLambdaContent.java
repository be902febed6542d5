/*
 * Runs one of twenty-six bodies, selected by switchId, when invoke(p1, p2) is called, and each
 * body reads the three captured values first, second and third from fixed slots. The constructors
 * differ only in which argument goes into which field, and two of them also fix switchId, to 11
 * and to 6. A caller must therefore pair a constructor with a switchId whose case reads the fields
 * in that order. Every case except 17 casts p1 to rl0 and then does one of two things: it passes
 * the captured values to a named function, or it builds nested layout nodes inline and caches
 * callbacks in composer slots.
 */
package unnamed;

import android.content.Context;

import com.seltezo.control.domain.Counterparty;
import com.seltezo.control.domain.LocalFile;
import com.seltezo.control.domain.LocalFolder;
import com.seltezo.control.domain.ReceiptItem;

import java.util.List;

/**
 * Holds up to three captured values and runs one of several composable or callback bodies, chosen by {@link #switchId}.
 */
public final class ComposeLambdaContent implements yr1 {
    /**
     * Set at construction and never changed. invoke switches on it: 0 to 24 each select their own
     * case, and every other value, negative ones included, runs the default case.
     */
    public final int switchId;
    /**
     * The three slots hold whatever the chosen case expects, and invoke casts them at run time.
     * Case 4 reads a ReceiptItem from third and two ir1 callbacks from first and second, while
     * case 11 reads a List from second. A slot holding the wrong type makes invoke throw
     * ClassCastException.
     */
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * Fixes switchId to 11 and puts the list in second, kr in third and ir in first, which is
     * exactly where case 11 reads them back.
     */
    public ComposeLambdaContent(List list, kr1 kr, ir1 ir, int i) {
        switchId = 11;
        second = list;
        third = kr;
        first = ir;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = switchId;
        // These values are read once and shared by several cases. n82.a, n82.f and n82.c go to the
        // row and column policy builders. gx2.a is the base modifier that the layout cases extend.
        // kl0.a is the value that each cached slot read is compared against.
        sl start = n82.a;
        dd6 spaceBetween = n82.f;
        tl top = n82.c;
        gx2 modifier = gx2.a;
        xw1 empty = kl0.a;
        v05 unit = v05.a;
        Object thirdArg = third;
        Object secondArg = second;
        Object firstArg = first;
        switch (kind) {
            case 0:
                {
                    ir1 onConfirm = (ir1) firstArg;
                    ir1 onDismiss = (ir1) secondArg;
                    DialogContent content = (DialogContent) thirdArg;
                    rl0 composer = (rl0) p1;
                    ((Integer) p2).getClass();
                    DialogsKt.ActionDialog(onConfirm, onDismiss, content, composer, he6.c(1));
                    return unit;
                }
            case 1:
                {
                    a42 icon = (a42) firstArg;
                    String label = (String) secondArg;
                    String value = (String) thirdArg;
                    rl0 composer = (rl0) p1;
                    ((Integer) p2).getClass();
                    // Same forwarding pattern, but the fixed trailing value is he6.c(49) instead
                    // of he6.c(1).
                    InfoRowsKt.InfoRow(icon, label, value, composer, he6.c(49));
                    return unit;
                }
            case 2:
                {
                    SearchState state = (SearchState) secondArg;
                    ir1 onSearch = (ir1) firstArg;
                    kr1 onQueryChange = (kr1) thirdArg;
                    rl0 composer = (rl0) p1;
                    int changed = (Integer) p2;
                    // Q receives the low bit of changed and whether its two low bits differ from
                    // 2. For example, changed = 2 gives (0, false), changed = 3 gives (1, true)
                    // and changed = 0 gives (0, true). The column is emitted only when Q returns
                    // true; otherwise T() is called and nothing else runs.
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        // column node
                        vh0 columnPolicy = th0.a(top, xf0.X, composer, 0);
                        int keyHash = composer.P;
                        fi3 locals = composer.m();
                        jx2 materialized = kd6.d(composer, modifier);
                        hl0.h_2.getClass();
                        m32 factory = gl0.b;
                        // d0 begins the sequence that the q(true) at the end of this block
                        // completes. The title and the text field emitted in between are nested
                        // inside it.
                        composer.d0();
                        // When O is set, the node is built with the factory gl0.b; otherwise m0()
                        // is called. Exactly one of the two runs before the property writes.
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.m0();
                        }
                        // The measure policy, locals, key hash and modifier are written in this
                        // fixed order through the gl0 setters. Every node block in this method
                        // uses the same order.
                        sw5.c(composer, gl0.f, columnPolicy);
                        sw5.c(composer, gl0.e, locals);
                        pk0 setKeyHash = gl0.g;
                        // b20.r runs when O is set, or when o82.a returns false for the slot value
                        // and keyHash. The write is skipped only when O is clear and o82.a accepts
                        // the stored value.
                        if (composer.O || !o82.a(composer.N(), keyHash)) {
                            b20.r(keyHash, composer, keyHash, setKeyHash);
                        }
                        sw5.c(composer, gl0.d, materialized);
                        nj.c(SearchScreenParts.title, null, null, null, null, null, composer, 6, 126);
                        String query = state.query;
                        jx2 fieldModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.a, 16.0F,
                                4.0F);
                        t04 shape = u04.a(24.0F);
                        de2 keyboardOptions = new de2(0, 3, 119);
                        // Caches the done callback in a slot. A new CallbackLambda wrapping
                        // onSearch is built and stored with j0 only when g(onSearch) reports a
                        // change or the slot still holds kl0.a. Otherwise the slot value is used
                        // as is.
                        boolean searchChanged = composer.g(onSearch);
                        Object remembered = composer.N();
                        if (searchChanged || remembered == empty) {
                            remembered = new CallbackLambda(0, onSearch);
                            composer.j0(remembered);
                        }
                        kr1 onDone = (kr1) remembered;
                        be2 keyboardActions = new be2(onDone, null, 47);
                        // The trailing icon is a separate content lambda over state, registered
                        // under its own fixed key, 135615800.
                        nj0 trailingIcon = w93.f(135615800, new SearchFieldLambda(4, state), composer);
                        // The field's text is state.query, and its edits go to onQueryChange.
                        // onSearch reaches the field only through the cached callback inside
                        // keyboardActions.
                        lb6.g(query, onQueryChange, fieldModifier, false, false, null, null, SearchScreenParts.placeholder,
                                SearchScreenParts.leadingIcon, trailingIcon, null, null, false, null, keyboardOptions,
                                keyboardActions, true, 0, 0, null, shape, null, composer, 918552960, 12779520, 6061176);
                        // Ends the sequence that d0 began above. Node blocks end with q(true),
                        // while the Z groups in cases 15 and 22 end with q(false).
                        composer.q(true);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 3:
                {
                    // The message sits in third and both callbacks in first and second. This is
                    // the layout that the five-argument constructor with two ir1 parameters
                    // produces.
                    String message = (String) thirdArg;
                    ir1 onConfirm = (ir1) firstArg;
                    ir1 onDismiss = (ir1) secondArg;
                    rl0 composer = (rl0) p1;
                    ((Integer) p2).getClass();
                    MessageDialogsKt.MessageDialog(message, onConfirm, onDismiss, composer, he6.c(1));
                    return unit;
                }
            case 4:
                {
                    ReceiptItem item = (ReceiptItem) thirdArg;
                    ir1 onEdit = (ir1) firstArg;
                    ir1 onDelete = (ir1) secondArg;
                    rl0 composer = (rl0) p1;
                    ((Integer) p2).getClass();
                    // Same slot layout as case 3: the item is in third, and the two callbacks are
                    // in first and second.
                    ReceiptItemsKt.ReceiptItemCard(item, onEdit, onDelete, composer, he6.c(1));
                    return unit;
                }
            case 5:
                {
                    String value = (String) firstArg;
                    kr1 onValueChange = (kr1) secondArg;
                    String label = (String) thirdArg;
                    rl0 composer = (rl0) p1;
                    ((Integer) p2).getClass();
                    // The trailing constant here is he6.c(433). value and label are both Strings,
                    // so swapping first and third would not fail the casts but would pass the
                    // label in place of the value.
                    TextInputsKt.LabeledTextInput(value, onValueChange, label, composer, he6.c(433));
                    return unit;
                }
            case 6:
                {
                    ReceiptItem item = (ReceiptItem) secondArg;
                    ir1 onDismiss = (ir1) firstArg;
                    kr1 onSave = (kr1) thirdArg;
                    rl0 composer = (rl0) p1;
                    ((Integer) p2).getClass();
                    // n82.a here is a static method with four arguments, separate from the static
                    // field n82.a read into start; Java keeps field and method names apart. The
                    // ReceiptItem in second matches the constructor that fixes switchId to 6.
                    n82.a(item, onDismiss, onSave, composer, he6.c(49));
                    return unit;
                }
            case 7:
                {
                    DocumentActionsViewModel viewModel = (DocumentActionsViewModel) secondArg;
                    ir1 onDone = (ir1) firstArg;
                    b03 state = (b03) thirdArg;
                    rl0 composer = (rl0) p1;
                    int changed = (Integer) p2;
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        // The | operator evaluates both i(viewModel) and g(onDone) on every pass.
                        // With ||, the g call would be skipped whenever the first check returned
                        // true.
                        boolean argsChanged = composer.i(viewModel) | composer.g(onDone);
                        Object remembered = composer.N();
                        if (argsChanged || remembered == empty) {
                            // A new ViewModelCallbackLambda is built only when an input changed or
                            // the slot holds kl0.a. It is then stored with j0, so later passes
                            // take it from the slot.
                            remembered = new ViewModelCallbackLambda(viewModel, 17, onDone);
                            composer.j0(remembered);
                        }
                        // The third argument is the negation of the current state's saving flag,
                        // read through state.getValue() on each pass. The content lambda over
                        // state uses the fixed key 154973733.
                        q96.g((ir1) remembered, null, !((DocumentActionsState) state.getValue()).saving, null, null, null, null,
                                w93.f(154973733, new StateContentLambda(state, 6), composer), composer, 805306368, 506);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 8:
                {
                    DocumentActionsViewModel viewModel = (DocumentActionsViewModel) firstArg;
                    Context context = (Context) secondArg;
                    b03 state = (b03) thirdArg;
                    rl0 composer = (rl0) p1;
                    int changed = (Integer) p2;
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        // All three captured values feed the change check here, so a different
                        // state holder also rebuilds the cached StatefulActionLambda.
                        boolean argsChanged = composer.i(viewModel) | composer.i(context) | composer.g(state);
                        Object remembered = composer.N();
                        if (argsChanged || remembered == empty) {
                            remembered = new StatefulActionLambda(viewModel, context, state, 12);
                            composer.j0(remembered);
                        }
                        // Same shape as case 7, but the third argument is driven by the sharing
                        // flag, and the content key is 131026958.
                        q96.g((ir1) remembered, null, !((DocumentActionsState) state.getValue()).sharing, null, null, null, null,
                                w93.f(131026958, new StateContentLambda(state, 7), composer), composer, 805306368, 506);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 9:
                {
                    ir1 onBack = (ir1) firstArg;
                    HomeViewModel viewModel = (HomeViewModel) secondArg;
                    qf4 state = (qf4) thirdArg;
                    rl0 composer = (rl0) p1;
                    int changed = (Integer) p2;
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        // Both slot contents are content lambdas with fixed keys: the navigation
                        // icon wraps onBack, and the actions lambda holds viewModel and state.
                        // nj.c receives them together with the HomeTopBarParts title.
                        nj0 navigationIcon = w93.f(-206942087, new NavigationIconLambda(25, onBack), composer);
                        nj0 actions = w93.f(1188880354, new ActionsContentLambda(viewModel, state), composer);
                        nj.c(HomeTopBarParts.title, null, navigationIcon, actions, null, null, composer, 3462, 114);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 10:
                {
                    ir1 onBack = (ir1) firstArg;
                    kr1 onSelect = (kr1) secondArg;
                    // Forwards the three values unchanged to SelectionScreen with the fixed
                    // he6.c(1).
                    SelectionState state = (SelectionState) thirdArg;
                    rl0 composer = (rl0) p1;
                    ((Integer) p2).getClass();
                    SelectionListsKt.SelectionScreen(onBack, onSelect, state, composer, he6.c(1));
                    return unit;
                }
            case 11:
                {
                    List list = (List) secondArg;
                    kr1 onSelect = (kr1) thirdArg;
                    // Reads the slots exactly as the first constructor fills them: the list from
                    // second, kr from third and ir from first.
                    ir1 onDismiss = (ir1) firstArg;
                    rl0 composer = (rl0) p1;
                    ((Integer) p2).getClass();
                    SelectionListsKt.SelectionList(list, onSelect, onDismiss, composer, he6.c(1));
                    return unit;
                }
            case 12:
                {
                    LocalFile file = (LocalFile) thirdArg;
                    ir1 onOpen = (ir1) firstArg;
                    ir1 onDelete = (ir1) secondArg;
                    rl0 composer = (rl0) p1;
                    ((Integer) p2).getClass();
                    LocalFilesKt.LocalFileRow(file, onOpen, onDelete, composer, he6.c(1));
                    return unit;
                }
            case 13:
                {
                    kr1 onFolderAction = (kr1) firstArg;
                    LocalFolder folder = (LocalFolder) secondArg;
                    b03 state = (b03) thirdArg;
                    rl0 composer = (rl0) p1;
                    int changed = (Integer) p2;
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        // Only the callback and the folder are checked. A new StatefulActionLambda
                        // with tag 17, capturing all three values, is cached when either of them
                        // changes or the slot holds kl0.a.
                        boolean argsChanged = composer.g(onFolderAction) | composer.g(folder);
                        Object remembered = composer.N();
                        if (argsChanged || remembered == empty) {
                            remembered = new StatefulActionLambda(onFolderAction, folder, state, 17);
                            composer.j0(remembered);
                        }
                        // Unlike cases 7 and 8, the third argument is the constant false, and the
                        // content is the fixed LocalFilesParts.folderActionLabel instead of a
                        // keyed lambda.
                        q96.g((ir1) remembered, null, false, null, null, null, null, LocalFilesParts.folderActionLabel, composer,
                                805306368, 510);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 14:
                {
                    kr1 onFileAction = (kr1) firstArg;
                    LocalFile file = (LocalFile) secondArg;
                    b03 state = (b03) thirdArg;
                    rl0 composer = (rl0) p1;
                    int changed = (Integer) p2;
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        // Mirrors case 13 for a single LocalFile, with tag 16 and the file label.
                        boolean argsChanged = composer.g(onFileAction) | composer.g(file);
                        Object remembered = composer.N();
                        if (argsChanged || remembered == empty) {
                            remembered = new StatefulActionLambda(onFileAction, file, state, 16);
                            composer.j0(remembered);
                        }
                        q96.g((ir1) remembered, null, false, null, null, null, null, LocalFilesParts.fileActionLabel, composer,
                                805306368, 510);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 15:
                {
                    qf4 hidden = (qf4) firstArg;
                    jg3 controller = (jg3) secondArg;
                    qf4 state = (qf4) thirdArg;
                    rl0 composer = (rl0) p1;
                    int changed = (Integer) p2;
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        // Content is emitted only when hidden holds false. Each branch pairs a Z
                        // call, with its own key, with q(false), so the calls stay balanced
                        // whichever branch runs.
                        if (!(Boolean) hidden.getValue()) {
                            composer.Z(-2037497219);
                            // The second argument is field p of the value that k(lh0.a) returns,
                            // cast to kh0. The inner content lambda captures controller and state
                            // under the key -902649572.
                            q96.c(d16.b(modifier), ((kh0) composer.k(lh0.a)).p, 0L, 0.0F, new sk1(),
                                    w93.f(-902649572, new ViewModelContentLambda(controller, 11, state), composer), composer,
                                    199680);
                            composer.q(false);
                        } else {
                            composer.Z(1265112232);
                            composer.q(false);
                        }
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 16:
                {
                    d13 target = (d13) firstArg;
                    c24 options = (c24) secondArg;
                    nj0 content = (nj0) thirdArg;
                    rl0 composer = (rl0) p1;
                    ((Integer) p2).getClass();
                    // he6.c(385) is the fixed trailing value. The captured values pass through in
                    // first, second, third order, as the in-order constructors store them.
                    h96.a(target, options, content, composer, he6.c(385));
                    return unit;
                }
            case 17:
                {
                    ht0 scope = (ht0) firstArg;
                    a64 source = (a64) secondArg;
                    d13 target = (d13) thirdArg;
                    // The only case whose arguments are not a composer and a mask. p1 is unboxed
                    // as a float, and p2 is only checked to be a non-null Float. The float goes
                    // into a new f23 together with source and target, and m96.e is called with
                    // scope and that f23.
                    float floatValue = (Float) p1;
                    ((Float) p2).getClass();
                    m96.e(scope, null, null, new f23(floatValue, source, target, null), 3);
                    return unit;
                }
            case 18:
                {
                    Counterparty counterparty = (Counterparty) thirdArg;
                    ir1 onOpen = (ir1) firstArg;
                    ir1 onDelete = (ir1) secondArg;
                    rl0 composer = (rl0) p1;
                    ((Integer) p2).getClass();
                    CounterpartiesKt.CounterpartyRow(counterparty, onOpen, onDelete, composer, he6.c(1));
                    return unit;
                }
            case 19:
                {
                    ir1 onBack = (ir1) firstArg;
                    CounterpartiesViewModel viewModel = (CounterpartiesViewModel) secondArg;
                    qf4 state = (qf4) thirdArg;
                    rl0 composer = (rl0) p1;
                    int changed = (Integer) p2;
                    // Emits a column that holds a top bar and then a tab row. Both are children of
                    // the node begun by d0 below and ended by the q(true) at the end of this
                    // block.
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        // column node
                        vh0 columnPolicy = th0.a(top, xf0.X, composer, 0);
                        int keyHash = composer.P;
                        fi3 locals = composer.m();
                        jx2 materialized = kd6.d(composer, modifier);
                        hl0.h_2.getClass();
                        m32 factory = gl0.b;
                        composer.d0();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.m0();
                        }
                        sw5.c(composer, gl0.f, columnPolicy);
                        sw5.c(composer, gl0.e, locals);
                        pk0 setKeyHash = gl0.g;
                        if (composer.O || !o82.a(composer.N(), keyHash)) {
                            b20.r(keyHash, composer, keyHash, setKeyHash);
                        }
                        sw5.c(composer, gl0.d, materialized);
                        nj0 navigationIcon = w93.f(-2098624754, new BackIconLambda(0, onBack), composer);
                        nj0 actions = w93.f(-1933401417, new CounterpartyActionsLambda(viewModel, 1), composer);
                        nj.c(CounterpartiesTopBarParts.title, null, navigationIcon, actions, null, null, composer, 3462, 114);
                        // selectedTab is read from state.getValue() on each pass, so the tab row
                        // follows the state's current tab. The tab content lambda holds viewModel
                        // and state under the key 1166043824.
                        kn4.a(((CounterpartiesUiState) state.getValue()).selectedTab, null, ((kh0) composer.k(lh0.a)).p, ih0.c,
                                null, null, w93.f(1166043824, new TabsContentLambda(viewModel, 23, state), composer), composer,
                                1575936, 50);
                        composer.q(true);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 20:
                {
                    ir1 onBack = (ir1) firstArg;
                    kr1 onOpen = (kr1) secondArg;
                    CounterpartiesViewModel viewModel = (CounterpartiesViewModel) thirdArg;
                    rl0 composer = (rl0) p1;
                    ((Integer) p2).getClass();
                    CounterpartiesKt.CounterpartiesScreen(onBack, onOpen, viewModel, composer, he6.c(1));
                    return unit;
                }
            case 21:
                {
                    // The UI state value itself is captured here, not a holder. This body
                    // therefore passes on whatever value was stored when the instance was built.
                    CounterpartiesUiState uiState = (CounterpartiesUiState) firstArg;
                    CounterpartiesViewModel viewModel = (CounterpartiesViewModel) secondArg;
                    kr1 onOpen = (kr1) thirdArg;
                    rl0 composer = (rl0) p1;
                    ((Integer) p2).getClass();
                    CounterpartiesKt.CounterpartiesContent(uiState, viewModel, onOpen, composer, he6.c(1));
                    return unit;
                }
            case 22:
                {
                    ir1 onBack = (ir1) firstArg;
                    ProfileViewModel viewModel = (ProfileViewModel) secondArg;
                    qf4 state = (b03) thirdArg;
                    rl0 composer = (rl0) p1;
                    int changed = (Integer) p2;
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        // top bar row
                        jx2 barModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.e(d16.c(modifier)
                                .k(androidx.compose.foundation.layout.c.a), 56.0F), 16.0F, 0.0F, 2);
                        ev centerVertically = xf0.V;
                        // Three node sequences nest here. The bar begins at the first d0, and the
                        // title group and then the action group begin inside it. The three q(true)
                        // calls close the title, the actions and the bar in that order, so the two
                        // groups are siblings within the bar.
                        b14 barPolicy = a14.a(spaceBetween, centerVertically, composer, 54);
                        int barKeyHash = composer.P;
                        fi3 barLocals = composer.m();
                        jx2 barMaterialized = kd6.d(composer, barModifier);
                        hl0.h_2.getClass();
                        m32 factory = gl0.b;
                        composer.d0();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.m0();
                        }
                        // The four gl0 setters and factory are kept in locals and reused by both
                        // inner nodes.
                        pk0 setMeasurePolicy = gl0.f;
                        sw5.c(composer, setMeasurePolicy, barPolicy);
                        pk0 setLocals = gl0.e;
                        sw5.c(composer, setLocals, barLocals);
                        pk0 setKeyHash = gl0.g;
                        if (composer.O || !o82.a(composer.N(), barKeyHash)) {
                            b20.r(barKeyHash, composer, barKeyHash, setKeyHash);
                        }
                        pk0 setModifier = gl0.d;
                        sw5.c(composer, setModifier, barMaterialized);
                        // back button and title
                        b14 titlePolicy = a14.a(start, centerVertically, composer, 48);
                        int titleKeyHash = composer.P;
                        fi3 titleLocals = composer.m();
                        jx2 titleMaterialized = kd6.d(composer, modifier);
                        composer.d0();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.m0();
                        }
                        sw5.c(composer, setMeasurePolicy, titlePolicy);
                        sw5.c(composer, setLocals, titleLocals);
                        if (composer.O || !o82.a(composer.N(), titleKeyHash)) {
                            b20.r(titleKeyHash, composer, titleKeyHash, setKeyHash);
                        }
                        sw5.c(composer, setModifier, titleMaterialized);
                        mt5.b(onBack, null, false, null, null, ProfileTopBarParts.backIcon, composer, 196608, 30);
                        // The title is a fixed string literal passed straight to xs4.b, styled
                        // with field h of the gz4 value from k(iz4.a).
                        xs4.b("\u041f\u0440\u043e\u0444\u0438\u043b\u044c", null, 0L, 0L, mp1.Q, 0L, null, 0L, 0, false,
                                0, 0, ((gz4) composer.k(iz4.a)).h, composer, 196614, 0, 65502);
                        composer.q(true);
                        // action buttons
                        b14 actionsPolicy = a14.a(start, xf0.U, composer, 0);
                        int actionsKeyHash = composer.P;
                        fi3 actionsLocals = composer.m();
                        jx2 actionsMaterialized = kd6.d(composer, modifier);
                        composer.d0();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.m0();
                        }
                        sw5.c(composer, setMeasurePolicy, actionsPolicy);
                        sw5.c(composer, setLocals, actionsLocals);
                        if (composer.O || !o82.a(composer.N(), actionsKeyHash)) {
                            b20.r(actionsKeyHash, composer, actionsKeyHash, setKeyHash);
                        }
                        sw5.c(composer, setModifier, actionsMaterialized);
                        // The summary action button is emitted only when the state's loading flag
                        // is false. Both branches call Z with distinct keys and end with q(false).
                        if (!((ProfileUiState) state.getValue()).loading) {
                            composer.Z(1020846221);
                            boolean actionChanged = composer.i(viewModel);
                            Object action = composer.N();
                            if (actionChanged || action == empty) {
                                action = new SummaryActionLambda(viewModel, 1);
                                composer.j0(action);
                            }
                            mt5.b((ir1) action, null, false, null, null, ProfileTopBarParts.actionIcon, composer, 196608, 30);
                            composer.q(false);
                        } else {
                            composer.Z(1021032655);
                            composer.q(false);
                        }
                        // The refresh button is emitted whether or not the state is loading. Its
                        // callback is a method reference to refreshSummary on viewModel, rebuilt
                        // only when i(viewModel) reports a change or the slot holds kl0.a.
                        boolean refreshChanged = composer.i(viewModel);
                        Object refresh = composer.N();
                        if (refreshChanged || refresh == empty) {
                            refresh = new ViewModelMethodReference(0, viewModel, ProfileViewModel.class, "refreshSummary",
                                    "refreshSummary()V", 0, 0, 4);
                            composer.j0(refresh);
                        }
                        mt5.b((ir1) (js1) refresh, null, false, null, null, ProfileTopBarParts.refreshIcon, composer, 196608,
                                30);
                        // The first q(true) ends the action group, and the second ends the bar
                        // begun at the start of this case.
                        composer.q(true);
                        composer.q(true);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 23:
                {
                    ir1 onBack = (ir1) firstArg;
                    TradeTemplatesViewModel viewModel = (TradeTemplatesViewModel) secondArg;
                    b03 state = (b03) thirdArg;
                    rl0 composer = (rl0) p1;
                    int changed = (Integer) p2;
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        // Same shape as case 9, but the back icon uses BackIconLambda with tag 3,
                        // and the actions lambda holds viewModel and state with tag 16.
                        nj0 navigationIcon = w93.f(51447002, new BackIconLambda(3, onBack), composer);
                        nj0 actions = w93.f(1846424145, new ViewModelContentLambda(viewModel, 16, state), composer);
                        nj.c(TradeTemplatesTopBarParts.title, null, navigationIcon, actions, null, null, composer, 3462, 114);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 24:
                {
                    ir1 onBack = (ir1) firstArg;
                    TradeDetailsViewModel viewModel = (TradeDetailsViewModel) secondArg;
                    b03 state = (b03) thirdArg;
                    rl0 composer = (rl0) p1;
                    int changed = (Integer) p2;
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        // Same top-bar shape again, with BackIconLambda tag 4 and
                        // ViewModelContentLambda tag 19 under their own keys.
                        nj0 navigationIcon = w93.f(1131133287, new BackIconLambda(4, onBack), composer);
                        nj0 actions = w93.f(-1218072098, new ViewModelContentLambda(viewModel, 19, state), composer);
                        nj.c(TradeDetailsTopBarParts.title, null, navigationIcon, actions, null, null, composer, 3462, 114);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            // Runs for switchId 25 and for any other value outside 0 to 24.
            default:
                {
                    ir1 onBack = (ir1) firstArg;
                    TradesViewModel viewModel = (TradesViewModel) secondArg;
                    qf4 state = (qf4) thirdArg;
                    rl0 composer = (rl0) p1;
                    int changed = (Integer) p2;
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        // outer column
                        jx2 columnModifier = d16.c(modifier);
                        vh0 columnPolicy = th0.a(top, xf0.X, composer, 0);
                        int columnKeyHash = composer.P;
                        fi3 columnLocals = composer.m();
                        jx2 columnMaterialized = kd6.d(composer, columnModifier);
                        hl0.h_2.getClass();
                        m32 factory = gl0.b;
                        composer.d0();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.m0();
                        }
                        pk0 setMeasurePolicy = gl0.f;
                        sw5.c(composer, setMeasurePolicy, columnPolicy);
                        pk0 setLocals = gl0.e;
                        sw5.c(composer, setLocals, columnLocals);
                        pk0 setKeyHash = gl0.g;
                        if (composer.O || !o82.a(composer.N(), columnKeyHash)) {
                            b20.r(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        pk0 setModifier = gl0.d;
                        sw5.c(composer, setModifier, columnMaterialized);
                        // top bar row
                        jx2 barModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.a,
                                48.0F), 8.0F, 0.0F, 2);
                        ev centerVertically = xf0.V;
                        b14 barPolicy = a14.a(spaceBetween, centerVertically, composer, 54);
                        int barKeyHash = composer.P;
                        fi3 barLocals = composer.m();
                        jx2 barMaterialized = kd6.d(composer, barModifier);
                        composer.d0();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.m0();
                        }
                        sw5.c(composer, setMeasurePolicy, barPolicy);
                        sw5.c(composer, setLocals, barLocals);
                        if (composer.O || !o82.a(composer.N(), barKeyHash)) {
                            b20.r(barKeyHash, composer, barKeyHash, setKeyHash);
                        }
                        sw5.c(composer, setModifier, barMaterialized);
                        // back button and title
                        b14 titlePolicy = a14.a(start, centerVertically, composer, 48);
                        int titleKeyHash = composer.P;
                        fi3 titleLocals = composer.m();
                        jx2 titleMaterialized = kd6.d(composer, modifier);
                        composer.d0();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.m0();
                        }
                        sw5.c(composer, setMeasurePolicy, titlePolicy);
                        sw5.c(composer, setLocals, titleLocals);
                        if (composer.O || !o82.a(composer.N(), titleKeyHash)) {
                            b20.r(titleKeyHash, composer, titleKeyHash, setKeyHash);
                        }
                        sw5.c(composer, setModifier, titleMaterialized);
                        mt5.b(onBack, null, false, null, null, TradesTopBarParts.backIcon, composer, 196608, 30);
                        ot4 titleStyle = ((gz4) composer.k(iz4.a)).h;
                        mp1 fontWeight = mp1.Q;
                        xs4.b("\u0422\u043e\u0440\u0433\u0438", null, ((kh0) composer.k(lh0.a)).a, 0L, fontWeight, 0L, null, 0L, 0,
                                false, 0, 0, titleStyle, composer, 196614, 0, 65498);
                        composer.q(true);
                        // action buttons
                        b14 actionsPolicy = a14.a(start, xf0.U, composer, 0);
                        int actionsKeyHash = composer.P;
                        fi3 actionsLocals = composer.m();
                        jx2 actionsMaterialized = kd6.d(composer, modifier);
                        composer.d0();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.m0();
                        }
                        sw5.c(composer, setMeasurePolicy, actionsPolicy);
                        sw5.c(composer, setLocals, actionsLocals);
                        if (composer.O || !o82.a(composer.N(), actionsKeyHash)) {
                            b20.r(actionsKeyHash, composer, actionsKeyHash, setKeyHash);
                        }
                        sw5.c(composer, setModifier, actionsMaterialized);
                        boolean filterChanged = composer.i(viewModel);
                        Object toggleFilter = composer.N();
                        if (filterChanged || toggleFilter == empty) {
                            toggleFilter = new ViewModelMethodReference(0, viewModel, TradesViewModel.class, "toggleFilterPanel",
                                    "toggleFilterPanel()V", 0, 0, 28);
                            composer.j0(toggleFilter);
                        }
                        qf4 uiState;
                        // uiState is declared without a value and assigned inside the
                        // FilterIconLambda argument, which satisfies Java's definite-assignment
                        // rule for its later reads. The toggle and template buttons each get a
                        // method-reference callback cached per viewModel.
                        mt5.b((ir1) (js1) toggleFilter, null, false, null, null,
                                w93.f(-2050234766, new FilterIconLambda(uiState = state, 1), composer), composer, 196608, 30);
                        boolean templateChanged = composer.i(viewModel);
                        Object saveTemplate = composer.N();
                        if (templateChanged || saveTemplate == empty) {
                            saveTemplate = new ViewModelMethodReference(0, viewModel, TradesViewModel.class,
                                    "showSaveTemplateDialog", "showSaveTemplateDialog()V", 0, 0, 29);
                            composer.j0(saveTemplate);
                        }
                        mt5.b((ir1) (js1) saveTemplate, null, false, null, null, TradesTopBarParts.saveTemplateIcon, composer,
                                196608, 30);
                        composer.q(true);
                        composer.q(true);
                        // The tab row reads selectedTab from the current state value and uses the
                        // fixed colors gh0.h and ih0.c. The indicator and tabs content lambdas are
                        // keyed 762130478 and 1888313902.
                        int selectedTab = ((TradesUiState) uiState.getValue()).selectedTab;
                        long containerColor = gh0.h;
                        long contentColor = ih0.c;
                        nj0 indicator = w93.f(762130478, new StateIndicatorLambda(uiState, 5), composer);
                        nj0 tabs = w93.f(1888313902, new FilterTabsLambda(viewModel, 2, uiState), composer);
                        kn4.a(selectedTab, null, containerColor, contentColor, indicator, TradesTopBarParts.tabDivider, tabs,
                                composer, 1797504, 2);
                        // Ends the outer column, the last of the four node sequences begun in this
                        // case.
                        composer.q(true);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
        }
    }

    /**
     * Stores the first argument in third and the two ir1 callbacks in first and second. Cases 0,
     * 3, 4, 12 and 18 read the slots in this layout.
     */
    public ComposeLambdaContent(Object o, ir1 ir, ir1 ir2, int i, int kind) {
        switchId = kind;
        third = o;
        first = ir;
        second = ir2;
    }

    /**
     * Stores the first argument in second, the ir1 in first and the last object in third. This is
     * the order in which case 2 reads state, onSearch and onQueryChange.
     */
    public ComposeLambdaContent(Object o, ir1 ir, Object o1, int kind) {
        switchId = kind;
        second = o;
        first = ir;
        third = o1;
    }

    /**
     * Stores the three objects in order, first, second, third. The case that kind selects must
     * expect them in that same order, as cases 5 and 16 do.
     */
    public ComposeLambdaContent(Object o, Object o1, Object o2, int kind) {
        switchId = kind;
        first = o;
        second = o1;
        third = o2;
    }

    /**
     * Same field placement as the constructor above, with one more int argument before kind.
     */
    public ComposeLambdaContent(Object o, Object o1, Object o2, int i, int kind) {
        switchId = kind;
        first = o;
        second = o1;
        third = o2;
    }

    /**
     * Fixes switchId to 6 and puts the item in second, ir in first and kr in third, where case 6
     * reads them.
     */
    public ComposeLambdaContent(ReceiptItem item, ir1 ir, kr1 kr, int i) {
        switchId = 6;
        second = item;
        first = ir;
        third = kr;
    }
}
