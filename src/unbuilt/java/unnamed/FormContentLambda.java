/*
 * Renders the action buttons of a form screen for the view model holder, chosen by variant. One
 * branch shows a single icon button whose callback is a ViewModelStateTask naming
 * showAddCounterpartyForm. The other shows two buttons whose callbacks name showForm and
 * loadOrganizations. Each callback is kept in the composer's remembered slots, so recomposition
 * reuses the same callback object until the holder changes.
 */
package unnamed;

public final class FormContentLambda implements ComposableContent {
    public final int variant;
    /**
     * This is the receiver of every callback created here; changed compares it against the
     * previous composition so the callbacks are rebuilt when it differs.
     */
    public final ViewModelHolder viewModel;

    public FormContentLambda(ViewModelHolder viewModelHolder, int i) {
        this.variant = i;
        this.viewModel = viewModelHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
        switch (this.variant) {
            case 0: {
                ComposerScope composerScope = (ComposerScope) obj2;
                int intValue = (Integer) obj3;
                // The body runs only when shouldExecute allows it; otherwise skip() leaves the
                // previous output in place.
                if (composerScope.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    ViewModelHolder viewModelHolder = this.viewModel;
                    boolean changed = composerScope.changed(viewModelHolder);
                    Object remembered = composerScope.rememberedValue();
                    // create the callback only when the holder changed or nothing is remembered yet
                    if (changed || remembered == emptyMarker) {
                        ViewModelStateTask viewModelStateTask = new ViewModelStateTask(0, viewModelHolder,
                                ViewModelHolder.class, "showAddCounterpartyForm", "showAddCounterpartyForm()V", 0, 0,
                                15);
                        composerScope.updateRememberedValue(viewModelStateTask);
                        remembered = viewModelStateTask;
                    }
                    // The remembered Object is cast back through FunctionReference2 to
                    // ActionCallback, which holds because only a ViewModelStateTask is ever stored
                    // in this slot.
                    IconButtonSlot.IconButton((ActionCallback) (FunctionReference2) remembered,
                            androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.a, 0.0f, 8.0f,
                                    1),
                            false, ColorTokens.cornerShape(12.0f), null, null, null, null, null,
                            ButtonDefaults.iconColors, composerScope, 805306416, 500);
                } else {
                    composerScope.skip();
                }
                return unit;
            }
            default: {
                ComposerScope composerScope = (ComposerScope) obj2;
                int intValue = (Integer) obj3;
                if (composerScope.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    ViewModelHolder viewModelHolder = this.viewModel;
                    boolean changed = composerScope.changed(viewModelHolder);
                    Object remembered = composerScope.rememberedValue();
                    if (changed || remembered == emptyMarker) {
                        ViewModelStateTask viewModelStateTask = new ViewModelStateTask(0, viewModelHolder,
                                ViewModelHolder.class, "showForm", "showForm()V", 0, 0, 16);
                        composerScope.updateRememberedValue(viewModelStateTask);
                        remembered = viewModelStateTask;
                    }
                    ButtonRow.Button((ActionCallback) (FunctionReference2) remembered, null, false, null, null,
                            ButtonDefaults.containerColors, composerScope, 196608, 30);
                    // The second callback has its own remembered slot. rememberedValue lookups are
                    // positional, so the two remember steps must keep this order on every
                    // composition.
                    boolean changed2 = composerScope.changed(viewModelHolder);
                    Object remembered2 = composerScope.rememberedValue();
                    if (changed2 || remembered2 == emptyMarker) {
                        ViewModelStateTask viewModelStateTask = new ViewModelStateTask(0, viewModelHolder,
                                ViewModelHolder.class, "loadOrganizations", "loadOrganizations()V", 0, 0, 17);
                        composerScope.updateRememberedValue(viewModelStateTask);
                        remembered2 = viewModelStateTask;
                    }
                    ButtonRow.Button((ActionCallback) (FunctionReference2) remembered2, null, false, null, null,
                            ButtonDefaults.labelColors, composerScope, 196608, 30);
                } else {
                    composerScope.skip();
                }
                return unit;
            }
        }
    }
}
