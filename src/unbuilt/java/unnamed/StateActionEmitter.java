/*
 * Collects values from a flow and hands each one to an action chosen by the kind fixed at
 * construction, with target being the object that action reads or updates. Each branch casts value
 * and target to the types its kind expects, so a mismatched pair fails with a ClassCastException.
 * Several branches rewrite a MutableStateFlow inside a compareAndSet retry loop so that concurrent
 * changes are not lost, and others launch jobs in the view model's scope or forward suspending
 * calls. A branch that makes a suspending call returns COROUTINE_SUSPENDED when that call
 * suspended, and Unit otherwise.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.seltezo.control.data.network.ChatMessageResponse;
import com.seltezo.control.data.network.ChatSocketEnvelope;
import com.seltezo.control.domain.ChatContact;
import com.seltezo.control.domain.ChatMessage;
import com.seltezo.control.domain.Organization;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class StateActionEmitter implements FlowCollector2 {
    /**
     * Selects the branch in emit; any value other than 0 to 12 falls to the default slider branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its required type depends on kind.
     */
    public final Object target;

    public StateActionEmitter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int selector = kind;
        boolean falseFlag = false;
        boolean trueFlag = true;
        switch (selector) {
            case 0: {
                Unit unit = (Unit) value;
                DispatchingWrapper wrapper = (DispatchingWrapper) target;
                // The input-method call is made only on API 34 and above; on older versions the
                // emission is consumed with no effect.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34InputMethodHelper.INSTANCE.invoke(wrapper.getInputMethodManager(), (View) wrapper.primary);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Set set = (Set) value;
                AuthViewModel authViewModel = (AuthViewModel) target;
                // Copies the current auth state with the emitted set converted to a list placed in
                // one field.
                authViewModel.setState(AuthState.copy(authViewModel.getState(), null, CollectionConversions.toList((Iterable) set), null, null, null, 0, null, false, 0, false, false, null, null, 32765));
                return Unit.INSTANCE;
            }
            case 2: {
                String s = (String) value;
                Object result = Unit.INSTANCE;
                ((ChatNotifier)target).running = !(s == null || StringChecks.isBlank(s) ? true : falseFlag);
                if (((ChatNotifier)target).running) {
                    ChatNotifier notifier = (ChatNotifier)target;
                    Object updateResult = notifier.navigationStore.update(notifier.context, continuation);
                    // COROUTINE_SUSPENDED is passed through so the caller knows the update is
                    // still pending.
                    if (updateResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = updateResult;
                    }
                }
                return result;
            }
            case 3: {
                TopProduct pair = (TopProduct)value;
                int firstValue = ((Number)pair.first).intValue();
                int secondValue = ((Number)pair.second).intValue();
                ((MutableLayoutState)target).setValue(firstValue == 0 && secondValue == 0 ? true : falseFlag);
                return Unit.INSTANCE;
            }
            case 4: {
                // Applies a chat socket event to the chat state.
                ChatSocketEnvelope envelope = (ChatSocketEnvelope)value;
                ChatContactsViewModel viewModel = (ChatContactsViewModel)target;
                MutableStateFlow state = viewModel.uiState;

                // Event types not listed below are ignored.
                switch (envelope.getType()) {
                    case "message.new": {
                        ChatMessageResponse message = envelope.getMessage();
                        if (message != null) {
                            // The same job handles new and edited messages; false here marks a new
                            // message, and the edited case passes true.
                            Launcher.launch(ViewModelScope.scopeOf(viewModel), null, null, new IncomingMessageJob(viewModel, message, false, null), 3);
                        }
                        break;
                    }
                    case "message.deleted": {
                        Long messageId = envelope.getMessageId();
                        Objects2.equal(envelope.getForEveryone(), Boolean.TRUE);
                        // Without an id there is nothing to remove, so the event is dropped.
                        if (messageId == null) break;
                        Object current;
                        ChatState chatState;
                        ArrayList list;
                        // Each attempt rebuilds the filtered list from a fresh snapshot, so a
                        // concurrent state change forces a retry instead of being overwritten.
                        do {
                            current = state.getValue();

                            chatState = (ChatState) current;
                            Iterable messages = chatState.messages;
                            list = new ArrayList();
                            for (Object item : messages) {
                                Object entry = item;
                                // Every message with this id is left out of the new list, not just
                                // the first one found.
                                if (((ChatMessage)entry).getId() != messageId.longValue()) {
                                    list.add(entry);
                                }
                            }
                        } while (!state.compareAndSet(current, ChatState.copy(chatState, null, null, null, null, null, null, null, null, false, false, false, list, false, false, false, null, null, null, false, false, null, null, null, 33550335)));
                        break;
                    }
                    case "message.edited": {
                        ChatMessageResponse message = envelope.getMessage();
                        if (message != null) {
                            Launcher.launch(ViewModelScope.scopeOf(viewModel), null, null, new IncomingMessageJob(viewModel, message, true, null), 3);
                        }
                        break;
                    }
                    case "messages.read": {
                        Integer contactId = envelope.getContactId();
                        if (contactId == null) {
                            // When the contact id is absent, the reader id is used instead.
                            contactId = envelope.getReaderId();
                        }
                        if (contactId != null) {
                            ChatContact c = ((ChatState) state.getValue()).selectedContact;
                            // Messages are marked read only when the event concerns the currently
                            // selected contact; events for other contacts are ignored.
                            if (c != null && c.getId() == contactId.intValue()) {
                                viewModel.markRead(contactId, true);
                            }
                        }
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                String s = (String) value;
                MutableStateFlow stateFlow = ((SearchHolder)this.target).stateFlow;
                Object current;
                // Retries until the copy carrying the integer parsed from s is stored; a string
                // that does not parse passes null instead.
                while (!stateFlow.compareAndSet(current = stateFlow.getValue(), SearchState.copy((SearchState)current, 0, null, null, null, IntParser.toIntOrNull(s), false, null, 111))) {
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Forwards the value to the producer's channel; a suspended send is reported as
                // COROUTINE_SUSPENDED, and any other result becomes Unit.
                Object result = ((ProducerScope2)this.target).channel.send(continuation, value);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 7: {
                Unit unit = (Unit) value;
                Object result = Unit.INSTANCE;
                SyncUseCase sync = (SyncUseCase)target;
                // The sync runs only when the store's last result is not a FailureResult.
                if (!(sync.store.getLastResult() instanceof FailureResult)) {
                    Object syncResult = SyncUseCase.performSync((SyncUseCase)target, true, continuation);
                    if (syncResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = syncResult;
                    }
                }
                return result;
            }
            case 8: {
                String s = (String) value;
                EdmDocumentViewModel viewModel = (EdmDocumentViewModel)target;
                // Blank strings are ignored entirely, so neither the state nor the page loads
                // change.
                if (!StringChecks.isBlank(s)) {
                    MutableStateFlow state = viewModel.state;
                    Object current;
                    while (!state.compareAndSet(current = state.getValue(), DerivationData.copy((DerivationData)current, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, false, false, null, null, s, null, null, false, null, null, null, null, false, 535822335))) {
                    }
                    // Page loads start only when s parses as an integer; the two jobs differ only
                    // in their last argument, 0 or 1.
                    Number number = IntParser.toIntOrNull(s);
                    if (number != null) {
                        int intValue = number.intValue();
                        Launcher.launch(ViewModelScope.scopeOf(viewModel), null, null, new LoadPagesJob(viewModel, intValue, null, 0), 3);
                        Launcher.launch(ViewModelScope.scopeOf(viewModel), null, null, new LoadPagesJob(viewModel, intValue, null, 1), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                String s = (String) value;
                Unit unit = Unit.INSTANCE;
                DocumentState documentState = (DocumentState)target;
                MutableStateFlow state = documentState.state;
                Object current;
                // First stores the raw string, so the text is kept even when it is not numeric.
                while (!state.compareAndSet(current = state.getValue(), DocumentData.copy((DocumentData)current, null, null, null, null, false, null, null, 0, s, 255))) {
                }
                Integer integer = IntParser.toIntOrNull(s);
                if (integer != null) {
                    int intValue = integer;
                    Object latest;
                    // A second loop then stores the parsed page number, and only after that is
                    // selectPage called with it.
                    while (!state.compareAndSet(latest = state.getValue(), DocumentData.copy((DocumentData)latest, null, null, null, null, false, null, null, intValue, null, 383))) {
                    }
                    documentState.selectPage(intValue, null);
                }
                return unit;
            }
            case 10: {
                String s = (String) value;
                ((FolderBrowserViewModel)target).selectedFolderId.setValue(null);
                return Unit.INSTANCE;
            }
            case 11: {
                LayoutState t = (LayoutState) value;
                ProgressController progress = (ProgressController)target;
                // Opening or Opened increments the counter, while Closing, Closed or Moving
                // decrements it; any other layout state leaves it unchanged.
                if (t instanceof Opening ? true : t instanceof Opened) {
                    progress.setValue(progress.getValue() + 1);
                } else if (!(t instanceof Closing ? true : t instanceof Closed) ? t instanceof Moving : trueFlag) {
                    progress.setValue(progress.getValue() - 1);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                String s = (String) value;
                TaskViewModelContext taskContext = (TaskViewModelContext)target;
                MutableStateFlow stateFlow = taskContext.state;
                Iterable iterable = ((TaskUiState) stateFlow.getValue()).items;
                Iterator iterator = iterable.iterator();
                Object candidate;
                // Linear search for the first organization whose id, written as a string, equals
                // s; for example, s "7" matches id 7. If none matches, candidate is null.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();

                } while (!Objects2.equal(String.valueOf(((Organization) candidate).getId()), s));
                Organization organization = (Organization)candidate;
                Object current;
                TaskUiState uiState;
                String taxSystem;
                do {
                    current = stateFlow.getValue();

                    uiState = (TaskUiState) current;
                    // The tax system comes from the matched organization, or is null when none
                    // matched.
                    taxSystem = organization != null ? organization.getTaxSystem() : null;
                } while (!stateFlow.compareAndSet(current, TaskUiState.copy(uiState, false, EmptyCollection.INSTANCE, null, s, taxSystem, null, false, null, null, null, 997)));
                // A non-blank id starts a sync job, while a blank id instead applies one more
                // state copy.
                if (!StringChecks.isBlank(s)) {
                    Launcher.launch(ViewModelScope.scopeOf(taskContext), null, null, new TaskSyncAction(taskContext, null, 2), 3);
                } else {
                    Object latest;
                    while (!stateFlow.compareAndSet(latest = stateFlow.getValue(), TaskUiState.copy((TaskUiState)latest, false, null, null, null, null, null, false, null, null, null, 1022))) {
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // The default branch reads the value as a number and stores it in the slider state
                // as a float.
                Number slider = (Number) value;
                ((SliderHolder)target).state.setValue(slider.floatValue());
                return Unit.INSTANCE;
            }
        }
    }
}
