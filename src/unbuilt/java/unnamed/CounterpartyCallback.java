/*
 * Sends a single-argument UI callback to one of many view-model actions, chosen by the integer
 * code stored when the object is built. Most branches change one field of an immutable state
 * object by copying it. Branches on a tf4 repeat the read-copy-write until state.i accepts it. The
 * AccountViewModel branches call getState and setState once. Every branch except the focus search
 * returns v05.a; the focus branch returns whether focus moved.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;

import com.seltezo.control.domain.ChatContact;
import com.seltezo.control.domain.ChatMessage;
import com.seltezo.control.domain.Counterparty;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class CounterpartyCallback extends FunctionReference2 implements kr1 {
    /**
     * Despite its name, this selects which branch invoke runs. It is the last constructor argument
     * and is not passed to the superclass. Codes 22 and 24 share a branch, and any code without
     * its own case goes to the default.
     */
    public final int $arity;

    /**
     * The first seven values go to FunctionReference2 unchanged; only i4 is kept here.
     */
    public CounterpartyCallback(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2, i3);
        this.$arity = i4;
    }

    public CounterpartyCallback(int i, Object obj) {
        // Builds a reference whose receiver is obj and whose owner is CounterpartyViewModel, with
        // 1 as the first superclass value. The name and descriptor come from the code i, and i is
        // also stored as the branch selector. For example, 26 yields onAmountChange with
        // (Ljava/lang/String;)V and later runs the amount branch.
        this(1, obj, CounterpartyViewModel.class, functionName(i), functionSignature(i), 0, 0, i);
    }

    /**
     * Only codes 24 to 29 have their own names; every other code, including those whose invoke
     * branches target other view models, gets the default name.
     */
    private static String functionName(int i) {
        switch (i) {
            case 24:
                return "selectCounterparty";
            case 25:
                return "onCounterpartyInnChange";
            case 26:
                return "onAmountChange";
            case 27:
                return "togglePrepayment";
            case 28:
                return "toggleRegularClient";
            case 29:
                return "onPromptChange";
            default:
                return "onCounterpartyChange";
        }
    }

    /**
     * Returns a JVM method descriptor for the same code as functionName; for example, (Z)V takes
     * one boolean and returns void. Keep both switches in step when adding a code.
     */
    private static String functionSignature(int i) {
        switch (i) {
            case 24:
                return "selectCounterparty(Lcom/seltezo/control/domain/Counterparty;)V";
            case 25:
                return "onCounterpartyInnChange(Ljava/lang/String;)V";
            case 26:
                return "onAmountChange(Ljava/lang/String;)V";
            case 27:
                return "togglePrepayment(Z)V";
            case 28:
                return "toggleRegularClient(Z)V";
            case 29:
                return "onPromptChange(Ljava/lang/String;)V";
            default:
                return "onCounterpartyChange(Ljava/lang/String;)V";
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // The receiver held by the superclass. Each branch casts it to the view model it expects,
        // so a code paired with the wrong receiver throws ClassCastException.
        Object target = this.receiver;
        switch (this.$arity) {
            case 0: {
                String text = (String) obj;
                tf4 state = ((FormViewModel) target).state;
                Object value;
                // Each attempt builds the copy from the value just read. While state.i rejects the
                // pair, the value is read again and the copy rebuilt, so every attempt starts from
                // the latest read.
                do {
                    value = state.getValue();
                } while (!state.i(value, FormState.copy$default((FormState) value, text, null, null, null, null, null, null, false, 766)));
                return v05.a;
            }
            case 1: {
                String text = (String) obj;
                tf4 state = ((FormViewModel) target).state;
                Object value;
                do {
                    value = state.getValue();
                } while (!state.i(value, FormState.copy$default((FormState) value, null, text, null, null, null, null, null, false, 765)));
                return v05.a;
            }
            case 2: {
                String digits = (String) obj;
                tf4 state = ((FormViewModel) target).state;
                Object value;
                StringBuilder sb;
                do {
                    value = state.getValue();
                    sb = new StringBuilder();
                    // Non-digits are dropped before storing, so "12 34-5" becomes "12345".
                    // Character.isDigit also accepts non-ASCII Unicode digits. The filter is
                    // redone on each retry and gives the same string, since digits does not
                    // change.
                    for (int i = 0; i < digits.length(); i++) {
                        char cCharAt = digits.charAt(i);
                        if (Character.isDigit(cCharAt)) {
                            sb.append(cCharAt);
                        }
                    }
                } while (!state.i(value, FormState.copy$default((FormState) value, null, null, sb.toString(), null, null, null, null, false, 763)));
                return v05.a;
            }
            case 3: {
                String digits = (String) obj;
                tf4 state = ((FormViewModel) target).state;
                Object value;
                StringBuilder sb;
                do {
                    value = state.getValue();
                    sb = new StringBuilder();
                    for (int i = 0; i < digits.length(); i++) {
                        char cCharAt = digits.charAt(i);
                        if (Character.isDigit(cCharAt)) {
                            sb.append(cCharAt);
                        }
                    }
                } while (!state.i(value, FormState.copy$default((FormState) value, null, null, null, sb.toString(), null, null, null, false, 759)));
                return v05.a;
            }
            case 4: {
                String digits = (String) obj;
                tf4 state = ((FormViewModel) target).state;
                Object value;
                StringBuilder sb;
                do {
                    value = state.getValue();
                    sb = new StringBuilder();
                    for (int i = 0; i < digits.length(); i++) {
                        char cCharAt = digits.charAt(i);
                        if (Character.isDigit(cCharAt)) {
                            sb.append(cCharAt);
                        }
                    }
                } while (!state.i(value, FormState.copy$default((FormState) value, null, null, null, null, sb.toString(), null, null, false, 751)));
                return v05.a;
            }
            case 5: {
                PendingAction action = (PendingAction) obj;
                ObjectVector pending = ((ComposeHostView) target).pendingActions;
                // indexOf below zero means the action is not queued yet, so offering the same
                // action twice leaves one entry.
                if (pending.indexOf(action) < 0) {
                    pending.add(action);
                }
                return v05.a;
            }
            case 6: {
                int direction = ((FocusDirectionValue) obj).value;
                ComposeHostView hostView = (ComposeHostView) target;
                boolean moved = false;
                // Directions 7 and 8 skip the search entirely and return false.
                if (direction != 7 && direction != 8) {
                    Number androidDirection = FocusUtils.toAndroidDirection(direction);
                    if (androidDirection == null) {
                        // Reached when toAndroidDirection has no Android equivalent. If Check.fail
                        // returns, invoke returns null rather than a Boolean.
                        Check.fail("Invalid focus direction");
                        return null;
                    }
                    int intValue = androidDirection.intValue();
                    Rect rect = null;
                    FocusNode focused = hostView.findFocusedNode();
                    // A focused node's bounds become the search origin. Without one, the search
                    // starts from the view's current Android focus.
                    if (focused != null) {
                        rect = GeometryUtils.toAndroidRect(focused);
                    }
                    FocusFinder finder = FocusFinder.getInstance();
                    View next;
                    if (rect == null) {
                        next = finder.findNextFocus(hostView, hostView.findFocus(), intValue);
                    } else {
                        next = finder.findNextFocusFromRect(hostView, rect, intValue);
                    }
                    if (next != null) {
                        // moved stays false when no next view is found; otherwise it is whatever
                        // FocusUtils.requestFocus reports.
                        moved = FocusUtils.requestFocus(next, intValue, rect);
                    }
                }
                return moved;
            }
            case 7: {
                boolean enabled = (Boolean) obj;
                AccountViewModel viewModel = (AccountViewModel) target;
                List entries = viewModel.getState().entries;
                // Builds a new AccountFormState from the current entries and the flag rather than
                // copying the current state. Any job is cancelled only after the new state is set.
                viewModel.setState(new AccountFormState(entries, false, enabled, 32701));
                TaskHandle job = viewModel.job;
                if (job != null) {
                    job.cancel(null);
                }
                return v05.a;
            }
            case 8: {
                String text = (String) obj;
                AccountViewModel viewModel = (AccountViewModel) target;
                // AccountViewModel branches read and write once through getState and setState,
                // without the retry loop the tf4 branches use.
                AccountFormState current = viewModel.getState();
                // After CollapseKt.trim, the text is lower-cased with Locale.ROOT so the result
                // does not depend on the device locale.
                String normalized = CollapseKt.trim(text).toString().toLowerCase(Locale.ROOT);
                viewModel.setState(AccountFormState.copy$default(current, normalized, null, null, null, null, 0, null, false, 0, false, false, null, null, 32766));
                return v05.a;
            }
            case 9: {
                String text = (String) obj;
                AccountViewModel viewModel = (AccountViewModel) target;
                // Stores text as given, with no normalizing.
                viewModel.setState(AccountFormState.copy$default(viewModel.getState(), null, null, text, null, null, 0, null, false, 0, false, false, null, null, 32763));
                return v05.a;
            }
            case 10: {
                String text = (String) obj;
                AccountViewModel viewModel = (AccountViewModel) target;
                viewModel.setState(AccountFormState.copy$default(viewModel.getState(), null, null, null, text, null, 0, null, false, 0, false, false, null, null, 32759));
                return v05.a;
            }
            case 11: {
                String text = (String) obj;
                AccountViewModel viewModel = (AccountViewModel) target;
                AccountFormState current = viewModel.getState();
                String upper = text.toUpperCase(Locale.ROOT);
                viewModel.setState(AccountFormState.copy$default(current, null, null, null, null, upper, 0, null, false, 0, false, false, null, null, 32751));
                return v05.a;
            }
            case 12: {
                String code = (String) obj;
                AccountViewModel viewModel = (AccountViewModel) target;
                AccountFormState current = viewModel.getState();
                StringBuilder sb = new StringBuilder();
                // Keeps only ASCII '0' to '9', which is stricter than the Character.isDigit
                // filters elsewhere. The result then goes to CollapseKt.truncate with limit 6.
                for (int i = 0; i < code.length(); i++) {
                    char cCharAt = code.charAt(i);
                    if (cCharAt >= '0' && cCharAt <= '9') {
                        sb.append(cCharAt);
                    }
                }
                viewModel.setState(AccountFormState.copy$default(current, null, null, null, null, null, 0, CollapseKt.truncate(6, sb.toString()), false, 0, false, false, null, null, 32511));
                return v05.a;
            }
            case 13: {
                String text = (String) obj;
                tf4 state = ((ChatViewModel) target).state;
                Object value;
                do {
                    value = state.getValue();
                } while (!state.i(value, ChatState.copy$default((ChatState) value, null, null, null, null, null, null, null, null, false, false, false, null, false, false, false, null, null, null, false, false, text, null, null, 29360127)));
                return v05.a;
            }
            case 14: {
                ChatMessage message = (ChatMessage) obj;
                tf4 state = ((ChatViewModel) target).state;
                Object value;
                do {
                    value = state.getValue();
                } while (!state.i(value, ChatState.copy$default((ChatState) value, null, null, null, null, null, null, null, null, false, false, false, null, false, false, false, null, null, null, false, false, null, message, null, 8388607)));
                return v05.a;
            }
            case 15: {
                ChatMessage message = (ChatMessage) obj;
                tf4 state = ((ChatViewModel) target).state;
                Object value;
                do {
                    value = state.getValue();
                } while (!state.i(value, ChatState.copy$default((ChatState) value, null, null, null, null, null, null, null, null, false, false, false, null, false, false, false, null, null, null, false, false, message.getText(), null, message, 4194303)));
                return v05.a;
            }
            case 16: {
                ChatContact contact = (ChatContact) obj;
                ((ChatViewModel) target).selectContact(contact);
                return v05.a;
            }
            case 17: {
                String text = (String) obj;
                tf4 state = ((ChatViewModel) target).state;
                Object value;
                do {
                    value = state.getValue();
                } while (!state.i(value, ChatState.copy$default((ChatState) value, null, null, null, null, null, null, null, null, false, false, false, null, false, false, false, text, null, null, false, false, null, null, null, 32899071)));
                return v05.a;
            }
            case 18: {
                int org = ((Number) obj).intValue();
                OrganizationViewModel viewModel = (OrganizationViewModel) target;
                // The organization is saved to settings as a decimal string, so 42 becomes "42".
                // This happens once, before the state loop, however many times that loop retries.
                viewModel.settings.setOrg(String.valueOf(org));
                tf4 state = viewModel.state;
                Object value;
                do {
                    value = state.getValue();
                } while (!state.i(value, OrganizationState.copy$default((OrganizationState) value, 0, null, null, null, org, false, null, 111)));
                return v05.a;
            }
            case 19: {
                String text = (String) obj;
                PickerViewModel viewModel = (PickerViewModel) target;
                // Passes text to a ViewModelTask launched in the scope from
                // ViewModelScopes.scopeOf. This branch changes no state itself.
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, new ViewModelTask(viewModel, text, null, 11), 3);
                return v05.a;
            }
            case 20: {
                String text = (String) obj;
                PickerViewModel viewModel = (PickerViewModel) target;
                tf4 query = viewModel.query;
                // Matches of InputPatterns.PATTERN are replaced by the empty string first.
                // CollapseKt.trim and CollapseKt.truncate with 80 therefore work on text with
                // those matches already gone.
                String cleaned = CollapseKt.truncate(80, CollapseKt.trim(InputPatterns.PATTERN.replace(text, "")).toString());
                query.k(null, cleaned);
                return v05.a;
            }
            case 21: {
                long id = ((Number) obj).longValue();
                PickerViewModel viewModel = (PickerViewModel) target;
                tf4 selectedId = viewModel.selectedId;
                // The id is boxed to Long before storing. The query is cleared right after, so a
                // selection also resets the search text.
                Long boxedId = id;
                selectedId.k(null, boxedId);
                tf4 query = viewModel.query;
                query.k(null, "");
                return v05.a;
            }
            case 22:
            // Codes 22 and 24 run the same delegation.
            case 24: {
                Counterparty it = (Counterparty) obj;
                ((CounterpartyViewModel) target).selectCounterparty(it);
                return v05.a;
            }
            case 23: {
                List listTake;
                String query = (String) obj;
                tf4 state = ((CounterpartyViewModel) target).state;
                Object value;
                DocumentState documentState;
                do {
                    value = state.getValue();
                    documentState = (DocumentState) value;
                    // An empty query stores he1.K instead of filtering.
                    if (query.length() < 1) {
                        listTake = he1.K;
                    } else {
                        // Filters the counterparties of the value just read, so a retry re-filters
                        // the fresh list. Names that CollapseKt.containsIgnoreCase matches against
                        // query are kept and passed with limit 6 to CollectionUtils2.take.
                        List<Counterparty> list = documentState.counterparties;
                        ArrayList arrayList = new ArrayList();
                        for (Object obj2 : list) {
                            if (CollapseKt.containsIgnoreCase(((Counterparty) obj2).getName(), query, true)) {
                                arrayList.add(obj2);
                            }
                        }
                        listTake = CollectionUtils2.take(arrayList, 6);
                    }
                } while (!state.i(value, DocumentState.copy$default(documentState, null, null, null, null, query, null, null, null, null, null, null, listTake, false, false, null, false, false, false, null, null, null, null, null, false, null, null, null, null, false, 536868839)));
                return v05.a;
            }
            case 25: {
                String digits = (String) obj;
                tf4 state2 = ((CounterpartyViewModel) target).state;
                // Unlike the do-while branches, this loops without end and returns from inside
                // once state2.i accepts the copy. The digit filter and CollapseKt.truncate with 12
                // are redone on each pass.
                while (true) {
                    Object value = state2.getValue();
                    DocumentState documentState2 = (DocumentState) value;
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < digits.length(); i++) {
                        char cCharAt = digits.charAt(i);
                        if (Character.isDigit(cCharAt)) {
                            sb.append(cCharAt);
                        }
                    }
                    if (state2.i(value, DocumentState.copy$default(documentState2, null, null, null, null, null, CollapseKt.truncate(12, sb.toString()), null, null, null, null, null, null, false, false, null, false, false, false, null, null, null, null, null, false, null, null, null, null, false, 536870871))) {
                        return v05.a;
                    }
                }
            }
            case 26: {
                String amount = (String) obj;
                tf4 state = ((CounterpartyViewModel) target).state;
                Object value;
                do {
                    value = state.getValue();
                } while (!state.i(value, DocumentState.copy$default((DocumentState) value, null, null, null, null, null, null, null, null, null, null, null, null, false, false, amount, false, false, false, null, null, null, null, null, false, null, null, null, null, false, 536854527)));
                return v05.a;
            }
            case 27: {
                boolean zBooleanValue = (Boolean) obj;
                tf4 state3 = ((CounterpartyViewModel) target).state;
                Object value;
                do {
                    value = state3.getValue();
                } while (!state3.i(value, DocumentState.copy$default((DocumentState) value, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, zBooleanValue, false, false, null, null, null, null, null, false, null, null, null, null, false, 536838143)));
                return v05.a;
            }
            case 28: {
                boolean boolBooleanValue = (Boolean) obj;
                tf4 state4 = ((CounterpartyViewModel) target).state;
                Object value2;
                do {
                    value2 = state4.getValue();
                } while (!state4.i(value2, DocumentState.copy$default((DocumentState) value2, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, boolBooleanValue, false, null, null, null, null, null, false, null, null, null, null, false, 536805375)));
                return v05.a;
            }
            default: {
                String text = (String) obj;
                tf4 state = ((CounterpartyViewModel) target).state;
                Object value;
                do {
                    value = state.getValue();
                } while (!state.i(value, DocumentState.copy$default((DocumentState) value, text, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, false, false, null, null, null, null, null, false, null, null, null, null, false, 536870910)));
                return v05.a;
            }
        }
    }
}
