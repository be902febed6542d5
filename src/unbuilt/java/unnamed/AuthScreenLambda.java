/*
 * Renders one of three pieces of content, chosen by variant, from flags held in the shared
 * AuthState. Variant 0 shows a spinner or an icon and then a fixed label. Variant 1 shows a
 * spinner while loading, or else a label chosen from resetPasswordMode, registerMode and step. Any
 * other variant shows a mode toggle label that depends on registerMode. In every branch,
 * ui.shouldExecute decides whether to draw; otherwise the branch calls skipToGroupEnd and returns
 * Unit.
 */
package unnamed;

/* Composable content for the auth screen: the updates button, the main auth button and the mode switch text */
public final class AuthScreenLambda implements ComposableContent {
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the toggle text.
     */
    public final int variant;

    public final AuthState state;

    public AuthScreenLambda(AuthState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Unit result = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                UiComposable ui = (UiComposable) composer;
                int flags = (Integer) changed;
                // The arguments come from the changed bits: bit 0, and whether masking with 0x11
                // gives something other than exactly 16. For example, flags 16 pass false and
                // flags 17 pass true.
                if (ui.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    if (state.checkingUpdates) {
                        // Each alternative sits in its own start/end group with a distinct key, so
                        // the two layouts never share a group.
                        ui.startGroup(184901955);
                        CircularProgress.render(androidx.compose.foundation.layout.c.k(modifier, 18.0F), 0L, 2.0F, 0L, 0, ui, 390, 26);
                        SpacerComposable.render(ui, androidx.compose.foundation.layout.c.o(modifier, 8.0F));
                        ui.endGroup(false);
                    } else {
                        ui.startGroup(185144189);
                        ComposableSurface.render(IconResources.updatesIcon(), null, androidx.compose.foundation.layout.c.k(modifier, 18.0F), 0L, ui, 432, 8);
                        SpacerComposable.render(ui, androidx.compose.foundation.layout.c.o(modifier, 6.0F));
                        ui.endGroup(false);
                    }
                    // The label is emitted after either group closes, so it appears whether or not
                    // updates are being checked.
                    ComposeTextKt.text("Обновления", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ui, 6, 0, 131070);
                } else {
                    ui.skipToGroupEnd();
                }
                return result;
            }
            case 1: {
                UiComposable ui = (UiComposable) composer;
                int flags = (Integer) changed;
                if (ui.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    boolean loading = state.loading;
                    int step = state.step;
                    if (loading) {
                        ui.startGroup(-2056257075);
                        // The spinner color is progressColor from the ColorsHolder consumed
                        // through LocalContentColor.local.
                        CircularProgress.render(androidx.compose.foundation.layout.c.k(modifier, 24.0F), ((ColorsHolder) ui.consume(LocalContentColor.local)).progressColor, 0.0F, 0L, 0, ui, 6, 28);
                        ui.endGroup(false);
                    } else {
                        ui.startGroup(-2056082204);
                        boolean resetPasswordMode = state.resetPasswordMode;
                        String label;
                        // Reset mode wins when both flags are set. Reset at step 2 gives the
                        // change-password label, register at step 2 gives finish-registration,
                        // neither mode gives sign-in, and any other combination, such as reset at
                        // step 1, gives continue.
                        if (resetPasswordMode && step == 2) {
                            label = "Сменить пароль";
                        } else {
                            boolean registerMode = state.registerMode;
                            label = registerMode && step == 2
                                    ? "Завершить регистрацию"
                                    : !registerMode && !resetPasswordMode ? "Войти"
                                    : "Продолжить";
                        }
                        ComposeTextKt.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ui, 0, 0, 131070);
                        ui.endGroup(false);
                    }
                } else {
                    ui.skipToGroupEnd();
                }
                return result;
            }
            default: {
                UiComposable ui = (UiComposable) composer;
                int flags = (Integer) changed;
                if (ui.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // In register mode the text offers to sign in to an existing account;
                    // otherwise it offers to create one.
                    ComposeTextKt.text(state.registerMode
                            ? "Уже есть аккаунт? Войти"
                            : "Нет аккаунта? Создать",
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ui, 0, 0, 131070);
                } else {
                    ui.skipToGroupEnd();
                }
                return result;
            }
        }
    }
}
