/*
 * Groups several unrelated static helpers. One composable wires an AuthViewModel into the update
 * dialog and the auth form; other methods pick a physics model by mode, sync a layout offset with
 * a view's ancestors, and check indexes, throwing IndexOutOfBoundsException with formatted
 * messages. UpdateDialog gets the view model from the current store owner and remembers one
 * callback per view model action in composer slots. It then renders UpdateDialogSection, followed
 * by UpdateDialogContent. checkPositionIndex and checkRangeBounds take their messages from
 * badPositionIndex; the other methods stand alone.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.seltezo.control.domain.AppUpdateUiState;

import java.lang.reflect.Field;

public abstract class UpdateDialogComposables {
    // Each callback is remembered and only recreated when the view model (or the passed callback) changes.
    public static final void UpdateDialog(ActionCallback actionCallback, ComposerScope composer, int i) {
        // This group is paired with the endRestartGroup call at the end, and the key constant
        // identifies it to the composer.
        composer.startRestartGroup(1676652221);
        // Adds 4 when actionCallback changed and 2 when it did not. With i = 0 and an unchanged
        // callback, dirty is 2, so (dirty & 3) != 2 is false and the body may be skipped. A
        // changed callback gives dirty 4 and forces execution.
        int dirty = i | (composer.changed(actionCallback) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Without a store owner, the method reports the failure and returns before any view
            // model is created.
            s65 current = ViewModelStoreProvider.current(composer);
            if (current == null) {
                Check.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            o65 extras = ViewModelExtrasProvider.create(current, composer);
            // Uses the owner's own default factory when it offers one, and
            // ViewModelDefaults.DEFAULT otherwise.
            ViewModelFactory factory = current instanceof ViewModelStoreOwnerWithFactory ? ((ViewModelStoreOwnerWithFactory) current).getDefaultViewModelFactory() : ViewModelDefaults.DEFAULT;
            AuthViewModel authViewModel = (AuthViewModel) FinancialReportUiKt.createViewModel(sw3.a(AuthViewModel.class), current, extras, factory, composer);
            // Reads the current update state from the view model's uiState on each composition.
            AppUpdateUiState state = (AppUpdateUiState) ComposeStateKt.collectAsState(authViewModel.uiState, composer).getValue();
            boolean changed = composer.changed(authViewModel);
            // rememberedValue takes no key, so each block reads the next slot in order. Adding,
            // removing or reordering these blocks would hand a stored callback to the wrong
            // parameter.
            Object dismissRef = composer.rememberedValue();
            // Each remember block below compares its slot with this marker. A match means the slot
            // was never filled, so the callback is created even when the view model is unchanged.
            xw1 empty = kl0.a;
            if (changed || dismissRef == empty) {
                // Binds the view model's no-argument dismissUpdateDialog method as an
                // ActionCallback, and the same shape repeats for each no-argument action below.
                NoArgFunctionRef ref = new NoArgFunctionRef(0, authViewModel, AuthViewModel.class, "dismissUpdateDialog", "dismissUpdateDialog()V", 0, 0, 5);
                composer.updateRememberedValue(ref);
                dismissRef = ref;
            }
            ActionCallback onDismissUpdate = (ActionCallback) ((FunctionReference2) dismissRef);
            changed = composer.changed(authViewModel);
            Object downloadRef = composer.rememberedValue();
            if (changed || downloadRef == empty) {
                NoArgFunctionRef ref = new NoArgFunctionRef(0, authViewModel, AuthViewModel.class, "downloadAndInstallUpdate", "downloadAndInstallUpdate()V", 0, 0, 9);
                composer.updateRememberedValue(ref);
                downloadRef = ref;
            }
            ActionCallback onDownloadUpdate = (ActionCallback) ((FunctionReference2) downloadRef);
            changed = composer.changed(authViewModel);
            Object reinstallRef = composer.rememberedValue();
            if (changed || reinstallRef == empty) {
                NoArgFunctionRef ref = new NoArgFunctionRef(0, authViewModel, AuthViewModel.class, "confirmReinstallUpdate", "confirmReinstallUpdate()V", 0, 0, 10);
                composer.updateRememberedValue(ref);
                reinstallRef = ref;
            }
            // The update section is drawn before the auth form, using the three update callbacks
            // built above.
            UpdateDialogSection.show(state, onDismissUpdate, onDownloadUpdate, (ActionCallback) ((FunctionReference2) reinstallRef), composer, 48);
            AuthState value = authViewModel.getAuthState();
            changed = composer.changed(authViewModel);
            Object emailRef = composer.rememberedValue();
            if (changed || emailRef == empty) {
                // Actions that take a String use OneArgFunctionRef and are cast to ValueCallback.
                OneArgFunctionRef ref = new OneArgFunctionRef(1, authViewModel, AuthViewModel.class, "onEmailChange", "onEmailChange(Ljava/lang/String;)V", 0, 0, 8);
                composer.updateRememberedValue(ref);
                emailRef = ref;
            }
            ValueCallback onEmailChange = (ValueCallback) ((FunctionReference2) emailRef);
            changed = composer.changed(authViewModel);
            Object passwordRef = composer.rememberedValue();
            if (changed || passwordRef == empty) {
                OneArgFunctionRef ref = new OneArgFunctionRef(1, authViewModel, AuthViewModel.class, "onPasswordChange", "onPasswordChange(Ljava/lang/String;)V", 0, 0, 9);
                composer.updateRememberedValue(ref);
                passwordRef = ref;
            }
            ValueCallback onPasswordChange = (ValueCallback) ((FunctionReference2) passwordRef);
            changed = composer.changed(authViewModel);
            Object confirmPasswordRef = composer.rememberedValue();
            if (changed || confirmPasswordRef == empty) {
                confirmPasswordRef = new OneArgFunctionRef(1, authViewModel, AuthViewModel.class, "onConfirmPasswordChange", "onConfirmPasswordChange(Ljava/lang/String;)V", 0, 0, 10);
                composer.updateRememberedValue(confirmPasswordRef);
            }
            ValueCallback onConfirmPasswordChange = (ValueCallback) ((FunctionReference2) confirmPasswordRef);
            changed = composer.changed(authViewModel);
            Object inviteCodeRef = composer.rememberedValue();
            if (changed || inviteCodeRef == empty) {
                OneArgFunctionRef ref = new OneArgFunctionRef(1, authViewModel, AuthViewModel.class, "onInviteCodeChange", "onInviteCodeChange(Ljava/lang/String;)V", 0, 0, 11);
                composer.updateRememberedValue(ref);
                inviteCodeRef = ref;
            }
            ValueCallback onInviteCodeChange = (ValueCallback) ((FunctionReference2) inviteCodeRef);
            changed = composer.changed(authViewModel);
            Object codeRef = composer.rememberedValue();
            if (changed || codeRef == empty) {
                OneArgFunctionRef ref = new OneArgFunctionRef(1, authViewModel, AuthViewModel.class, "onCodeChange", "onCodeChange(Ljava/lang/String;)V", 0, 0, 12);
                composer.updateRememberedValue(ref);
                codeRef = ref;
            }
            ValueCallback onCodeChange = (ValueCallback) ((FunctionReference2) codeRef);
            changed = composer.changed(authViewModel);
            Object toggleModeRef = composer.rememberedValue();
            if (changed || toggleModeRef == empty) {
                NoArgFunctionRef ref = new NoArgFunctionRef(0, authViewModel, AuthViewModel.class, "toggleMode", "toggleMode()V", 0, 0, 11);
                composer.updateRememberedValue(ref);
                toggleModeRef = ref;
            }
            ActionCallback onToggleMode = (ActionCallback) ((FunctionReference2) toggleModeRef);
            changed = composer.changed(authViewModel);
            Object forgotPasswordRef = composer.rememberedValue();
            if (changed || forgotPasswordRef == empty) {
                // This wraps a method whose signature takes a boolean rather than a string.
                forgotPasswordRef = new OneArgFunctionRef(1, authViewModel, AuthViewModel.class, "setForgotPasswordMode", "setForgotPasswordMode(Z)V", 0, 0, 7);
                composer.updateRememberedValue(forgotPasswordRef);
            }
            ValueCallback onForgotPasswordMode = (ValueCallback) ((FunctionReference2) forgotPasswordRef);
            changed = composer.changed(authViewModel);
            // Bits 1 to 3 of dirty describe actionCallback, and a value of 4 means it changed. For
            // example, dirty 4 gives 4 and recreates the closure even for the same view model,
            // while dirty 2 gives 2, so only a view model change recreates it.
            int callbackBits = dirty & 14;
            boolean closureChanged = changed | callbackBits == 4;
            Object closureRef = composer.rememberedValue();
            if (closureChanged || closureRef == empty) {
                // Captures both the view model and actionCallback, which is why its recreation
                // check also includes callbackBits.
                closureRef = new ClosureCallback(authViewModel, actionCallback);
                composer.updateRememberedValue(closureRef);
            }
            ActionCallback closureAction = (ActionCallback) closureRef;
            changed = composer.changed(authViewModel);
            Object sendCodeRef = composer.rememberedValue();
            if (changed || sendCodeRef == empty) {
                NoArgFunctionRef ref = new NoArgFunctionRef(0, authViewModel, AuthViewModel.class, "sendCode", "sendCode()V", 0, 0, 6);
                composer.updateRememberedValue(ref);
                sendCodeRef = ref;
            }
            ActionCallback onSendCode = (ActionCallback) ((FunctionReference2) sendCodeRef);
            changed = composer.changed(authViewModel);
            Object verifyCodeRef = composer.rememberedValue();
            if (changed || verifyCodeRef == empty) {
                NoArgFunctionRef ref = new NoArgFunctionRef(0, authViewModel, AuthViewModel.class, "verifyCode", "verifyCode()V", 0, 0, 7);
                composer.updateRememberedValue(ref);
                verifyCodeRef = ref;
            }
            ActionCallback onVerifyCode = (ActionCallback) ((FunctionReference2) verifyCodeRef);
            boolean boundChanged = composer.changed(authViewModel) | callbackBits == 4;
            Object boundRef = composer.rememberedValue();
            if (boundChanged || boundRef == empty) {
                // Also captures actionCallback, so it is rebuilt when either the view model or the
                // callback changes.
                boundRef = new BoundActionCallback(authViewModel, 2, actionCallback);
                composer.updateRememberedValue(boundRef);
            }
            ActionCallback boundAction = (ActionCallback) boundRef;
            changed = composer.changed(authViewModel);
            Object checkUpdatesRef = composer.rememberedValue();
            if (changed || checkUpdatesRef == empty) {
                NoArgFunctionRef ref = new NoArgFunctionRef(0, authViewModel, AuthViewModel.class, "checkForUpdates", "checkForUpdates()V", 0, 0, 8);
                composer.updateRememberedValue(ref);
                checkUpdatesRef = ref;
            }
            // Passes the current auth state and the twelve callbacks in the parameter order that
            // UpdateDialogContent.render expects.
            UpdateDialogContent.render(value, onEmailChange, onPasswordChange, onConfirmPasswordChange, onInviteCodeChange, onCodeChange, onToggleMode, onForgotPasswordMode, closureAction, onSendCode, onVerifyCode, boundAction, (ActionCallback) ((FunctionReference2) checkUpdatesRef), composer, 0);
        } else {
            // When shouldExecute returns false, the whole body is skipped, including the view
            // model lookup.
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores how to re-run this call later, passing the caller's original i rather than
            // dirty.
            endRestartGroup.block = new UpdateDialogBlock(actionCallback, i, 7);
        }
    }

    /**
     * Mode 1 gives a TweenModel, while 0 and every other value, such as 2 or -1, give a new
     * SpringModel.
     */
    public static PhysicsModel createForMode(int i) {
        if (i != 0) {
            if (i != 1) {
                return new SpringModel();
            }
            return new TweenModel();
        }
        return new SpringModel();
    }

    /**
     * Acts only when overflow is set and enabled. It sums the offsets of every View ancestor and
     * stores the total, and the walk ends at the first parent that is not a View.
     */
    public static void applyParentOffset(View view, LayoutNodeState layoutNodeState) {
        OverflowInfo overflowInfo = layoutNodeState.state.overflow;
        if (overflowInfo != null && overflowInfo.enabled) {
            float f = 0.0f;
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                Field field = KeyDispatcherCache.offsetField;
                f += ViewCompatHelper.getOffset((View) parent);
            }
            // Compares with exact float equality and invalidates only on a change. For example,
            // ancestor offsets 4 and 6 give 10, and a stored offset of 10 leaves the node
            // untouched.
            LayoutState layoutState = layoutNodeState.state;
            if (layoutState.offset != f) {
                layoutState.offset = f;
                layoutNodeState.invalidate();
            }
        }
    }

    /**
     * Accepts 0 <= i < i2. The negative-index test comes first, so checkIndex(-1, -2) reports the
     * index, while checkIndex(3, 3) throws with the message that index (3) must be less than size
     * (3).
     */
    public static void checkIndex(int i, int i2) {
        String str;
        if (i < 0 || i >= i2) {
            if (i < 0) {
                str = UpdateDialogContent.format("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else if (i2 >= 0) {
                str = UpdateDialogContent.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            } else {
                // A negative size with a non-negative index is reported through
                // Check.failWithMessage instead of IndexOutOfBoundsException.
                Check.failWithMessage(Builders.prefixed(i2, "negative size: "));
                return;
            }
            throw new IndexOutOfBoundsException(str);
        }
    }

    /**
     * A position index may equal the size. checkPositionIndex(3, 3) passes, while (4, 3) fails
     * with the message that index (4) must not be greater than size (3).
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            Coroutines.throwIndexError(badPositionIndex(i, i2, "index"));
        }
    }

    /**
     * Requires 0 <= i <= i2 <= i3 and reports the first problem found: a start outside 0 to size,
     * then an end outside it, then an end before the start. For example, (2, 1, 5) yields the
     * message that end index (1) must not be less than start index (2).
     */
    public static void checkRangeBounds(int i, int i2, int i3) {
        if (i < 0 || i2 < i || i2 > i3) {
            String badPositionIndex = i < 0 || i > i3 ? badPositionIndex(i, i3, "start index") : (i2 < 0 || i2 > i3) ? badPositionIndex(i2, i3, "end index") : UpdateDialogContent.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            throw new IndexOutOfBoundsException(badPositionIndex);
        }
    }

    /**
     * Only builds the message and does not test that i exceeds i2, so callers pass indexes already
     * known to be out of range. When the size is negative, it calls Check.failWithMessage and
     * returns null.
     */
    public static String badPositionIndex(int i, int i2, String str) {
        if (i < 0) {
            return UpdateDialogContent.format("%s (%s) must not be negative", str, Integer.valueOf(i));
        } else if (i2 >= 0) {
            return UpdateDialogContent.format("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        } else {
            Check.failWithMessage(Builders.prefixed(i2, "negative size: "));
            return null;
        }
    }
}
