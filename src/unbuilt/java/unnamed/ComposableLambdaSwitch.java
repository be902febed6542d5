/*
 * Packs twenty-one destination bodies into one ArrayFunction3, with switchIndex, fixed at
 * construction, choosing which branch invoke runs. Every branch takes a scope, a back-stack entry,
 * a composer and an Integer. It builds or reuses one to four callback objects bound to the
 * captured NavGraphBuilder and hands them to a screen function. Branches 5, 6, 9, 15 and 16 first
 * read arguments from the entry's bundle. Each pairing of callback class and index appears in only
 * one branch, and every branch returns Unit.a.
 */
package unnamed;

import android.os.BaseBundle;

public final class ComposableLambdaSwitch implements ArrayFunction3 {
    /**
     * Values 0 through 19 have their own cases; any other value, negative ones included, runs the
     * default branch.
     */
    public final int switchIndex;
    /**
     * Passed to composer.i before each callback is built and used as the builder argument of every
     * callback constructor in invoke.
     */
    public final NavGraphBuilder captured;

    public ComposableLambdaSwitch(NavGraphBuilder builder, int switchIndex) {
        this.switchIndex = switchIndex;
        this.captured = builder;
    }

    // Each case renders one destination; its callbacks are remembered per builder
    @Override
    public final Object invoke(Object scopeObj, Object entryObj, Object composerObj, Object changedObj) {
        int switchIndex = this.switchIndex;
        Unit unit = Unit.a;
        // ComposerConstants.a is compared by identity (==) against whatever composer.N() returns
        // in each block below.
        EmptyMarker emptyMarker = ComposerConstants.a;
        NavGraphBuilder builder = this.captured;
        switch (switchIndex) {
            // Branch 0 builds a single callback, RouteRegistrar index 0, for
            // SearchScreens.showTenderSearchScreen.
            case 0:
                {
                    // These casts throw ClassCastException if invoke receives arguments of other
                    // types; the branches do no other type checking.
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    // With the Integer cast on the line above, these getClass calls act only as
                    // null checks, throwing NullPointerException for a null argument. Apart from
                    // the bundle reads in a few branches, scope, entry and the Integer are
                    // otherwise unused.
                    scope.getClass();
                    entry.getClass();
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    // A new RouteRegistrar is constructed only when composer.i(builder) returned
                    // true or N() returned the marker, and the new object is then passed to
                    // composer.j0. Otherwise the object N() returned is reused as is, and the cast
                    // at the call assumes it is an ActionCallback.
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new RouteRegistrar(builder, 0);
                        composer.j0(lambda1);
                    }
                    // The trailing null and 0 are fixed; nothing from scope or entry reaches this
                    // screen.
                    SearchScreens.showTenderSearchScreen((ActionCallback) lambda1, null, composer, 0);
                    return unit;
                }
            // Branch 1 follows branch 0 exactly but builds ComposableRoute index 0 and renders
            // RouteCallbackScreen.a.
            case 1:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new ComposableRoute(builder, 0);
                        composer.j0(lambda1);
                    }
                    RouteCallbackScreen.a((ActionCallback) lambda1, null, composer, 0);
                    return unit;
                }
            // Branch 2 needs three callbacks: ComposableRoute 8 and 9 as ActionCallbacks and
            // ComposableAction 4 as the ValueCallback, all for
            // DocumentScreensKt.OrganizationPicker.
            case 2:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    // Each build-or-reuse block reads composer.N() once, and the blocks run in
                    // this fixed order. Each cast assumes that N() returned an object of the type
                    // built in the same block; a mismatch throws ClassCastException.
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new ComposableRoute(builder, 8);
                        composer.j0(lambda1);
                    }
                    ActionCallback first = (ActionCallback) lambda1;
                    // composer.i(builder) is called afresh for every block rather than reusing
                    // changed1, so each block makes its own rebuild decision.
                    boolean changed2 = composer.i(builder);
                    Object lambda2 = composer.N();
                    if (changed2 || lambda2 == emptyMarker) {
                        lambda2 = new ComposableRoute(builder, 9);
                        composer.j0(lambda2);
                    }
                    ActionCallback second = (ActionCallback) lambda2;
                    boolean changed3 = composer.i(builder);
                    Object lambda3 = composer.N();
                    if (changed3 || lambda3 == emptyMarker) {
                        lambda3 = new ComposableAction(builder, 4);
                        composer.j0(lambda3);
                    }
                    // The argument order follows the build order, so the screen receives
                    // ComposableRoute 8 first, then 9, then ComposableAction 4.
                    DocumentScreensKt.OrganizationPicker(first, second, (ValueCallback) lambda3, null, composer, 0);
                    return unit;
                }
            // Branch 3 uses RouteRegistrar 22 and 23 as the two actions and ComposableAction 2 as
            // the value callback for TwoActionValueScreen.b.
            case 3:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new RouteRegistrar(builder, 22);
                        composer.j0(lambda1);
                    }
                    ActionCallback first = (ActionCallback) lambda1;
                    boolean changed2 = composer.i(builder);
                    Object lambda2 = composer.N();
                    if (changed2 || lambda2 == emptyMarker) {
                        lambda2 = new RouteRegistrar(builder, 23);
                        composer.j0(lambda2);
                    }
                    ActionCallback second = (ActionCallback) lambda2;
                    boolean changed3 = composer.i(builder);
                    Object lambda3 = composer.N();
                    if (changed3 || lambda3 == emptyMarker) {
                        lambda3 = new ComposableAction(builder, 2);
                        composer.j0(lambda3);
                    }
                    TwoActionValueScreen.b(first, second, (ValueCallback) lambda3, null, composer, 0);
                    return unit;
                }
            // Branch 4 pairs RouteRegistrar 6, an action, with ComposableAction 1, a value
            // callback, for OrderScreens.a.
            case 4:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new RouteRegistrar(builder, 6);
                        composer.j0(lambda1);
                    }
                    ActionCallback first = (ActionCallback) lambda1;
                    boolean changed2 = composer.i(builder);
                    Object lambda2 = composer.N();
                    if (changed2 || lambda2 == emptyMarker) {
                        lambda2 = new ComposableAction(builder, 1);
                        composer.j0(lambda2);
                    }
                    OrderScreens.a(first, (ValueCallback) lambda2, null, composer, 0);
                    return unit;
                }
            // Branch 5 reads parentId and documentType from the entry's bundle, then builds
            // ComposableRoute 1 and ComposableAction 3 for DocumentScreensKt.CounterpartyScreen.
            case 5:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    // arguments.a() is called once for each key, and each result is null-checked
                    // separately, so each key falls back to null independently.
                    f13 arguments = entry.R;
                    BaseBundle bundle = arguments.a();
                    Long parentId;
                    if (bundle != null) {
                        // BaseBundle.getLong returns 0 for a missing key, so an absent key and an
                        // explicit 0 both end up null. Only positive ids survive: 42 stays 42,
                        // while 0 or -7 become null.
                        long parentIdValue = bundle.getLong("parentId");
                        // The value is boxed before the check, but the comparison uses the
                        // primitive parentIdValue, so no null is ever unboxed.
                        parentId = parentIdValue;
                        if (parentIdValue <= 0L) {
                            parentId = null;
                        }
                    } else {
                        parentId = null;
                    }
                    BaseBundle typeBundle = arguments.a();
                    String documentType;
                    // documentType becomes null when the bundle is null, when the key is absent or
                    // holds null, or when StringUtils.F returns true for the string.
                    // Short-circuiting means F never receives null.
                    if (typeBundle == null || (documentType = typeBundle.getString("documentType")) == null || StringUtils.F(documentType)) {
                        documentType = null;
                    }
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new ComposableRoute(builder, 1);
                        composer.j0(lambda1);
                    }
                    ActionCallback first = (ActionCallback) lambda1;
                    boolean changed2 = composer.i(builder);
                    Object lambda2 = composer.N();
                    if (changed2 || lambda2 == emptyMarker) {
                        lambda2 = new ComposableAction(builder, 3);
                        composer.j0(lambda2);
                    }
                    DocumentScreensKt.CounterpartyScreen(first, (ValueCallback) lambda2, parentId, documentType, null, composer, 0);
                    return unit;
                }
            // Branch 6 reads docId as a string and converts it with IntParser.v. It then builds
            // ComposableRoute 10, ComposableAction 5 and 6, and ComposableRoute 11, in that
            // argument order, for DocumentScreensKt.DialogHost.
            case 6:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    BaseBundle bundle = entry.R.a();
                    String docIdString;
                    Long docIdValue;
                    long longValue;
                    // A null anywhere in the chain yields 0L: a null bundle, a missing docId, or a
                    // null result from IntParser.v. The screen always receives a primitive long
                    // and cannot tell these cases from a genuine 0.
                    if (bundle != null && (docIdString = bundle.getString("docId")) != null && (docIdValue = IntParser.v(docIdString)) != null) {
                        longValue = docIdValue;
                    } else {
                        longValue = 0L;
                    }
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new ComposableRoute(builder, 10);
                        composer.j0(lambda1);
                    }
                    ActionCallback first = (ActionCallback) lambda1;
                    boolean changed2 = composer.i(builder);
                    Object lambda2 = composer.N();
                    if (changed2 || lambda2 == emptyMarker) {
                        lambda2 = new ComposableAction(builder, 5);
                        composer.j0(lambda2);
                    }
                    ValueCallback second = (ValueCallback) lambda2;
                    boolean changed3 = composer.i(builder);
                    Object lambda3 = composer.N();
                    if (changed3 || lambda3 == emptyMarker) {
                        lambda3 = new ComposableAction(builder, 6);
                        composer.j0(lambda3);
                    }
                    ValueCallback third = (ValueCallback) lambda3;
                    boolean changed4 = composer.i(builder);
                    Object lambda4 = composer.N();
                    if (changed4 || lambda4 == emptyMarker) {
                        lambda4 = new ComposableRoute(builder, 11);
                        composer.j0(lambda4);
                    }
                    DocumentScreensKt.DialogHost(longValue, first, second, third, (ActionCallback) lambda4, null, composer, 0);
                    return unit;
                }
            // Branch 7 builds three RouteRegistrar ActionCallbacks, indices 25, 26 and 27, for
            // SettingsScreen.d.
            case 7:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new RouteRegistrar(builder, 25);
                        composer.j0(lambda1);
                    }
                    ActionCallback first = (ActionCallback) lambda1;
                    boolean changed2 = composer.i(builder);
                    Object lambda2 = composer.N();
                    if (changed2 || lambda2 == emptyMarker) {
                        lambda2 = new RouteRegistrar(builder, 26);
                        composer.j0(lambda2);
                    }
                    ActionCallback second = (ActionCallback) lambda2;
                    boolean changed3 = composer.i(builder);
                    Object lambda3 = composer.N();
                    if (changed3 || lambda3 == emptyMarker) {
                        lambda3 = new RouteRegistrar(builder, 27);
                        composer.j0(lambda3);
                    }
                    SettingsScreen.d(first, second, (ActionCallback) lambda3, null, composer, 0);
                    return unit;
                }
            // Branch 8 pairs RouteRegistrar 2 with ComposableAction 0 for CounterpartyScreensKt.j.
            case 8:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new RouteRegistrar(builder, 2);
                        composer.j0(lambda1);
                    }
                    ActionCallback first = (ActionCallback) lambda1;
                    boolean changed2 = composer.i(builder);
                    Object lambda2 = composer.N();
                    if (changed2 || lambda2 == emptyMarker) {
                        lambda2 = new ComposableAction(builder, 0);
                        composer.j0(lambda2);
                    }
                    CounterpartyScreensKt.j(first, (ValueCallback) lambda2, null, composer, 0);
                    return unit;
                }
            // Branch 9 reads orgId as a string and converts it with IntParser.u, then passes the
            // int, with ComposableRoute 5, to OrganizationScreen.b.
            case 9:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    BaseBundle bundle = entry.R.a();
                    String orgId;
                    Integer orgIdBoxed;
                    int intValue;
                    // A null bundle, a missing key or a null result from u gives 0. Unlike
                    // parentId in branch 5, no value is mapped further: 0 and negative results
                    // pass through unchanged.
                    if (bundle != null && (orgId = bundle.getString("orgId")) != null
                            && (orgIdBoxed = IntParser.u(orgId)) != null) {
                        // orgIdBoxed is known to be non-null here, so unboxing cannot throw.
                        intValue = orgIdBoxed;
                    } else {
                        intValue = 0;
                    }
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new ComposableRoute(builder, 5);
                        composer.j0(lambda1);
                    }
                    OrganizationScreen.b(intValue, (ActionCallback) lambda1, null, composer, 0);
                    return unit;
                }
            // Branch 10 builds a single callback, RouteRegistrar 28, for
            // RegistrarCallbackScreen.c.
            case 10:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new RouteRegistrar(builder, 28);
                        composer.j0(lambda1);
                    }
                    RegistrarCallbackScreen.c((ActionCallback) lambda1, null, composer, 0);
                    return unit;
                }
            // Branch 11 builds RouteRegistrar 7, 8 and 9 in sequence and passes them in that order
            // to ThreeActionScreen.c.
            case 11:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new RouteRegistrar(builder, 7);
                        composer.j0(lambda1);
                    }
                    ActionCallback first = (ActionCallback) lambda1;
                    boolean changed2 = composer.i(builder);
                    Object lambda2 = composer.N();
                    if (changed2 || lambda2 == emptyMarker) {
                        lambda2 = new RouteRegistrar(builder, 8);
                        composer.j0(lambda2);
                    }
                    ActionCallback second = (ActionCallback) lambda2;
                    boolean changed3 = composer.i(builder);
                    Object lambda3 = composer.N();
                    if (changed3 || lambda3 == emptyMarker) {
                        lambda3 = new RouteRegistrar(builder, 9);
                        composer.j0(lambda3);
                    }
                    ThreeActionScreen.c(first, second, (ActionCallback) lambda3, null, composer, 0);
                    return unit;
                }
            // Branch 12 builds a single callback, RouteRegistrar 29, for RegistrarCallbackPage.b.
            case 12:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new RouteRegistrar(builder, 29);
                        composer.j0(lambda1);
                    }
                    RegistrarCallbackPage.b((ActionCallback) lambda1, null, composer, 0);
                    return unit;
                }
            // Branch 13 builds ComposableRoute 6 and 7 for TwoActionScreen.a.
            case 13:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new ComposableRoute(builder, 6);
                        composer.j0(lambda1);
                    }
                    ActionCallback first = (ActionCallback) lambda1;
                    boolean changed2 = composer.i(builder);
                    Object lambda2 = composer.N();
                    if (changed2 || lambda2 == emptyMarker) {
                        lambda2 = new ComposableRoute(builder, 7);
                        composer.j0(lambda2);
                    }
                    TwoActionScreen.a(first, (ActionCallback) lambda2, null, composer, 0);
                    return unit;
                }
            // Branch 14 passes RouteRegistrar 5 to UpdateDialogComposables.a, the only screen call
            // here with no null argument before composer.
            case 14:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new RouteRegistrar(builder, 5);
                        composer.j0(lambda1);
                    }
                    UpdateDialogComposables.a((ActionCallback) lambda1, composer, 0);
                    return unit;
                }
            // Branch 15 reads draftId as a long and passes it, after RouteRegistrar 4, to
            // ReceiptScreenKt.b.
            case 15:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    BaseBundle bundle = entry.R.a();
                    // A null bundle gives 0L, and getLong also returns 0 for a missing key, so the
                    // screen sees 0 in both cases. No positivity check is applied here.
                    long draftId = bundle != null ? bundle.getLong("draftId") : 0L;
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new RouteRegistrar(builder, 4);
                        composer.j0(lambda1);
                    }
                    ReceiptScreenKt.b((ActionCallback) lambda1, draftId, null, composer, 0);
                    return unit;
                }
            // Branch 16 reads draftId exactly as branch 15 does but uses RouteRegistrar 1 and
            // renders DocumentScreen.a, again with the callback before the id.
            case 16:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    BaseBundle bundle = entry.R.a();
                    long draftId = bundle != null ? bundle.getLong("draftId") : 0L;
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new RouteRegistrar(builder, 1);
                        composer.j0(lambda1);
                    }
                    DocumentScreen.a((ActionCallback) lambda1, draftId, null, composer, 0);
                    return unit;
                }
            // Branch 17 builds a single callback, RouteRegistrar 3, for ComposeUtils.b.
            case 17:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new RouteRegistrar(builder, 3);
                        composer.j0(lambda1);
                    }
                    ComposeUtils.b((ActionCallback) lambda1, null, composer, 0);
                    return unit;
                }
            // Branch 18 builds a single callback, RouteRegistrar 24, for FinancialReportUiKt.b.
            case 18:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new RouteRegistrar(builder, 24);
                        composer.j0(lambda1);
                    }
                    FinancialReportUiKt.b((ActionCallback) lambda1, null, composer, 0);
                    return unit;
                }
            // Branch 19 builds a single callback, ComposableRoute 12, for RouteCallbackPage.a.
            case 19:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new ComposableRoute(builder, 12);
                        composer.j0(lambda1);
                    }
                    RouteCallbackPage.a((ActionCallback) lambda1, null, composer, 0);
                    return unit;
                }
            // Every switchIndex outside 0 to 19 lands here, so such an index renders this screen
            // rather than throwing. This branch builds ComposableRoute 2, 3 and 4 plus a
            // ComposeContentLambda2 for WarehouseComposables.b.
            default:
                {
                    LayoutScope scope = (LayoutScope) scopeObj;
                    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
                    ComposerScope composer = (ComposerScope) composerObj;
                    ((Integer) changedObj).getClass();
                    scope.getClass();
                    entry.getClass();
                    boolean changed1 = composer.i(builder);
                    Object lambda1 = composer.N();
                    if (changed1 || lambda1 == emptyMarker) {
                        lambda1 = new ComposableRoute(builder, 2);
                        composer.j0(lambda1);
                    }
                    ActionCallback first = (ActionCallback) lambda1;
                    boolean changed2 = composer.i(builder);
                    Object lambda2 = composer.N();
                    if (changed2 || lambda2 == emptyMarker) {
                        lambda2 = new ComposableRoute(builder, 3);
                        composer.j0(lambda2);
                    }
                    ActionCallback second = (ActionCallback) lambda2;
                    boolean changed3 = composer.i(builder);
                    Object lambda3 = composer.N();
                    if (changed3 || lambda3 == emptyMarker) {
                        lambda3 = new ComposableRoute(builder, 4);
                        composer.j0(lambda3);
                    }
                    ActionCallback third = (ActionCallback) lambda3;
                    boolean changed4 = composer.i(builder);
                    Object lambda4 = composer.N();
                    if (changed4 || lambda4 == emptyMarker) {
                        // ComposeContentLambda2 takes the index first and the builder second, the
                        // reverse of the other constructors. Its result is cast to yr1 rather than
                        // to ActionCallback or ValueCallback.
                        lambda4 = new ComposeContentLambda2(0, builder);
                        composer.j0(lambda4);
                    }
                    // Two nulls come before composer here, where the other branches pass one.
                    WarehouseComposables.b(first, second, third, (yr1) lambda4, null, null, composer, 0);
                    return unit;
                }
        }
    }
}
