/*
 * Holds an int kind and two untyped slots, primary and secondary, whose meaning depends on which
 * constructor filled them. Each method casts the slots to the types it needs, so a method only
 * works on an instance built for that role. Roles include a cross-process file lock, emoji
 * handling for an EditText, a per-camera map of use cases, backend and registrar discovery from
 * service metadata, status fan-out to pending results and listeners, edit batches against an
 * EditBuffer, and HTTP request callbacks that resume a continuation. applyEdits and createBackend
 * replace a slot with their result, so later calls see it; toString is the only member that
 * branches on kind.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.net.SocketTimeoutException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The handler overrides assume the slots hold the callback types of this instance's role, such as
 * a Completer, a CancelableTask, a RequestContext or a ContinuationRef.
 */
public final class MultiStateHolder implements ResultHandler, FailureHandler {
    /**
     * Fixed by each constructor; only toString reads it, and only value 14 changes its behaviour.
     */
    public final int kind;
    /**
     * The object this instance serves (Context, EditText, camera id, channel and so on);
     * applyEdits overwrites it with the latest EditResult.
     */
    public Object primary;
    /**
     * Companion state for primary; createBackend fills it lazily with the backend map when it
     * starts out null.
     */
    public Object secondary;

    /**
     * Both slots are synchronized weak-keyed maps; dispatchStatus treats the first as pending
     * result to Boolean and the second as listener to Boolean, and an entry drops out once its key
     * is no longer strongly reachable.
     */
    public MultiStateHolder() {
        this.kind = 15;
        this.primary = Collections.synchronizedMap(new WeakHashMap());
        this.secondary = Collections.synchronizedMap(new WeakHashMap());
    }

    /**
     * getTagsForWorkSpec queries the database held in primary.
     */
    public MultiStateHolder(WorkDatabase_Impl workDatabaseImpl) {
        this.kind = 0;
        this.primary = workDatabaseImpl;
        this.secondary = new DatabaseHelper(workDatabaseImpl, 6);
        new TaskRunner(workDatabaseImpl, 20);
    }

    /**
     * applyStyleAttributes and setEnabled reach the emoji state through the delegate kept in
     * secondary.
     */
    public MultiStateHolder(EditText editText) {
        this.kind = 1;
        this.primary = editText;
        this.secondary = new EditTextDelegate(editText);
    }

    public MultiStateHolder(SavedStateRegistryHolder savedStateRegistryHolder) {
        this.kind = 11;
        this.primary = savedStateRegistryHolder;
        this.secondary = new ToStringBuilder(savedStateRegistryHolder);
    }

    /**
     * The caller chooses kind and both slots; acquire uses this to keep the channel in primary and
     * the lock in secondary, the order unlock expects.
     */
    public MultiStateHolder(Object obj, int i, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * completeIfNotCancelled and onIoError resume the continuation held in secondary.
     */
    public MultiStateHolder(RequestContext requestContext, ContinuationRef continuationRef) {
        this.kind = 9;
        this.primary = requestContext;
        this.secondary = continuationRef;
    }

    /**
     * The LinkedHashMap keys use case names to UseCaseInfo and keeps insertion order, so the
     * getters and buildUseCaseState report attached cases in the order the names were first added.
     */
    public MultiStateHolder(String str) {
        this.kind = 13;
        this.secondary = new LinkedHashMap();
        this.primary = str;
    }

    /**
     * The queue starts with one Event of code 5 already offered, so it is never empty right after
     * construction.
     */
    public MultiStateHolder(EventSource eventSource) {
        this.kind = 4;
        this.primary = eventSource;
        EventQueue eventQueue = new EventQueue();
        this.secondary = eventQueue;
        eventQueue.offer(new Event(5, null));
    }

    /**
     * toString's kind 14 branch prints this name and list.
     */
    public MultiStateHolder(String str, ArrayList arrayList) {
        this.kind = 14;
        this.primary = str;
        this.secondary = arrayList;
    }

    /**
     * secondary starts null so the first createBackend call reads the metadata and caches the map.
     */
    public MultiStateHolder(Context context) {
        this.kind = 8;
        this.secondary = null;
        this.primary = context;
    }

    /**
     * Both slots stay null until assigned.
     */
    public MultiStateHolder(int i) {
        this.kind = i;
    }

    /**
     * Builds one ComponentEntry per name, all sharing the same runtime and MessageCipher; an empty
     * set leaves primary an empty map.
     */
    public MultiStateHolder(Context context, Object obj, LinkedHashSet linkedHashSet) throws TransportException {
        this.kind = 3;
        MessageCipher messageCipher = new MessageCipher(11);
        this.primary = new HashMap();
        this.secondary = messageCipher;
        ComponentRuntime componentRuntime;
        // An existing ComponentRuntime passed as obj is reused; any other value causes a fresh
        // runtime to be created on the main handler.
        if (obj instanceof ComponentRuntime) {
            componentRuntime = (ComponentRuntime) obj;
        } else {
            componentRuntime = ComponentRuntime.create(context, ColorUtils2.getMainHandler());
        }
        for (String str : (LinkedHashSet<String>) linkedHashSet) {
            ((HashMap) this.primary).put(str, new ComponentEntry(context, str, componentRuntime, (MessageCipher) this.secondary));
        }
    }

    // Takes the cross-process lock on generatefid.lock; returns null when it cannot be acquired.
    public static MultiStateHolder acquire(Context context) {
        // Kept outside the try so the catch block can release whatever was acquired before the
        // failure.
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            // FileChannel.lock blocks until no other process holds the lock;
            // OverlappingFileLockException arises if this JVM already holds an overlapping lock on
            // the file.
            lock = channel.lock();
            return new MultiStateHolder(channel, 6, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Cleanup errors are swallowed so the method still returns null instead of throwing.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException e2) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e2) {
                }
            }
            return null;
        }
    }

    /**
     * Reads index 14 of the EmojiEditText styleable and defaults to true when it is absent, so a
     * view with no such attribute ends up enabled.
     */
    public void applyStyleAttributes(AttributeSet attributeSet, int i) {
        boolean z;
        TypedArray obtainStyledAttributes = ((EditText) this.primary).getContext().obtainStyledAttributes(attributeSet, EmojiStyleables.EmojiEditText, i, 0);
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                z = obtainStyledAttributes.getBoolean(14, true);
            } else {
                z = true;
            }
        } finally {
            // Recycled in finally, before setEnabled runs, so the TypedArray is returned even if
            // reading the attribute throws.
            obtainStyledAttributes.recycle();
        }
        setEnabled(z);
    }

    /**
     * Adds only attached entries, in map order, and logs their names together with the camera id
     * from primary.
     */
    public UseCaseState buildUseCaseState() {
        UseCaseState useCaseState = new UseCaseState();
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            UseCaseInfo useCaseInfo = (UseCaseInfo) entry.getValue();
            if (useCaseInfo.attached) {
                useCaseState.add(useCaseInfo.useCase);
                arrayList.add((String) entry.getKey());
            }
        }
        Log2.debug("UseCaseAttachState", "All use case: " + arrayList + " for camera: " + ((String) this.primary));
        return useCaseState;
    }

    @Override
    public void completeIfNotCancelled(PendingRequest pendingRequest, Outcome outcome) {
        // A cancelled request drops the outcome, so the continuation is never resumed twice.
        if (!pendingRequest.cancelled) {
            ((ContinuationRef) this.secondary).resumeWith(outcome);
        }
    }

    public CctBackendFactory createBackend(String str) {
        // The map is built once and cached, even when empty, so later calls never consult
        // PackageManager again.
        if (((Map) this.secondary) == null) {
            Context context = (Context) this.primary;
            BaseBundle bundle;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    bundle = null;
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA, needed for serviceInfo.metaData to
                    // be filled in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        bundle = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                bundle = null;
            }
            Map backends;
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.EMPTY_MAP;
            } else {
                HashMap hashMap = new HashMap();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Each string value under a key beginning with backend: lists names;
                    // substring(8) strips that 8-character prefix, so key backend:com.x.Factory
                    // with value "cct, legacy" maps both cct and legacy to com.x.Factory.
                    if (value instanceof String && key.startsWith("backend:")) {
                        // The limit of -1 keeps empty trailing pieces, and the isEmpty check below
                        // skips them, so a value like "a,,b," yields only a and b.
                        for (String name : ((String) value).split(",", -1)) {
                            String trimmed = name.trim();
                            if (!trimmed.isEmpty()) {
                                // A name listed under several keys keeps whichever key the bundle
                                // iteration reaches last.
                                hashMap.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                backends = hashMap;
            }
            this.secondary = backends;
        }
        // Unknown names return null without any logging.
        String str2 = (String) ((Map) this.secondary).get(str);
        if (str2 != null) {
            try {
                // Instantiates through the declared no-arg constructor; each reflective failure
                // below is logged and turns into a null result.
                return (CctBackendFactory) Class.forName(str2).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (ClassNotFoundException e) {
                Log.w("BackendRegistry", "Class " + str2 + " is not found.", e);
            } catch (IllegalAccessException e2) {
                Log.w("BackendRegistry", "Could not instantiate " + str2 + ".", e2);
            } catch (InstantiationException e3) {
                Log.w("BackendRegistry", "Could not instantiate " + str2 + ".", e3);
            } catch (NoSuchMethodException e4) {
                Log.w("BackendRegistry", "Could not instantiate ".concat(str2), e4);
            } catch (InvocationTargetException e5) {
                Log.w("BackendRegistry", "Could not instantiate ".concat(str2), e5);
            }
            return null;
        }
        return null;
    }

    public void dispatchPending() {
        ((SavedStateRegistryHolder) this.primary).flush();
    }

    public void dispatchStatus(boolean z, Status status) {
        Map map;
        Map map2;
        // Each map is copied under its own lock, and iteration runs on the copies, so callbacks
        // can change the originals without a ConcurrentModificationException.
        synchronized (((Map) this.primary)) {
            map = new HashMap((Map) this.primary);
        }
        synchronized (((Map) this.secondary)) {
            map2 = new HashMap((Map) this.secondary);
        }
        // Every matching pending result in primary is failed with the status before any listener
        // is called. When z is true, every entry matches.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // When z is false, only entries whose Boolean value is true are chosen.
            if (z || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
            if (z || ((Boolean) entry2.getValue()).booleanValue()) {
                ((StatusListener) entry2.getKey()).onStatus(new StatusEvent(status));
            }
        }
    }

    public EditResult applyEdits(List list) {
        // Declared outside the loop so the error handler knows the last command that was
        // attempted.
        EditCommand editCommand = null;
        try {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                editCommand = (EditCommand) list.get(i);
                // Commands apply in list order to the shared buffer; if one throws, the commands
                // before it stay applied.
                editCommand.applyTo((EditBuffer) this.secondary);
            }
        } catch (Exception e) {
            EditBuffer failedBuffer = (EditBuffer) this.secondary;
            StringBuilder sb = new StringBuilder();
            // The message records the buffer's length, composition and selection at the moment of
            // failure, followed by each command on its own line.
            sb.append("Error while applying EditCommand batch to buffer (length=" + failedBuffer.text.getLength() + ", composition=" + String.valueOf(failedBuffer.getComposition()) + ", selection=" + TextSelection.toDisplayString(SelectionUtils.packRange(failedBuffer.selectionStart, failedBuffer.selectionEnd)) + "):");
            sb.append('\n');
            CollectionUtils2.appendTo(list, sb, "\n", new DataAction(editCommand, this), 60);
            String sb2 = sb.toString();
            throw new RuntimeException(sb2, e);
        }
        EditBuffer editBuffer = (EditBuffer) this.secondary;
        String obj = editBuffer.text.toString();
        TextContent textContent = new TextContent(obj);
        EditBuffer editBuffer2 = (EditBuffer) this.secondary;
        long packRange = SelectionUtils.packRange(editBuffer2.selectionStart, editBuffer2.selectionEnd);
        TextSelection textSelection2 = new TextSelection(packRange);
        TextSelection textSelection = null;
        // If the previous result's selection is set, the new buffer selection is used as packed;
        // otherwise it is repacked from its own start and end.
        if (!TextSelection.isUnset(((EditResult) this.primary).packedSelection)) {
            textSelection = textSelection2;
        }
        long packRange2 = textSelection != null ? textSelection.packed : SelectionUtils.packRange(TextSelection.start(packRange), TextSelection.end(packRange));
        EditResult editResult2 = new EditResult(textContent, packRange2, ((EditBuffer) this.secondary).getComposition());
        // Storing the result makes it the previous result the next batch checks.
        this.primary = editResult2;
        return editResult2;
    }

    /**
     * Returns an unmodifiable snapshot, so later changes to the map do not show up in it.
     */
    public Collection getActiveUseCaseConfigs() {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            if (((UseCaseInfo) entry.getValue()).attached) {
                arrayList.add(((UseCaseInfo) entry.getValue()).config);
            }
        }
        return Collections.unmodifiableCollection(arrayList);
    }

    public Collection getActiveUseCases() {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            if (((UseCaseInfo) entry.getValue()).attached) {
                arrayList.add(((UseCaseInfo) entry.getValue()).useCase);
            }
        }
        return Collections.unmodifiableCollection(arrayList);
    }

    public ArrayList getTagsForWorkSpec(String str) {
        WorkDatabase_Impl workDatabaseImpl = (WorkDatabase_Impl) this.primary;
        // A statement with one argument slot, bound below.
        QueryStatement statement = QueryStatement.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        // A null id is bound as SQL NULL, which never satisfies work_spec_id = ?, so the result is
        // an empty list.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        workDatabaseImpl.assertNotSuspendingTransaction();
        // DISTINCT means each tag appears once; a NULL tag column becomes a null element.
        Cursor query = ContextSwitcher.query(workDatabaseImpl, statement, false);
        ArrayList arrayList;
        try {
            arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
        } finally {
            // The cursor and statement are released even when reading a row throws.
            query.close();
            statement.release();
        }
        return arrayList;
    }

    /**
     * Reports the attached flag and not the active one; names missing from the map give false.
     */
    public boolean isUseCaseActive(String useCaseConfigFactoryModifier) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.secondary;
        if (!linkedHashMap.containsKey(useCaseConfigFactoryModifier)) {
            return false;
        }
        return ((UseCaseInfo) linkedHashMap.get(useCaseConfigFactoryModifier)).attached;
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        // Listeners already wrapped, number listeners and null are returned as they are, so
        // wrapping never nests; any other listener gets an EmojiKeyListener around it.
        if (!(keyListener instanceof EmojiKeyListener) && !(keyListener instanceof NumberKeyListener)) {
            if (keyListener == null) {
                return null;
            }
            return new EmojiKeyListener(keyListener);
        }
        return keyListener;
    }

    @Override // java.lang.Object
    public String toString() {
        String str;
        // Only kind 14 has a custom form; every other kind uses Object.toString.
        switch (this.kind) {
            case 14:
                StringBuilder sb = new StringBuilder();
                sb.append((String) this.primary);
                sb.append(' ');
                ArrayList arrayList = (ArrayList) this.secondary;
                // With an empty list the result is the name plus one space, e.g. "cam0 ".
                if (arrayList.isEmpty()) {
                    str = "";
                } else {
                    str = ", ".concat(CollectionUtils2.joinToString(arrayList, ",", null, null, null, 62));
                }
                sb.append(str);
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public void unlock() {
        // The lock is released first and the channel closed after; an IOException from either is
        // only logged.
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override
    public void onFailure(Throwable th) {
        if (th instanceof WrappedRuntimeException) {
            // A WrappedRuntimeException cancels the task without interrupting it; any other
            // failure completes the Completer with null, just as onSuccess does.
            Preconditions.checkResult(null, ((CancelableTask) this.secondary).cancel(false));
            return;
        }
        Preconditions.checkResult(null, ((Completer) this.primary).set(null));
    }

    @Override
    public void onIoError(PendingRequest pendingRequest, IOException iOException) {
        Throwable failure = iOException;
        ContinuationRef continuationRef = (ContinuationRef) this.secondary;
        // A continuation already cancelled is left alone and the error is discarded.
        if (continuationRef.state() instanceof CancelledState) {
            return;
        }
        RequestContext requestContext = (RequestContext) this.primary;
        // A WrappedIoException is unwrapped to its cause when one exists; any IOException that is
        // neither wrapped nor a timeout is passed on unchanged.
        if (iOException instanceof WrappedIoException) {
            Throwable cause = iOException.getCause();
            if (cause != null) {
                failure = cause;
            }
        } else if (iOException instanceof SocketTimeoutException) {
            String message = iOException.getMessage();
            // Only timeouts whose message starts with connect become ConnectTimeoutException, e.g.
            // "Connect timeout has expired [url=…, connect_timeout=unknown ms]" when no timeout is
            // configured; other timeouts go through ErrorMapper.map.
            if (message != null && StringUtils.startsWith(message, "connect", true)) {
                ErrorKey errorKey = ErrorMapper.CONNECT_TIMEOUT_KEY;
                StringBuilder sb = new StringBuilder("Connect timeout has expired [url=");
                sb.append(requestContext.url);
                sb.append(", connect_timeout=");
                ConfigSpec configSpec = Configs.DEFAULT;
                HttpClientConfigSpec httpClientConfigSpec = (HttpClientConfigSpec) requestContext.getConfig();
                Object timeout;
                if (httpClientConfigSpec == null || (timeout = httpClientConfigSpec.connectTimeoutMillis) == null) {
                    timeout = "unknown";
                }
                sb.append(timeout);
                sb.append(" ms]");
                failure = new ConnectTimeoutException(sb.toString(), iOException);
            } else {
                failure = ErrorMapper.map(requestContext, iOException);
            }
        }
        continuationRef.resumeWith(new Failure(failure));
    }

    @Override
    public void onSuccess(Object obj) {
        Void unused = (Void) obj;
        // The Void value is ignored; success completes the Completer with null.
        Preconditions.checkResult(null, ((Completer) this.primary).set(null));
    }

    public void onTypefaceResult(FontResult fontResult) {
        Handler handler = (Handler) this.secondary;
        TypefaceCallback typefaceCallback = (TypefaceCallback) this.primary;
        int i = fontResult.result;
        // Result 0 posts the success runnable carrying the typeface; any other code is passed to
        // the failure runnable. Posting runs the callback on the handler's thread.
        if (i == 0) {
            handler.post(new TypefaceSuccessRunnable(typefaceCallback, 2, fontResult.typeface));
        } else {
            handler.post(new TypefaceFailureRunnable(typefaceCallback, i, 0));
        }
    }

    public ArrayList retrieveRegistrars() {
        ArrayList providers = new ArrayList();
        ComponentClassHolder componentClassHolder = (ComponentClassHolder) this.secondary;
        Context context = (Context) this.primary;
        // The service whose metadata lists the registrars comes from the holder in secondary.
        Class serviceClass = (Class) componentClassHolder.componentClass;
        BaseBundle bundle = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, serviceClass), 128);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", serviceClass + " has no service info.");
                } else {
                    bundle = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }
        List registrarNames;
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            registrarNames = Collections.EMPTY_LIST;
        } else {
            ArrayList names = new ArrayList();
            registrarNames = names;
            for (String key : bundle.keySet()) {
                // A key counts only when its value is exactly the ComponentRegistrar class name;
                // substring(31) drops the 31-character prefix, so
                // com.google.firebase.components:com.x.MyRegistrar yields com.x.MyRegistrar.
                if ("com.google.firebase.components.ComponentRegistrar".equals(bundle.get(key)) && key.startsWith("com.google.firebase.components:")) {
                    names.add(key.substring(31));
                }
            }
        }
        // Unlike createBackend nothing is cached, so every call reads the metadata again.
        for (String name : (List<String>) registrarNames) {
            providers.add(new RegistrarProvider(0, name));
        }
        return providers;
    }

    public void saveRegistryState(Bundle bundle) {
        SavedStateRegistryHolder registryHolder = (SavedStateRegistryHolder) this.primary;
        Bundle of = BundleFactory.of(Arrays.copyOf(new TopProduct[0], 0));
        Bundle bundle3 = registryHolder.restoredState;
        // Restored state that no consumer has taken yet is carried forward; a provider with the
        // same key overwrites it below.
        if (bundle3 != null) {
            of.putAll(bundle3);
        }
        // Providers are read under the registry lock so the map cannot change during iteration.
        synchronized (registryHolder.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) registryHolder.providers.entrySet()) {
                String str = (String) entry.getKey();
                Bundle bundleSaveState = ((SavedStateProvider) entry.getValue()).saveState();
                of.putBundle(str, bundleSaveState);
            }
        }
        // The outer bundle only gains the key when there is something to save.
        if (!of.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", of);
        }
    }

    public void setEnabled(boolean z) {
        EmojiInitState emojiInitState = (EmojiInitState) ((EmojiInputHelper) ((EditTextDelegate) this.secondary).helper).state;
        // Setting the same value again does nothing; any change first removes the init callback
        // from the registry under its write lock.
        if (emojiInitState.enabled != z) {
            if (emojiInitState.initCallback != null) {
                EmojiRegistry emojiRegistry = EmojiRegistry.getInstance();
                EmojiInitCallback initCallback = emojiInitState.initCallback;
                Preconditions.checkNotNull(initCallback, "initCallback cannot be null");
                ReentrantReadWriteLock reentrantReadWriteLock = emojiRegistry.lock;
                reentrantReadWriteLock.writeLock().lock();
                try {
                    emojiRegistry.initCallbacks.remove(initCallback);
                } finally {
                    reentrantReadWriteLock.writeLock().unlock();
                }
            }
            emojiInitState.enabled = z;
            if (z) {
                // Enabling reprocesses the text at once using the registry's current load state.
                EmojiInitState.processTextOnEnabling(emojiInitState.context, EmojiRegistry.getInstance().getLoadState());
            }
        }
    }

    public void updateUseCase(String str, UseCase useCase, UseCaseConfig useCaseConfig, SessionConfig sessionConfig, List effectGroups) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.secondary;
        // Names not already registered are ignored; this method never adds an entry.
        if (!linkedHashMap.containsKey(str)) {
            return;
        }
        UseCaseInfo useCaseInfo = new UseCaseInfo(useCase, useCaseConfig, sessionConfig, effectGroups);
        UseCaseInfo useCaseInfo2 = (UseCaseInfo) linkedHashMap.get(str);
        // The new info carries over the old attached and active flags, and replacing an existing
        // key keeps its place in iteration order.
        useCaseInfo.attached = useCaseInfo2.attached;
        useCaseInfo.active = useCaseInfo2.active;
        linkedHashMap.put(str, useCaseInfo);
    }
}
