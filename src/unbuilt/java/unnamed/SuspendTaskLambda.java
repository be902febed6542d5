/*
 * Packs seventeen coroutine bodies into one class, chosen by caseIndex: cases 0 to 15, plus a
 * default that create tags as 16. invoke builds a fresh copy through create and runs invokeSuspend
 * on it with Unit, so each call works on its own receiver. In some cases create keeps the captured
 * receiver; in others it stores invoke's first argument as the receiver, and arg is carried over
 * every time. The bodies update view-model state flows, preferences, jobs and file reads. Any
 * throwable leaving invokeSuspend is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.seltezo.control.domain.ChatContact;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

public final class SuspendTaskLambda extends SuspendLambda implements Function2 {

    /**
     * Selects which body create, invoke and invokeSuspend run. Copies made by create keep the same
     * index, except the default case, which is tagged 16.
     */
    public final int caseIndex;
    /**
     * Value captured for the chosen body, such as a view model, a state or a callback; passed
     * unchanged to every copy.
     */
    public final Object arg;
    /**
     * Second value. It is mutable because create overwrites it with invoke's first argument for
     * cases 1, 2, 6, 7, 8, 9, 10, 13 and 16.
     */
    public Object receiver;

    /**
     * Chosen by create for cases 14 and 15, whose state argument comes first, so arg and receiver
     * arrive in the opposite order from the general two-value constructor.
     */
    public SuspendTaskLambda(MutableLayoutState arg, Object receiver, Continuation continuation, int i) {
        this.caseIndex = i;
        this.arg = arg;
        this.receiver = receiver;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Cases 0, 3, 4, 5, 11, 12, 14 and 15 reuse the captured receiver and ignore obj. The rest
        // build a copy holding only arg and then set obj as its receiver.
        int caseIndex = this.caseIndex;
        Object arg = this.arg;
        switch (caseIndex) {
            case 0:
                return new SuspendTaskLambda((ActionCallback) this.receiver, (MutableLayoutState) arg, completion, 0);
            case 1:
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((ReportViewModel) arg, completion, 1);
                suspendTaskLambda.receiver = obj;
                return suspendTaskLambda;
            case 2:
                SuspendTaskLambda suspendTaskLambda2 = new SuspendTaskLambda((AuthTokenStore) arg, completion, 2);
                suspendTaskLambda2.receiver = obj;
                return suspendTaskLambda2;
            case 3:
                return new SuspendTaskLambda((AuthTokenStore) this.receiver, (ValueCallback) arg, completion, 3);
            case 4:
                return new SuspendTaskLambda((Context) this.receiver, (Uri) arg, completion, 4);
            case 5:
                return new SuspendTaskLambda((Integer) this.receiver, (ChatContactsViewModel) arg, completion, 5);
            case 6:
                SuspendTaskLambda suspendTaskLambda3 = new SuspendTaskLambda((JobSlot) arg, completion, 6);
                suspendTaskLambda3.receiver = obj;
                return suspendTaskLambda3;
            case 7:
                SuspendTaskLambda suspendTaskLambda4 = new SuspendTaskLambda(7, completion, (DatabaseCallback) arg);
                suspendTaskLambda4.receiver = obj;
                return suspendTaskLambda4;
            case 8:
                SuspendTaskLambda suspendTaskLambda5 = new SuspendTaskLambda(8, completion, (ValueCallback) arg);
                suspendTaskLambda5.receiver = obj;
                return suspendTaskLambda5;
            case 9:
                SuspendTaskLambda suspendTaskLambda6 = new SuspendTaskLambda((ProductFilterViewModel) arg, completion, 9);
                suspendTaskLambda6.receiver = obj;
                return suspendTaskLambda6;
            case 10:
                SuspendTaskLambda suspendTaskLambda7 = new SuspendTaskLambda((ItemRecord) arg, completion, 10);
                suspendTaskLambda7.receiver = obj;
                return suspendTaskLambda7;
            case 11:
                return new SuspendTaskLambda((Long) this.receiver, (EdmDocumentViewModel) arg, completion, 11);
            case 12:
                return new SuspendTaskLambda((String) this.receiver, (EdmDocumentViewModel) arg, completion, 12);
            case 13:
                SuspendTaskLambda suspendTaskLambda8 = new SuspendTaskLambda((ScopeHolder) arg, completion, 13);
                suspendTaskLambda8.receiver = obj;
                return suspendTaskLambda8;
            case 14:
                return new SuspendTaskLambda((MutableLayoutState) arg, (NavigationHost) this.receiver, completion, 14);
            case 15:
                return new SuspendTaskLambda((MutableLayoutState) arg, (ProgressController) this.receiver, completion, 15);
            default:
                SuspendTaskLambda suspendTaskLambda9 = new SuspendTaskLambda((Function2) arg, completion, 16);
                suspendTaskLambda9.receiver = obj;
                return suspendTaskLambda9;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        // Cases 4, 6, 7, 8, 10, 13 and the default return the body's result; the others discard it
        // and return Unit.
        switch (caseIndex) {
            case 0:
                ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((SuspendTaskLambda) create((String) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((SuspendTaskLambda) create((HttpResponseData) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 5:
                ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 6:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 7:
                return ((SuspendTaskLambda) create((DatabaseHolder) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 8:
                return ((SuspendTaskLambda) create((DatabaseHolder) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 9:
                ((SuspendTaskLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 10:
                return ((SuspendTaskLambda) create((ItemRecord) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 11:
                ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 12:
                ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 13:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 14:
                ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 15:
                ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object continuation) {
        try {
            boolean zAttach = true;
            final Object arg = this.arg;
            Unit unit = Unit.INSTANCE;
            // Each body first calls throwOnFailure on the passed value, so a failed result is
            // raised before any work is done.
            switch (this.caseIndex) {
                case 0:
                    ResultKt.throwOnFailure(continuation);
                    // Runs the callback only while the current progress state reports loading.
                    if (((ProgressState) ((MutableLayoutState) arg).getValue()).isLoading) {
                        ((ActionCallback) this.receiver).run();
                    }
                    return unit;
                case 1:
                    String tabTitle = (String) this.receiver;
                    ResultKt.throwOnFailure(continuation);
                    // Nothing changes when the receiver text does not parse as a number.
                    Number numParseNumber = StringParser.parseNumber(tabTitle);
                    if (numParseNumber != null) {
                        ReportViewModel reportViewModel = (ReportViewModel) arg;
                        MutableStateFlow mutableStateFlow = reportViewModel.state;
                        int iIntValue = numParseNumber.intValue();
                        Object value;
                        // Retries compare-and-set with a copy of the latest state, so a change
                        // made between the read and the write is not overwritten.
                        while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                                AnalyticsState.copy$default((AnalyticsState) value, null, Integer.valueOf(iIntValue), null, false, null, 0.0f, 0.0f, 0,
                                0.0f, 0.0f, 0, null, null, null, null, false, 0, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                                0, 0, 0, null, 134217725))) {
                        }
                        // The period is read after the update, so it reflects the state just
                        // written or any later one.
                        reportViewModel.loadPeriod(iIntValue, ((AnalyticsState) mutableStateFlow.getValue()).period);
                    }
                    return unit;
                case 2:
                    HttpResponseData httpResponseData = (HttpResponseData) this.receiver;
                    ResultKt.throwOnFailure(continuation);
                    // Only a response whose status equals the expected one starts the sync. The
                    // sync runs in a new scope on the IO dispatcher with its own job, and this
                    // body does not wait for it.
                    if (Objects2.equal(httpResponseData.getStatus(), AppMode.EXPECTED_STATUS)) {
                        IoDispatcher dispatcher = Dispatchers2.io;
                        JobElement jobElementCreateDefault = ComposeNodeSlots2.createDefault();
                        dispatcher.getClass();
                        Launcher.launch$default(IsActiveKt.asCoroutineScope(CoroutineScopes.plus(dispatcher, jobElementCreateDefault)), null, null, new SyncStateMachine((AuthTokenStore) arg, null, 2), 3);
                    }
                    return unit;
                case 3:
                    ResultKt.throwOnFailure(continuation);
                    // The callback edits the preferences, and the edits are applied only after it
                    // returns.
                    SharedPreferences.Editor editorEdit = ((AuthTokenStore) this.receiver).prefs.edit();
                    ((ValueCallback) arg).invoke(editorEdit);
                    ((PrefsEditor) editorEdit).apply();
                    return unit;
                case 4:
                    ResultKt.throwOnFailure(continuation);
                    Context context = (Context) this.receiver;
                    Uri uri = (Uri) arg;
                    context.getClass();
                    uri.getClass();
                    String type = context.getContentResolver().getType(uri);
                    // A missing MIME type becomes empty, so such content is read as raw bytes. For
                    // example, image/png goes to loadThumbnail while application/pdf is read in
                    // full.
                    if (type == null) {
                        type = "";
                    }
                    if (StringParser.startsWith(type, "image/", false)) {
                        return ThumbnailLoader.loadThumbnail(context, uri);
                    }
                    try {
                        // Returns null when the resolver gives no stream, or when any exception
                        // occurs, which is logged.
                        InputStream inputStreamOpenInputStream = context.getContentResolver().openInputStream(uri);
                        if (inputStreamOpenInputStream != null) {
                            byte[] allBytes;
                            try {
                                allBytes = ComposeUtils.readAllBytes(inputStreamOpenInputStream);
                            } catch (Throwable t) {
                                // Closes the stream, keeping the read failure as the cause
                                SerialDiscriminators.closeQuietly(inputStreamOpenInputStream, t);
                                throw t;
                            }
                            // Closed here on success; on a read failure the stream is closed in
                            // the catch above instead.
                            inputStreamOpenInputStream.close();
                            return allBytes;
                        }
                    } catch (Exception e) {
                        Log.e("ImageUtils", "Error reading file bytes", e);
                    }
                    return null;
                case 5:
                    ResultKt.throwOnFailure(continuation);
                    Integer num = (Integer) this.receiver;
                    // A null id leaves everything unchanged.
                    if (num != null) {
                        ChatContactsViewModel chatContactsViewModel = (ChatContactsViewModel) arg;
                        int iIntValue2 = num.intValue();
                        // Linear search for the first contact whose id matches.
                        Iterator it = ((ChatState) chatContactsViewModel.uiState.getValue()).contacts.iterator();
                        Object next;
                        do {
                            if (!it.hasNext()) {
                                next = null;
                                break;
                            }
                            next = it.next();
                        } while (((ChatContact) next).getId() != iIntValue2);
                        ChatContact chatContact = (ChatContact) next;
                        if (chatContact != null) {
                            // When the contact is already loaded, it is selected and the pending
                            // id is cleared. Otherwise a load job for that id is launched in the
                            // view-model scope.
                            chatContactsViewModel.selectContact(chatContact);
                            MutableStateFlow pendingChatUserId = chatContactsViewModel.pendingArgs._pendingChatUserId;
                            Integer pendingValue = (Integer) pendingChatUserId.getValue();
                            pendingChatUserId.setValue(null);
                            return unit;
                        }
                        Launcher.launch$default(ViewModelScope.getViewModelScope(chatContactsViewModel), null, null, new ChatLoadJob(chatContactsViewModel, iIntValue2, null, 0), 3);
                        return unit;
                    }
                    return unit;
                case 6:
                    ResultKt.throwOnFailure(continuation);
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    JobSlot jobSlot = (JobSlot) arg;
                    // Takes the previous job out of the slot and hands it to the new task, then
                    // tries to store the new job. The result is true if the slot was still empty
                    // and false if another job got there first.
                    ActiveJob activeJob = (ActiveJob) jobSlot.job.getAndSet(null);
                    AtomicReference atomicReference = jobSlot.job;
                    LaunchedJob launchedJob = Launcher.launch$default(coroutineScope, null, null, new ResumableTask(activeJob, jobSlot, null, 23), 3);
                    // A failed compare-and-set that then finds the slot empty again is retried.
                    while (!atomicReference.compareAndSet(null, launchedJob)) {
                        if (atomicReference.get() != null) {
                            zAttach = false;
                            break;
                        }
                    }
                    return zAttach;
                case 7:
                    ResultKt.throwOnFailure(continuation);
                    DatabaseHolder databaseHolder = (DatabaseHolder) this.receiver;
                    databaseHolder.getClass();
                    // The holder must be a DatabaseHolderImpl or the cast fails; the callback's
                    // return value becomes the body's result.
                    Database database = ((DatabaseHolderImpl) databaseHolder).getDatabase();
                    return ((DatabaseCallback) arg).invoke(database);
                case 8:
                    ResultKt.throwOnFailure(continuation);
                    DatabaseHolder databaseHolder2 = (DatabaseHolder) this.receiver;
                    databaseHolder2.getClass();
                    // Same as case 7, with the database passed to a ValueCallback.
                    Database database2 = ((DatabaseHolderImpl) databaseHolder2).getDatabase();
                    return ((ValueCallback) arg).invoke(database2);
                case 9:
                    List list = (List) this.receiver;
                    ResultKt.throwOnFailure(continuation);
                    MutableStateFlow mutableStateFlow2 = ((ProductFilterViewModel) arg).state;
                    Object value2;
                    // Writes a copy of the latest state carrying the received list, retrying if
                    // the state changed in between.
                    while (!mutableStateFlow2.compareAndSet(value2 = mutableStateFlow2.getValue(),
                            ProductFilterState.copy$default((ProductFilterState) value2, 0, null, null, null, null, false, list, 63))) {
                    }
                    return unit;
                case 10:
                    ResultKt.throwOnFailure(continuation);
                    ItemRecord itemRecord = (ItemRecord) this.receiver;
                    // True only for an ItemMarker whose rank is at most arg's rank. Ranks 3
                    // against 5 give true, 6 against 5 give false, and a non-marker gives false.
                    return !(itemRecord instanceof ItemMarker) || itemRecord.rank > ((ItemRecord) arg).rank ? false : zAttach;
                case 11:
                    ResultKt.throwOnFailure(continuation);
                    Long l = (Long) this.receiver;
                    // Opens the document only when an id was given.
                    if (l != null) {
                        ((EdmDocumentViewModel) arg).openDocument(l.longValue());
                    }
                    return unit;
                case 12:
                    ResultKt.throwOnFailure(continuation);
                    String str = (String) this.receiver;
                    // A null or blank query is ignored; any other text is passed on as is.
                    if (str != null) {
                        String nonBlank = str;
                        if (StringUtils.isBlank(str)) {
                            nonBlank = null;
                        }
                        if (nonBlank != null) {
                            ((EdmDocumentViewModel) arg).setSearchQuery(str);
                        }
                    }
                    return unit;
                case 13:
                    ResultKt.throwOnFailure(continuation);
                    CoroutineContext coroutineContext = ((CoroutineScope) this.receiver).getCoroutineContext();
                    ScopeHolder scopeHolder = (ScopeHolder) arg;
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        ActiveJob job;
                        // Links a CancellableSuspension to the job of the receiver's context. A
                        // TaskScheduler attaches it directly; any other job notifies it on
                        // completion through an invoke reference.
                        CancellableSuspension cancellableSuspension = new CancellableSuspension(job = JobLookup.jobOf(coroutineContext));
                        cancellableSuspension.handle = job instanceof TaskScheduler ? ((TaskScheduler) job).attach(true, true, cancellableSuspension)
                                : job.invokeOnCompletion(true, true,
                                new FunctionReference2(1, cancellableSuspension, ErrorListener.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 0, 25));
                        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = CancellableSuspension.updater;
                        // States 0, 2 and 3 lead to the blocking call; any other state goes to
                        // invalidState.
                        while (true) {
                            int i2 = atomicIntegerFieldUpdater.get(cancellableSuspension);
                            if (i2 != 0) {
                                if (i2 != 2 && i2 != 3) {
                                    CancellableSuspension.invalidState(i2);
                                    throw null;
                                }
                            } else if (!atomicIntegerFieldUpdater.compareAndSet(cancellableSuspension, i2, 0)) {
                                continue;
                            }
                            try {
                                // Runs the blocking call on this thread and releases the
                                // suspension afterwards, even if the call throws.
                                return scopeHolder.call();
                            } finally {
                                cancellableSuspension.release();
                            }
                        }
                    } catch (InterruptedException e2) {
                        // An interrupt is reported as a CancellationException, with the interrupt
                        // kept as its cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e2);
                    }
                case 14:
                    ResultKt.throwOnFailure(continuation);
                    // Clears the navigator's pending event only when the state holds an event.
                    if (((PushNavigationEvent) ((MutableLayoutState) arg).getValue()) != null) {
                        MutableStateFlow mutableStateFlow3 = ((NavigationHost) this.receiver).navigator.pendingEvent;
                        PushNavigationEvent pushNavigationEvent = (PushNavigationEvent) mutableStateFlow3.getValue();
                        mutableStateFlow3.setValue(null);
                    }
                    return unit;
                case 15:
                    ResultKt.throwOnFailure(continuation);
                    // Sets progress to 1 only when the state holds a non-null number.
                    if (((Integer) ((MutableLayoutState) arg).getValue()) != null) {
                        ((ProgressController) this.receiver).setProgress(1);
                    }
                    return unit;
                default:
                    ResultKt.throwOnFailure(continuation);
                    // The receiver's context must hold an element under ContextCloser.Key. That
                    // element serves as the dispatcher for both the task and the wait below.
                    RepeatableContractElement repeatableContractElement = ((CoroutineScope) this.receiver).getCoroutineContext().get(ContextCloser.Key);
                    repeatableContractElement.getClass();
                    Dispatcher dispatcher2 = (Dispatcher) repeatableContractElement;
                    TaskScheduler taskSchedulerCreateIntHeap = IntHeapUtils.createIntHeap();
                    MultiStepSuspendLambda multiStepSuspendLambda = new MultiStepSuspendLambda(taskSchedulerCreateIntHeap, (Function2) arg, null, 7);
                    // Starts the task with UNDISPATCHED start on the dispatcher taken above.
                    Launcher.launchIn(DefaultScope.INSTANCE, dispatcher2, CoroutineStart.UNDISPATCHED, multiStepSuspendLambda);
                    Object withContextResult = null;
                    // If the task is still running, the result of waiting for it through
                    // withContext on the dispatcher is returned. An interrupt during the wait
                    // repeats the check.
                    while (!taskSchedulerCreateIntHeap.isCompleted()) {
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            withContextResult = Launcher.withContext(dispatcher2, new SyncStateMachine(taskSchedulerCreateIntHeap, null, 24));
                        } catch (InterruptedException interrupted) {
                            continue;
                        }
                        return withContextResult;
                    }
                    // Already finished: an exceptional result rethrows its cause, and a normal one
                    // is unwrapped. A result still marked incomplete reports an error.
                    Object result = taskSchedulerCreateIntHeap.getResult();
                    if (!(result instanceof Incomplete)) {
                        if (result instanceof CompletedExceptionally) {
                            throw ((CompletedExceptionally) result).cause;
                        }
                        return ICacheConstant.unwrap(result);
                    }
                    Check.error("This job has not completed yet");
                    return null;
            }
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves the method unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Leaves the receiver null so create can fill it in.
     */
    public SuspendTaskLambda(int i, Continuation continuation, ValueCallback valueCallback) {
        this.caseIndex = i;
        this.arg = valueCallback;
        super(2, continuation);
    }

    /**
     * Single-value form: the receiver starts null and is set afterwards by create.
     */
    public SuspendTaskLambda(Object arg, Continuation continuation, int i) {
        this.caseIndex = i;
        this.arg = arg;
        super(2, continuation);
    }

    /**
     * Two-value form that stores both the captured receiver and arg.
     */
    public SuspendTaskLambda(Object receiver, Object arg, Continuation continuation, int i) {
        this.caseIndex = i;
        this.receiver = receiver;
        this.arg = arg;
        super(2, continuation);
    }

    /**
     * The unchecked cast lets any Throwable, checked ones included, be thrown without a throws
     * clause. The method never returns normally, so the caller's throw only satisfies the
     * compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
