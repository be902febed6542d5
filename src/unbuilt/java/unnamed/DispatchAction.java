/*
 * Bundles a receiver, an argument and an integer label into one ActionCallback whose run()
 * switches on the label to perform one of many unrelated UI actions: state-flow updates through
 * compareAndSet retry loops, coroutine launches in a view model's scope, listener removal, a
 * clipboard copy, and building serialization descriptors or name maps. The constructors only store
 * the three values, so the caller must pass a receiver and argument whose types match the casts of
 * the chosen case, or run() fails with a ClassCastException. Cases 18 and 22 return the object
 * they build; every other case returns Unit.INSTANCE.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.seltezo.control.domain.EdmDerivationOption;
import com.seltezo.control.domain.EdmDocument;
import com.seltezo.control.domain.Organization;
import com.seltezo.control.domain.Product;
import com.seltezo.control.domain.User;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class DispatchAction implements ActionCallback {

    /**
     * Object the chosen case acts on; its expected type depends on label, for example a
     * DashboardViewModel for 0 or a Context for 25.
     */
    public final Object receiver;
    /**
     * Second input of the chosen case, cast to whatever type that case expects.
     */
    public final Object argument;
    /**
     * Picks the branch of run(): 0 to 28 select specific actions, and any other value runs the
     * default role toggle.
     */
    public final int label;

    /**
     * Fixed to label 23, the back-stack truncation case; the boolean is ignored and only tells
     * this overload apart.
     */
    public DispatchAction(SubscriptionHolder holder, NavBackStackEntry entry, boolean unused) {
        this.label = 23;
        this.receiver = holder;
        this.argument = entry;
    }

    /**
     * Generic form used for every other case; nothing is checked here, so a wrong receiver or
     * argument type only fails when run() casts it.
     */
    public DispatchAction(Object receiver, int label, Object argument) {
        this.label = label;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object run() {
        switch (label) {
            case 0: {
                DashboardViewModel viewModel = (DashboardViewModel) this.receiver;
                DashboardPeriod period = (DashboardPeriod) this.argument;
                MutableStateFlow stateFlow = viewModel.state;
                Object current;
                // Re-reads and retries compareAndSet until no other writer changed the state in
                // between, so storing the new period never overwrites a concurrent update.
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(current, DashboardState.copy((DashboardState) current, null, null, period, false, null, 0f, 0f, 0, 0f, 0f, 0, null, null, null, null, false, 0, null, 0f, 0f, 0f, 0f, 0.0f, 0, 0, 0, null, 134217723)));
                // Reads the org id back from the updated state; with no organization selected, the
                // period is stored but nothing is loaded.
                Number orgId = ((DashboardState) stateFlow.getValue()).selectedOrgId;
                if (orgId != null) {
                    viewModel.loadPeriod(orgId.intValue(), period);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                DashboardViewModel viewModel = (DashboardViewModel) this.receiver;
                Context context = (Context) this.argument;
                MutableStateFlow stateFlow = viewModel.state;
                Integer orgId = ((DashboardState) stateFlow.getValue()).selectedOrgId;
                // The export only starts once an organization is selected; otherwise the call just
                // returns.
                if (orgId != null) {
                    int currentOrgId = orgId.intValue();
                    // Linear search for the organization whose id equals the selected one; the
                    // first match wins, and org stays null when none matches.
                    java.util.Iterator orgIterator = ((DashboardState) stateFlow.getValue()).organizations.iterator();
                    Object org = null;
                    while (true) {
                        if (orgIterator.hasNext()) {
                            Object o = orgIterator.next();
                            if (((Organization) o).getId() == currentOrgId) {
                                org = o;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    Organization matchedOrg = (Organization) org;
                    String orgName = matchedOrg != null ? matchedOrg.getName() : null;
                    // When the org is missing from the list or has no name, a label is built from
                    // the id and the fixed Russian word for "Organization".
                    if (orgName == null) {
                        orgName = StringConcat.concat(currentOrgId, "Организация ");
                    }
                    DashboardState dashboardState = (DashboardState) stateFlow.getValue();
                    // Grouping follows the ru-RU locale and no fraction digits are printed; the
                    // formatter and a snapshot of the current state are handed to the
                    // ReportExporter job.
                    NumberFormat priceFormatter = NumberFormat.getIntegerInstance(new Locale("ru", "RU"));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ReportExporter(viewModel, currentOrgId, context, orgName, dashboardState, priceFormatter, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AuthViewModel authViewModel = (AuthViewModel) this.receiver;
                ActionCallback loginCallback = (ActionCallback) this.argument;
                // There are three paths. With hasPassword set, the two password fields must match
                // before PasswordCheckJob runs. When no password is needed, AuthCoroutine mode 0
                // runs without comparing them. Otherwise the fields must match before mode 1 runs.
                if (authViewModel.currentState().hasPassword) {
                    if (ComparisonUtils.equal(authViewModel.currentState().password, authViewModel.currentState().confirmPassword)) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(authViewModel), null, null, new PasswordCheckJob(authViewModel, null, 3), 3);
                    } else {
                        // The copy carries the error "Passwords do not match"; unlike cases 0 and
                        // 13, it is written with setState and not through a compareAndSet loop.
                        authViewModel.setState(AuthState.copy(authViewModel.currentState(), null, null, null, null, null, 0, null, false, 0, false, false, "Пароли не совпадают", null, 24575));
                    }
                } else if (!authViewModel.currentState().needsPassword) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(authViewModel), null, null, new AuthCoroutine(authViewModel, loginCallback, null, 0), 3);
                } else if (ComparisonUtils.equal(authViewModel.currentState().password, authViewModel.currentState().confirmPassword)) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(authViewModel), null, null, new AuthCoroutine(authViewModel, loginCallback, null, 1), 3);
                } else {
                    authViewModel.setState(AuthState.copy(authViewModel.currentState(), null, null, null, null, null, 0, null, false, 0, false, false, "Пароли не совпадают", null, 24575));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Cases 3, 4 and 24 undo a registration: they remove the listener or callback held
                // in argument from the preference store, from the session's prefs, or from the
                // ConnectivityManager.
                PrefsStore preferenceStore = (PrefsStore) this.receiver;
                PrefsListener prefsListener = (PrefsListener) this.argument;
                preferenceStore.unregisterOnSharedPreferenceChangeListener(prefsListener);
                return Unit.INSTANCE;
            }
            case 4: {
                AuthSession session = (AuthSession) this.receiver;
                PrefsChangeListener prefsChangeListener = (PrefsChangeListener) this.argument;
                session.prefs.unregisterOnSharedPreferenceChangeListener(prefsChangeListener);
                return Unit.INSTANCE;
            }
            case 5: {
                MutableIntState successCount = (MutableIntState) this.receiver;
                MutableState syncBannerDelay = (MutableState) this.argument;
                // Resets both holders directly: the success count becomes -1 and the banner delay
                // becomes a zero duration.
                successCount.setIntValue(-1);
                syncBannerDelay.setValue(new DurationValue(0L));
                return Unit.INSTANCE;
            }
            case 6: {
                Loader loader = (Loader) this.receiver;
                NavBackStackEntry entry = (NavBackStackEntry) this.argument;
                loader.load(entry, false);
                return Unit.INSTANCE;
            }
            case 7: {
                Function1 onThemeChange = (Function1) this.receiver;
                Context context = (Context) this.argument;
                onThemeChange.invoke(context);
                return Unit.INSTANCE;
            }
            case 8: {
                ((Function1) this.receiver).invoke(((ContractData) this.argument).toDomain());
                return Unit.INSTANCE;
            }
            case 9: {
                ((Function1) this.receiver).invoke((Product) this.argument);
                return Unit.INSTANCE;
            }
            case 10: {
                StateHolder progressState = (StateHolder) this.receiver;
                MutableState dialogVisible = (MutableState) this.argument;
                // The dialog is only ever opened here, never closed; once the folder screen is
                // ready, dialogVisible is left as it was.
                if (!((FolderScreenState) progressState.getValue()).ready) {
                    dialogVisible.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                FolderBrowserViewModel folderBrowserViewModel = (FolderBrowserViewModel) this.receiver;
                MutableState warehouseTab = (MutableState) this.argument;
                // Leaving the folders tab dismisses the offline notice first; the tab is then set
                // to warehouse in every case, even when it already was.
                if (ComparisonUtils.equal((String) warehouseTab.getValue(), "folders")) {
                    folderBrowserViewModel.dismissOfflineNotice();
                }
                warehouseTab.setValue("warehouse");
                return Unit.INSTANCE;
            }
            case 12: {
                DocumentSource2 source = (DocumentSource2) this.receiver;
                String error = (String) this.argument;
                source.flow.updateState(null, error);
                return Unit.INSTANCE;
            }
            case 13: {
                ManagerHolder logoHolder = (ManagerHolder) this.receiver;
                String newValue = (String) this.argument;
                MutableStateFlow organizationId = logoHolder.stateFlow;
                // compareAndSet retry loop; persist runs once, only after the update wins, and
                // sends the orgName read back from the new state together with newValue.
                while (true) {
                    Object oldValue = organizationId.getValue();
                    Object newState = OrganizationUiState.copy((OrganizationUiState) oldValue, null, null, null, null, false, newValue, null, 0, null, 479);
                    if (organizationId.compareAndSet(oldValue, newState)) {
                        logoHolder.persist(((OrganizationUiState) organizationId.getValue()).orgName, newValue);
                        return Unit.INSTANCE;
                    }
                }
            }
            case 14: {
                CounterpartyViewModel filterViewModel = (CounterpartyViewModel) this.receiver;
                String filterType = ((EdmDerivationOption) this.argument).getType();
                filterViewModel.setSearchQuery(filterType);
                return Unit.INSTANCE;
            }
            case 15: {
                String type = ((EdmDerivationOption) this.argument).getType();
                ((Function1) this.receiver).invoke(type);
                return Unit.INSTANCE;
            }
            case 16: {
                CounterpartyViewModel viewModel = (CounterpartyViewModel) this.receiver;
                Function1 onResult = (Function1) this.argument;
                MutableStateFlow state = viewModel.state;
                DocumentState currentState = (DocumentState) state.getValue();
                // The org id comes from counterpartyInn when it parses as an int, and from the
                // active org store otherwise. "42" gives 42 and "abc" falls back to the store. "0"
                // parses to 0, which skips the fallback and fails the check below.
                Integer parsedOrgId = StringParser.toIntOrNull(currentState.counterpartyInn);
                if (parsedOrgId == null) {
                    parsedOrgId = StringParser.toIntOrNull((String) viewModel.activeOrgStore.getOrgId().getValue());
                }
                // With no usable id, the state gets the error "Select an organization" and nothing
                // is launched.
                if (parsedOrgId == null || parsedOrgId.intValue() == 0) {
                    Object value;
                    while (!state.compareAndSet(value = state.getValue(), DocumentState.copy((DocumentState) value, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, false, false, "Выберите организацию", null, null, null, null, false, null, null, null, null, false, 536608767))) {}
                } else if (currentState.contractId == null || currentState.counterpartyId == null) {
                    if (Joiner.isNullOrBlank(currentState.description)) {
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(), DocumentState.copy((DocumentState) value, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, false, false, "Опишите сделку или предмет документа", null, null, null, null, false, null, null, null, null, false, 536608767))) {}
                    } else {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new MultiStepCoroutine(viewModel, currentState, parsedOrgId, onResult, null, 7), 3);
                    }
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new DerivationJob(viewModel, currentState, onResult, null, 20), 3);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                CounterpartyViewModel3 documentViewModel = (CounterpartyViewModel3) this.receiver;
                ActionCallback documentType = (ActionCallback) this.argument;
                // Acts only on a loaded document; its id and the callback in argument go to the
                // launched job, and with no document the call does nothing.
                EdmDocument document = ((CounterpartyState2) documentViewModel.state.getValue()).document;
                if (document != null) {
                    long currentDocumentId = document.getId();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(documentViewModel), null, null, new DocumentActionContinuation2(documentViewModel, currentDocumentId, documentType, null, 0), 3);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                EnumSpec enumSpec = (EnumSpec) this.receiver;
                String enumName = (String) this.argument;
                Enum[] enumCompanionEntries = enumSpec.entries;
                // Adds one element per enum constant, named by name(), in the order of the entries
                // array; for example, entries RED and GREEN give elements RED and GREEN, each with
                // the flag false.
                PluginGeneratedSerialDescriptor enumDescriptorObject = new EnumDescriptor(enumName, enumCompanionEntries.length);
                Enum[] enumArray = enumCompanionEntries;
                int size = enumArray.length;
                int index = 0;
                while (index < size) {
                    Enum enumConstant = enumArray[index];
                    enumDescriptorObject.addElement(enumConstant.name(), false);
                    index++;
                }
                return enumDescriptorObject;
            }
            case 19: {
                Navigator viewModel = (Navigator) this.receiver;
                Function1 onResult = (Function1) this.argument;
                MutableStateFlow state = viewModel.state;
                ConnectionStatus currentState = (ConnectionStatus) state.getValue();
                // Same validation shape as case 16 but without a fallback. The id must parse from
                // selectedOrganizationId to a non-zero int, and the item list must be non-empty
                // ("Add at least one item"), before mode 8 of the multi-step job runs.
                Integer parsedOrgId = StringParser.toIntOrNull(currentState.selectedOrganizationId);
                if (parsedOrgId == null || parsedOrgId.intValue() == 0) {
                    Object value;
                    while (!state.compareAndSet(value = state.getValue(), ConnectionStatus.copy((ConnectionStatus) value, 0, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, null, false, "Выберите организацию", 1073741823))) {}
                } else if (currentState.items.isEmpty()) {
                    Object value;
                    while (!state.compareAndSet(value = state.getValue(), ConnectionStatus.copy((ConnectionStatus) value, 0, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, null, false, "Добавьте хотя бы одну позицию", 1073741823))) {}
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new MultiStepCoroutine(viewModel, currentState, parsedOrgId, onResult, null, 8), 3);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Function1 onVatToggle = (Function1) this.receiver;
                ConnectionStatus paymentState = (ConnectionStatus) this.argument;
                // Passes the inverse of the current addPaymentDue flag, so true sends false and
                // false sends true.
                boolean vatValue = !paymentState.addPaymentDue;
                onVatToggle.invoke(Boolean.valueOf(vatValue));
                return Unit.INSTANCE;
            }
            case 21: {
                ((Function1) this.receiver).invoke(((PositionItem) this.argument).value);
                return Unit.INSTANCE;
            }
            case 22: {
                SerialDescriptor descriptor = (SerialDescriptor) this.receiver;
                AnnotationContext context = (AnnotationContext) this.argument;
                // Builds a map from each alternative name to the index of the element that
                // declares it; LinkedHashMap keeps the names in the order they were found.
                Map map = new LinkedHashMap();
                AnnotationData annotationData = context.data;
                AnnotationResolver.resolve(context, descriptor);
                int elementCount = descriptor.elementsCount();
                int elementIndex = 0;
                while (elementIndex < elementCount) {
                    Iterable elementAnnotations = descriptor.getElementAnnotations(elementIndex);
                    Iterator iterator = elementAnnotations.iterator();
                    ArrayList list = new ArrayList();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (element instanceof LookupNames) {
                            list.add(element);
                        }
                    }
                    // Only an element carrying exactly one LookupNames annotation counts; zero or
                    // several such annotations leave it with no alternative names.
                    LookupNames lookupAnnotation = (LookupNames) (list.size() == 1 ? list.get(0) : null);
                    if (lookupAnnotation != null) {
                        String[] lookupValues = lookupAnnotation.names();
                        if (lookupValues != null) {
                            String suggestedValue;
                            String kindName;
                            int lookupCount = lookupValues.length;
                            int i = 0;
                            while (i < lookupCount) {
                                suggestedValue = lookupValues[i];
                                // The error text calls the elements of ENUM descriptors "enum
                                // value" and all others "property".
                                if (ComparisonUtils.equal(descriptor.getKind(), ElementKind.ENUM)) {
                                    kindName = "enum value";
                                } else {
                                    kindName = "property";
                                }
                                String kindName2 = kindName;
                                // A name may map to only one element. If element 0 lists "a" and
                                // "b" and element 1 lists "b", the second "b" throws
                                // ValidationException naming both elements. A name repeated within
                                // one element also throws.
                                if (!map.containsKey(suggestedValue)) {
                                    map.put(suggestedValue, Integer.valueOf(elementIndex));
                                    i++;
                                } else {
                                    throw new ValidationException("The suggested name '" + suggestedValue + "' for " + kindName2 + ' ' + descriptor.getElementName(elementIndex) + " is already one of the names for " + kindName2 + ' ' + descriptor.getElementName(((Number) MapLookup.getValue(suggestedValue, map)).intValue()) + " in " + descriptor);
                                }
                            }
                        }
                    }
                    elementIndex++;
                }
                // An empty result is replaced by Alignment.EMPTY instead of returning the new map.
                return map.isEmpty() ? Alignment.EMPTY : map;
            }
            case 23: {
                SubscriptionHolder createReq = (SubscriptionHolder) this.receiver;
                NavBackStackEntry request = (NavBackStackEntry) this.argument;
                // Held under the holder's lock so that two truncations cannot interleave their
                // read and write of the list.
                synchronized (createReq.lock) {
                    MutableStateFlow subscriptions = createReq.subscriptions;
                    Iterable currentList = (Iterable) subscriptions.getValue();
                    ArrayList destination = new ArrayList();
                    // keep only the entries that come before the given one
                    for (Object element : currentList) {
                        // Matching uses equality, not identity. With [A, B, C] and request B, the
                        // list becomes [A]; if the request is absent, every entry is kept.
                        if (ComparisonUtils.equal((NavBackStackEntry) element, request)) {
                            break;
                        }
                        destination.add(element);
                    }
                    subscriptions.updateState(null, destination);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ConnectivityManager connectivityManager = (ConnectivityManager) this.receiver;
                NetworkStateCallback networkCallback = (NetworkStateCallback) this.argument;
                connectivityManager.unregisterNetworkCallback(networkCallback);
                return Unit.INSTANCE;
            }
            case 25: {
                Context context = (Context) this.receiver;
                String invitationCode = (String) this.argument;
                // The clipboard entry is labelled invite_code; toast duration 0 is
                // Toast.LENGTH_SHORT, and the message reads "Invitation code copied".
                Object systemService = context.getSystemService("clipboard");
                ClipboardManager clipboard = (ClipboardManager) systemService;
                ClipData clip = ClipData.newPlainText("invite_code", invitationCode);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Код приглашения скопирован", 0).show();
                return Unit.INSTANCE;
            }
            case 26: {
                SessionHolder sessionHolder = (SessionHolder) this.receiver;
                ActionCallback operation = (ActionCallback) this.argument;
                // Cases 26 and 27 only launch a job in the view model's scope with the action from
                // argument; the work itself happens in that job.
                BuildersKt.launch(ViewModelKt.getViewModelScope(sessionHolder), null, null, new SuspendActionLambda(sessionHolder, operation, null, 18), 3);
                return Unit.INSTANCE;
            }
            case 27: {
                FormViewModel viewModel = (FormViewModel) this.receiver;
                ActionCallback formDefinition = (ActionCallback) this.argument;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadPeriodContinuation(viewModel, formDefinition, null), 3);
                return Unit.INSTANCE;
            }
            case 28: {
                SyncQueueViewModel syncViewModel = (SyncQueueViewModel) this.receiver;
                MutableState pendingState = (MutableState) this.argument;
                ProgressState currentState = (ProgressState) pendingState.getValue();
                // Marks the context notifier active only while tasks are pending; a count of zero
                // or less leaves it untouched.
                if (currentState.pending > 0) {
                    ContextNotifier.setActive(syncViewModel.context, true);
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 updateRole = (Function1) this.receiver;
                User currentUser = (User) this.argument;
                // Toggles the role: "admin" becomes "editor", and any other role value becomes
                // "admin".
                String newRole = ComparisonUtils.equal(currentUser.getRole(), "admin") ? "editor" : "admin";
                updateRole.invoke(newRole);
                return Unit.INSTANCE;
            }
        }
    }
}
