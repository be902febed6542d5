/*
 * Composable content with two modes, chosen by which constructor built it. Kind 0 emits a layout
 * node holding an icon button and a menu. The button toggles visibleState, and the menu's
 * expansion is read from visibleState. The menu body is a kind-1 instance built from the same
 * callbacks and states. Kind 1 emits three menu items: save, dismiss, and a third action tied to
 * both states. Every action object is kept in a composer slot so that recompositions reuse it.
 */
package unnamed;

public final class DialogContentFunction implements ComposableContent {
    /**
     * 0 from the first constructor and 1 from the second; the two constructors differ only in
     * parameter order, and that order is what selects the mode.
     */
    public final int kind;
    public final MutableLayoutState visibleState;
    public final ActionCallback onSave;
    public final ActionCallback onDismiss;
    public final MutableLayoutState dialogState;

    public DialogContentFunction(MutableLayoutState visibleState, ActionCallback onSave, ActionCallback onDismiss, MutableLayoutState dialogState) {
        this.kind = 0;
        this.visibleState = visibleState;
        this.onSave = onSave;
        this.onDismiss = onDismiss;
        this.dialogState = dialogState;
    }

    public DialogContentFunction(ActionCallback onSave, ActionCallback onDismiss, MutableLayoutState visibleState, MutableLayoutState dialogState) {
        this.kind = 1;
        this.onSave = onSave;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Sentinel compared against slot contents to detect a slot that has never been filled.
        EmptyValue empty = ComposerConstants.a;
        MutableLayoutState dialogState = this.dialogState;
        MutableLayoutState visibleState = this.visibleState;
        ActionCallback onDismiss = this.onDismiss;
        ActionCallback onSave = this.onSave;
        switch (kind) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) composerObj;
                int changed = (Integer) changedObj;
                // The body runs only when composer.Q returns true, otherwise composer.T() is
                // called. For example, changed = 16 gives 16 & 17 = 16, so the second argument is
                // false; changed = 17 gives 17, so it is true.
                if (composer.Q(changed & 1, (changed & 17) != 16)) {
                    LayoutPolicy policy = BoxPolicies.e(Alignments.L, false);
                    int keyHash = composer.P;
                    LocalMap localMap = composer.m();
                    ModifierChain modifier = ModifierMaterializer.d(composer, ModifierRoot.a);
                    UiNode.companion.getClass();
                    NodeFactory factory = UiNodeCompanion.b;
                    composer.d0();
                    // composer.O chooses between l(factory) and m0(); the node updates that follow
                    // run in both cases.
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.m0();
                    }
                    NodeUpdater.c(composer, UiNodeCompanion.f, policy);
                    NodeUpdater.c(composer, UiNodeCompanion.e, localMap);
                    KeyHashSetter setKeyHash = UiNodeCompanion.g;
                    // The key hash is written only when composer.O is set or the value read from
                    // the slot differs from keyHash.
                    if (composer.O || !Objects2.a(composer.N(), keyHash)) {
                        Builders.r(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeUpdater.c(composer, UiNodeCompanion.d, modifier);
                    Object openAction = composer.N();
                    // The toggle is created only while the slot is still empty and is stored at
                    // once, so later recompositions pass the same instance to the button.
                    if (openAction == empty) {
                        openAction = new StateToggleAction(visibleState, 25);
                        composer.j0(openAction);
                    }
                    IconButtons.b((ActionCallback) openAction, null, false, null, null, DialogComposables.buttonContent, composer, 196614, 30);
                    // Read on every run of the body, so a toggle of visibleState changes the
                    // menu's expanded flag on the next recomposition.
                    boolean expanded = (Boolean) visibleState.getValue();
                    Object dismissAction = composer.N();
                    if (dismissAction == empty) {
                        // Same action class as the button's, differing only in its int argument.
                        dismissAction = new StateToggleAction(visibleState, 26);
                        composer.j0(dismissAction);
                    }
                    // The menu content reuses this class in kind 1, with the same two callbacks
                    // and both states, wrapped under a fixed key.
                    MenuComponents.a(expanded, (ActionCallback) dismissAction, null, 0L, null, null, ComposableLambdas.f(-1883414827, new DialogContentFunction(onSave, onDismiss, visibleState, dialogState), composer), composer, 1572912);
                    composer.q(true);
                } else {
                    composer.T();
                }
                return unit;
            }
            default: {
                ComposerImpl composer = (ComposerImpl) composerObj;
                int changed = (Integer) changedObj;
                if (composer.Q(changed & 1, (changed & 17) != 16)) {
                    // The save action is rebuilt when composer.g(onSave) is true or the slot is
                    // empty, so a new onSave callback never leaves a stale action in the slot.
                    boolean saveChanged = composer.g(onSave);
                    Object saveAction = composer.N();
                    if (saveChanged || saveAction == empty) {
                        saveAction = new MenuItemAction(onSave, visibleState, 2);
                        composer.j0(saveAction);
                    }
                    MenuComponents.b(DialogComposables.firstItemText, (ActionCallback) saveAction, null, DialogComposables.firstItemIcon, false, null, null, null, composer, 3078, 500);
                    boolean dismissChanged = composer.g(onDismiss);
                    Object dismissAction = composer.N();
                    if (dismissChanged || dismissAction == empty) {
                        // Same rule as for save, with onDismiss and a different int argument for
                        // MenuItemAction.
                        dismissAction = new MenuItemAction(onDismiss, visibleState, 3);
                        composer.j0(dismissAction);
                    }
                    MenuComponents.b(DialogComposables.secondItemText, (ActionCallback) dismissAction, null, DialogComposables.secondItemIcon, false, null, null, null, composer, 3078, 500);
                    Object stateAction = composer.N();
                    // This action depends only on the two states and no callback, so it is created
                    // once without a change check.
                    if (stateAction == empty) {
                        stateAction = new ChatStateAction(visibleState, dialogState, 1);
                        composer.j0(stateAction);
                    }
                    MenuComponents.b(DialogComposables.thirdItemText, (ActionCallback) stateAction, null, DialogComposables.thirdItemIcon, false, null, null, null, composer, 3126, 500);
                } else {
                    composer.T();
                }
                return unit;
            }
        }
    }
}
