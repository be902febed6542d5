/*
 * Provides one class that plays many unrelated roles, picked by the fixed `kind` value and the
 * constructor used. Each constructor stores its collaborators in the untyped `primary` and
 * `secondary` fields, and each method casts them back to the types it needs. A method called on an
 * instance built for another role therefore fails with a ClassCastException. The roles are: text
 * boundary navigation over a CharSequence, a database opener that adds locking and first-open
 * setup around another driver, two serializer caches, emoji span application, camera capture
 * session creation, image decode option building, a lock-guarded map of work tokens, and
 * camera/surface result callbacks. Only handleResult and onFailure branch on `kind` at run time.
 */
package unnamed;

import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import java.lang.ref.SoftReference;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class DispatchingWrapper implements ConnectionDriver, BoundaryFinder, ParameterizedSerializerCache, SpanProcessCallback, ServiceComponentBuilder, SerializerCache, IndexMapper, ResultCallback {
    public static final PrimaryItem PRIMARY_ITEM = new PrimaryItem();
    public static final DefaultItem DEFAULT_ITEM = new DefaultItem();
    /**
     * Read only by handleResult and onFailure, which treat 3 and 12 specially and every other
     * value as the surface-release case.
     */
    public final int kind;
    /**
     * Holds a different type per role: a lock object for kind 14, a driver for kind 2, a
     * CharSequence for the boundary methods, a factory for the serializer caches.
     */
    public Object primary;
    public Object secondary;

    /**
     * Kind 14 builds the lock-guarded work-token map, and 16 a counter with a value holder. Any
     * other kind builds an item list and index and registers DEFAULT_ITEM, so that list never
     * starts empty.
     */
    public DispatchingWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                this.primary = new Object();
                this.secondary = new LinkedHashMap<>();
                break;
            case 16:
                this.primary = new IntCounter(0);
                this.secondary = new ValueHolder(null);
                break;
            default:
                this.primary = new ItemList();
                this.secondary = new ItemIndex();
                // Must come after both fields are set, because registerEntry casts `primary` to
                // the list and `secondary` to the index.
                registerEntry(DEFAULT_ITEM);
                break;
        }
    }

    /**
     * Kind 5 pairs the factory used by resolveCached on a cache miss with a per-class cache of
     * soft-reference holders.
     */
    public DispatchingWrapper(OneArgFunction factory) {
        this.kind = 5;
        this.primary = factory;
        this.secondary = new ClassValueCache();
    }

    /**
     * Kind 6 pairs the factory used by invokeCached with a concurrent map keyed by Java class.
     */
    public DispatchingWrapper(TwoArgFunction factory) {
        this.kind = 6;
        this.primary = factory;
        this.secondary = new ConcurrentHashMap();
    }

    public DispatchingWrapper(ConnectionManager connectionManager, ConnectionDriver driver) {
        this.kind = 2;
        // getClass serves only as a null check: a null driver throws a NullPointerException here,
        // not later in openDatabase.
        driver.getClass();
        this.secondary = connectionManager;
        this.primary = driver;
    }

    /**
     * Kind 13 keeps the loader options in `primary` and a hardware bitmap policy, chosen by SDK
     * level, in `secondary`. Below 26, or when hardware is disabled, the policy is
     * HardwareBitmapPolicy(false). On 26 or 27 it is LimitedHardwarePolicy(17), and on 28 or later
     * HardwareBitmapPolicy(true).
     */
    public DispatchingWrapper(ImageLoaderHandle imageLoader, ImageLoaderOptions options) {
        this.kind = 13;
        this.primary = options;
        int sdkInt = Build.VERSION.SDK_INT;
        Object policy;
        if (sdkInt >= 26) {
            if (!BitmapQuirks.hardwareDisabled) {
                policy = sdkInt != 26 && sdkInt != 27 ? new HardwareBitmapPolicy(true) : new LimitedHardwarePolicy(17);
                this.secondary = policy;
                return;
            }
        } else {
            boolean disabled = BitmapQuirks.hardwareDisabled;
        }
        policy = new HardwareBitmapPolicy(false);
        this.secondary = policy;
    }

    public DispatchingWrapper(CameraDevice cameraDevice, CameraHandlerHolder handlerHolder) {
        this.kind = 4;
        cameraDevice.getClass();
        this.primary = cameraDevice;
        this.secondary = handlerHolder;
    }

    public DispatchingWrapper(String str) {
        this.kind = 11;
        this.primary = (ExtraSupportedOutputSizeQuirk) QuirkRegistry.quirks.get(ExtraSupportedOutputSizeQuirk.class);
        this.secondary = new CameraIdHolder(str, 4);
    }

    /**
     * Kind 0 keeps the view and a lazy value built from a supplier given this instance;
     * getInputMethodManager reads that value.
     */
    public DispatchingWrapper(View view) {
        this.kind = 0;
        this.primary = view;
        IndexedSupplier supplier = new IndexedSupplier(18, this);
        this.secondary = Lazies.create(LazyMode.NONE, supplier);
    }

    /**
     * The first object goes to `secondary` and the second to `primary`, the reverse of the
     * four-argument constructor below.
     */
    public DispatchingWrapper(Object obj, int i, Object obj2) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public DispatchingWrapper(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Kind 7 leaves `secondary` null until service() is called, and build() checks for it.
     */
    public DispatchingWrapper(SingletonComponentImpl component) {
        this.kind = 7;
        this.primary = component;
    }

    /**
     * Both branches do nothing beyond dereferencing request.defaults, which throws a
     * NullPointerException when it is null. Either way the result wraps the request and throwable
     * with null as its first argument.
     */
    public static FailedResult buildResult(ImageRequestSpec request, Throwable th) {
        if (th instanceof MissingDataException) {
            request.getClass();
            RequestDefaults defaults = request.defaults;
            defaults.getClass();
            RequestDefaults fallback = RequestUtils.DEFAULTS;
            defaults.getClass();
        } else {
            request.defaults.getClass();
            RequestDefaults fallback = RequestUtils.DEFAULTS;
        }
        return new FailedResult(null, request, th);
    }

    private final void ignoreError(Throwable th) {
    }

    @Override
    public Object getSpannable() {
        // Returns null until applySpan has created the spannable, when `primary` started out null.
        return (EmojiSpannable) this.primary;
    }

    /**
     * Steps back through boundaries until the character at the boundary is not whitespace. For
     * example, if the iterator returns 3 and charAt(3) is a space, it asks again from 3. It
     * returns -1 once the iterator runs out.
     */
    @Override
    public int toLocalIndex(int i) {
        TextBoundaryIterator iterator = (TextBoundaryIterator) this.secondary;
        do {
            i = iterator.preceding(i);
            if (i == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(i)));
        return i;
    }

    @Override
    public ServiceComponent build() {
        // Fails unless service() was called first, since that call is the only one that sets
        // `secondary` for this role.
        BuilderChecks.checkBuilderRequirement((Service) this.secondary, Service.class);
        return new ServiceComponentImpl((SingletonComponentImpl) this.primary);
    }

    @Override
    public DatabaseConnection openDatabase(String str) {
        try {
            str.getClass();
            ConnectionManager manager = (ConnectionManager) this.secondary;
            // The in-memory name is passed through unchanged; any other name is resolved to an
            // absolute path through the configured context.
            if (!str.equals(":memory:")) {
                String absolutePath = ((DbConfiguration) manager.configuration).context.getDatabasePath(str).getAbsolutePath();
                absolutePath.getClass();
                str = absolutePath;
            }
            // The file-lock flag is true only before setup has finished, outside setup, and for a
            // file-backed database, so opens after the first configuration rely on the thread lock
            // alone.
            DatabaseFileLock fileLock = new DatabaseFileLock(str, !manager.isConfigured && !manager.isInitializing && !str.equals(":memory:"));
            ReentrantLock threadLock = fileLock.threadLock;
            // Held for the whole open and released in the outer finally, even when locking,
            // opening or setup throws.
            threadLock.lock();
            ProcessFileLock processLock = fileLock.processLock;
            try {
                if (processLock != null) {
                    try {
                        processLock.lock();
                    } catch (Throwable th) {
                        throw new IllegalStateException("Unable to open database '" + str
                                + "'. Was a proper path / name used in Room's database builder?", th);
                    }
                }
                DatabaseConnection connection;
                try {
                    // Because the thread lock is reentrant, a nested open from the thread running
                    // setup reaches this check instead of blocking, and is rejected.
                    if (manager.isInitializing) {
                        throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                    }
                    connection = ((ConnectionDriver) this.primary).openDatabase(str);
                    // The flag is set while setup runs and cleared in finally, so a failed setup
                    // does not leave later opens rejected as recursive.
                    if (!manager.isConfigured) {
                        try {
                            manager.isInitializing = true;
                            ConnectionManager.configureDatabase(manager, connection);
                        } finally {
                            manager.isInitializing = false;
                        }
                    } else {
                        ConnectionManager.configureJournalMode(connection);
                        // With write-ahead logging the synchronous level is NORMAL; any other
                        // journal mode gets FULL.
                        if (((DbConfiguration) manager.configuration).journalMode == JournalModeType.WRITE_AHEAD_LOGGING) {
                            SqlExecutor.execute(connection, "PRAGMA synchronous = NORMAL");
                        } else {
                            SqlExecutor.execute(connection, "PRAGMA synchronous = FULL");
                        }
                        ((ConnectionCallback) manager.openCallback).onOpen(connection);
                    }
                } finally {
                    // The process lock is released by closing its channel as soon as the open
                    // finishes, whether it succeeded or not. The field is nulled so the holder no
                    // longer references a closed channel.
                    if (processLock != null) {
                        FileChannel fileChannel = (FileChannel) processLock.channel;
                        if (fileChannel != null) {
                            try {
                                fileChannel.close();
                            } finally {
                                processLock.channel = null;
                            }
                        }
                    }
                }
                return connection;
            } finally {
                threadLock.unlock();
            }
        } catch (Throwable th) {
            // Rethrows checked exceptions as they are, without wrapping them, even though the
            // method declares none.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void handleResult(Object obj) {
        int i = this.kind;
        boolean isValid = true;
        switch (i) {
            // Kind 3 drops the pending session from the holder, then acts on the state index.
            // States 1 and 4 go straight to the close check. State 5, or state 6 with a nonzero
            // error code, logs a reopen first. Any other state returns without closing.
            case 3:
                ((CameraDeviceHolder) this.secondary).pendingReleases.remove((PendingSession) this.primary);
                int state = Builders.stateIndex(((CameraDeviceHolder) this.secondary).internalState);
                if (state != 1 && state != 4) {
                    if (state != 5 && (state != 6 || ((CameraDeviceHolder) this.secondary).errorCode == 0)) {
                        return;
                    }
                    ((CameraDeviceHolder) this.secondary).debugLog("Camera reopen required. Checking if the current camera can be closed safely.", null);
                }
                // The device is closed only when no pending releases remain. It is then nulled, so
                // a later callback cannot close it again.
                if (((CameraDeviceHolder) this.secondary).pendingReleases.isEmpty() && ((CameraDeviceHolder) this.secondary).cameraDevice != null) {
                    ((CameraDeviceHolder) this.secondary).debugLog("closing camera", null);
                    ((CameraDeviceHolder) this.secondary).cameraDevice.close();
                    ((CameraDeviceHolder) this.secondary).cameraDevice = null;
                    return;
                }
                return;
            // Kind 12 completes the stored completer with the stored result and ignores the
            // argument.
            case 12:
                ((ResultCompleter) this.primary).complete((CameraResult) this.secondary);
                return;
            // Every other kind treats a result code of 3 as a second surface, which fails the
            // state check. It then releases the texture and clears the preview's pending release
            // future.
            default:
                if (((SurfaceResult) obj).resultCode == 3) {
                    isValid = false;
                }
                Conditions.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.", isValid);
                Log2.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed");
                ((SurfaceTexture) this.primary).release();
                TexturePreview preview = ((ReleaseListener) this.secondary).preview;
                if (preview.surfaceReleaseFuture != null) {
                    preview.surfaceReleaseFuture = null;
                    return;
                }
                return;
        }
    }

    /**
     * Moves forward through boundaries until the character just before the boundary is not
     * whitespace, so the returned index is the end of a non-space run. It returns -1 once the
     * iterator runs out.
     */
    @Override
    public int toGlobalIndex(int i) {
        TextBoundaryIterator iterator = (TextBoundaryIterator) this.secondary;
        do {
            i = iterator.following(i);
            if (i == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(i - 1)));
        return i;
    }

    /**
     * Uses a two-level cache: an entry per Java class, then a map per list of type arguments
     * wrapped as keys. Both levels use putIfAbsent, so threads racing on a miss all receive the
     * first value stored. A thrown factory failure is stored as a FailureValue, so a failing type
     * is not retried.
     */
    @Override
    public Object invokeCached(TypeDescriptor type, ArrayList arrayList) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.secondary;
        Class<?> javaClass = ClassMapping.toJavaClass(type);
        Object obj = concurrentHashMap.get(javaClass);
        if (obj == null) {
            SerializerCacheEntry newEntry = new SerializerCacheEntry();
            obj = concurrentHashMap.putIfAbsent(javaClass, newEntry);
            if (obj == null) {
                obj = newEntry;
            }
        }
        SerializerCacheEntry entry = (SerializerCacheEntry) obj;
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(new TypeArgumentKey((TypeArgument) it.next()));
        }
        ConcurrentHashMap serializers = entry.serializers;
        Object obj2 = serializers.get(arrayList2);
        if (obj2 == null) {
            Object result;
            try {
                // The factory may run more than once for one key under contention; only the first
                // stored result is kept.
                result = (SerializerInstance) ((TwoArgFunction) this.primary).invoke(type, arrayList);
            } catch (Throwable th) {
                result = new FailureValue(th);
            }
            CachedResult cached = new CachedResult(result);
            obj2 = serializers.putIfAbsent(arrayList2, cached);
            if (obj2 == null) {
                obj2 = cached;
            }
        }
        return ((CachedResult) obj2).value;
    }

    /**
     * Returns the task untouched if it failed, or if its bundle is null or lacks the messenger
     * key. Otherwise it sends the stored bundle through the stored channel and chains the result
     * inline.
     */
    @Override
    public Object handleMessengerResult(PendingTask task) {
        MessengerRpc rpc = (MessengerRpc) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        rpc.getClass();
        if (!task.isSuccessful()) {
            return task;
        }
        Bundle bundle2 = (Bundle) task.getResult();
        if (bundle2 == null || !bundle2.containsKey("google.messenger")) {
            return task;
        }
        return rpc.send(bundle).continueWithTask(InlineExecutor.INSTANCE, ResultContinuation.INSTANCE);
    }

    /**
     * Looks up a per-class holder whose soft reference can be cleared under memory pressure, and
     * rebuilds the serializer when it is. The second check inside the holder's lock ensures that
     * only one thread rebuilds per holder.
     */
    @Override
    public SerializerInstance resolveCached(TypeDescriptor type) {
        Object obj = ((ClassValueCache) this.secondary).get(ClassMapping.toJavaClass(type));
        obj.getClass();
        SoftRefHolder holder = (SoftRefHolder) obj;
        Object obj2 = holder.reference.get();
        if (obj2 == null) {
            synchronized (holder) {
                obj2 = holder.reference.get();
                if (obj2 == null) {
                    obj2 = new SerializerHolder((SerializerInstance) ((OneArgFunction) this.primary).invoke(type));
                    holder.reference = new SoftReference(obj2);
                }
            }
        }
        return ((SerializerHolder) obj2).serializer;
    }

    @Override
    public boolean applySpan(CharSequence charSequence, int i, int i2, EmojiInfo info) {
        // Info with flag bit 4 set gets no span but still reports success. Every path returns
        // true.
        if ((info.flags & 4) > 0) {
            return true;
        }
        // The spannable is created lazily on the first span. Spannable input is wrapped as it is,
        // while other text is first copied into a SpannableString.
        if (((EmojiSpannable) this.primary) == null) {
            if (charSequence instanceof Spannable) {
                this.primary = new EmojiSpannable((Spannable) charSequence);
            } else {
                this.primary = new EmojiSpannable(new SpannableString(charSequence));
            }
        }
        ((SpanFactory) this.secondary).getClass();
        EmojiGlyphSpan span = new EmojiGlyphSpan(info);
        ((EmojiSpannable) this.primary).setSpan(span, i, i2, 33);
        return true;
    }

    /**
     * Works like toGlobalIndex, but checks the character at the boundary itself. It also treats
     * reaching the end of the text as no result, which keeps charAt within range.
     */
    @Override
    public int clampIndex(int i) {
        CharSequence charSequence = (CharSequence) this.primary;
        TextBoundaryIterator iterator = (TextBoundaryIterator) this.secondary;
        do {
            i = iterator.following(i);
            if (i == -1 || i == charSequence.length()) {
                return -1;
            }
        } while (Character.isWhitespace(charSequence.charAt(i)));
        return i;
    }

    /**
     * Works like toLocalIndex, but checks the character before the boundary. It treats index 0 as
     * no result, which avoids reading charAt(-1).
     */
    @Override
    public int wrapIndex(int i) {
        TextBoundaryIterator iterator = (TextBoundaryIterator) this.secondary;
        do {
            i = iterator.preceding(i);
            if (i == -1 || i == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(i - 1)));
        return i;
    }

    /**
     * Every map access in this role synchronizes on `primary`, a plain Object created by the kind
     * 14 constructor.
     */
    public boolean hasEntry(WorkKey workKey) {
        boolean containsKey;
        synchronized (this.primary) {
            containsKey = ((LinkedHashMap) this.secondary).containsKey(workKey);
        }
        return containsKey;
    }

    /**
     * Needs non-null output configurations and an executor; otherwise it reports the failure
     * through Check.fail and creates no session. Physical camera IDs are only logged and ignored.
     * With an input configuration the session is reprocessable; session type 1 builds a
     * constrained high-speed session from the raw surfaces; every other case builds a regular
     * session.
     */
    public void createCaptureSession(CaptureSessionConfig sessionConfig) throws CameraAccessFailure {
        CameraDevice cameraDevice = (CameraDevice) this.primary;
        cameraDevice.getClass();
        SessionConfigImpl config = sessionConfig.impl;
        config.getStateCallback().getClass();
        List outputs = config.getOutputConfigurations();
        if (outputs != null) {
            if (config.getExecutor() == null) {
                Check.fail("Invalid executor");
                return;
            }
            String cameraId = cameraDevice.getId();
            for (OutputConfig output : (List<OutputConfig>) outputs) {
                String physicalCameraId = output.impl.getPhysicalCameraId();
                if (physicalCameraId != null && !physicalCameraId.isEmpty()) {
                    Log2.warn("CameraDeviceCompat", PathBuilderHelper.concat("Camera ", cameraId, ": Camera doesn't support physicalCameraId ", physicalCameraId, ". Ignoring."));
                }
            }
            ExecutorStateCallback stateCallback = new ExecutorStateCallback(config.getExecutor(), config.getStateCallback());
            List sessionOutputs = config.getOutputConfigurations();
            CameraHandlerHolder handlerHolder = (CameraHandlerHolder) this.secondary;
            handlerHolder.getClass();
            Handler handler = handlerHolder.handler;
            InputConfigWrapper inputConfig = config.getInputConfiguration();
            try {
                if (inputConfig != null) {
                    InputConfiguration inputConfiguration = inputConfig.impl.inputConfiguration;
                    inputConfiguration.getClass();
                    cameraDevice.createReprocessableCaptureSessionByConfigurations(inputConfiguration, CaptureSessionConfig.toOutputConfigurations(sessionOutputs), stateCallback, handler);
                    return;
                }
                if (config.getSessionType() == 1) {
                    ArrayList<Surface> surfaces = new ArrayList<>(sessionOutputs.size());
                    for (OutputConfig output : (List<OutputConfig>) sessionOutputs) {
                        surfaces.add(((OutputConfiguration) output.impl.getOutputConfiguration()).getSurface());
                    }
                    cameraDevice.createConstrainedHighSpeedCaptureSession(surfaces, stateCallback, handler);
                    return;
                }
                cameraDevice.createCaptureSessionByOutputConfigurations(CaptureSessionConfig.toOutputConfigurations(sessionOutputs), stateCallback, handler);
                return;
            } catch (CameraAccessException e) {
                // The platform's checked access exception is wrapped so callers handle a single
                // exception type.
                throw new CameraAccessFailure(e);
            }
        }
        Check.fail("Invalid output configurations");
    }

    @Override
    public boolean isClosed() {
        return ((ConnectionDriver) this.primary).isClosed();
    }

    /**
     * The first call runs the lazy supplier set up in the View constructor.
     */
    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((LazyValue) this.secondary).getValue();
    }

    @Override
    public void onFailure(Throwable th) {
        // Kind 3 ignores failures, kind 12 forwards them to the completer, and every other kind
        // throws.
        switch (this.kind) {
            case 3:
                return;
            case 12:
                ((ResultCompleter) this.primary).fail(th);
                return;
            default:
                throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", th);
        }
    }

    /**
     * Every item goes into the list. Primary items are also indexed as primary, wrapped items are
     * indexed by their inner value, and other types end up only in the list.
     */
    public void registerEntry(RegistryItem item) {
        ItemList itemList = (ItemList) this.primary;
        ItemIndex itemIndex = (ItemIndex) this.secondary;
        itemList.add(item);
        if (item instanceof PrimaryItem) {
            PrimaryItem primaryItem = (PrimaryItem) item;
            itemIndex.addPrimary(primaryItem);
            return;
        }
        WrappedItem wrappedItem = item instanceof WrappedItem ? (WrappedItem) item : null;
        if (wrappedItem != null) {
            itemIndex.addValue(wrappedItem.value);
        }
    }

    /**
     * Stores the service that build() checks, and returns this so the calls can be chained.
     */
    @Override
    public ServiceComponentBuilder service(Service service) {
        service.getClass();
        this.secondary = service;
        return this;
    }

    public DecodeOptions createRequest(ImageRequestSpec request, TargetSize size) {
        ImageLoaderOptions options = (ImageLoaderOptions) this.primary;
        // Falls back to ARGB_8888 in two cases: transformations are present and the requested
        // config is not in the valid set, or the config is hardware and either the request
        // disallows hardware or the policy rejects this size. For example, a hardware config with
        // allowHardware false becomes ARGB_8888.
        Bitmap.Config config = !request.transformations.isEmpty() && !ArrayCopy.contains(SupportedConfigs.VALID_CONFIGS, request.bitmapConfig)
                || BitmapConfigs.isHardware(request.bitmapConfig) && (BitmapConfigs.isHardware(request.bitmapConfig) && !request.allowHardware
                        || !((BitmapConfigChecker) this.secondary).allowHardware(size)) ? Bitmap.Config.ARGB_8888 : request.bitmapConfig;
        // The disk cache is forced off whenever the loader options disable caching, whatever the
        // request asked for.
        CacheMode diskCachePolicy = options.cacheEnabled ? request.diskCachePolicy : CacheMode.DISABLED;
        OriginalDimension original = OriginalDimension.INSTANCE;
        Dimension width = size.width;
        // If either dimension is the original size, scale becomes FIT, since there is no full
        // target to fill.
        ScaleMode scale = (!width.equals(original) && !size.height.equals(original)) ? request.scale : ScaleMode.FIT;
        // RGB_565 is allowed only with no transformations and a config other than ALPHA_8.
        boolean allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8;
        return new DecodeOptions(request.context, config, size, scale, RequestUtils.allowInexactSize(request), allowRgb565, request.premultipliedAlpha, request.diskCacheKey, request.headers, request.tags, request.parameters, request.memoryCachePolicy, diskCachePolicy);
    }

    /**
     * Returns the removed token, or null when the key was absent.
     */
    public WorkToken removeEntry(WorkKey workKey) {
        WorkToken token;
        synchronized (this.primary) {
            token = (WorkToken) ((LinkedHashMap) this.secondary).remove(workKey);
        }
        return token;
    }

    public List removeMatching(String str) {
        str.getClass();
        List list;
        synchronized (this.primary) {
            LinkedHashMap linkedHashMap = (LinkedHashMap) this.secondary;
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            // Matches are first copied into a separate map and removed in a second loop, so the
            // map is never changed while its entry set is being iterated.
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                if (Objects2.areEqual(((WorkKey) entry.getKey()).workSpecId, str)) {
                    linkedHashMap2.put(entry.getKey(), entry.getValue());
                }
            }
            for (WorkKey key : (Set<WorkKey>) linkedHashMap2.keySet()) {
                ((LinkedHashMap) this.secondary).remove(key);
            }
            // Tokens come back in the order their keys were inserted, since both maps are
            // LinkedHashMaps.
            list = CollectionUtils2.toList((Iterable) linkedHashMap2.values());
        }
        return list;
    }

    /**
     * Stores a new token on a miss, so later calls with an equal key get the same token until it
     * is removed.
     */
    public WorkToken getOrCreateEntry(WorkKey workKey) {
        WorkToken token;
        synchronized (this.primary) {
            LinkedHashMap linkedHashMap = (LinkedHashMap) this.secondary;
            Object obj = linkedHashMap.get(workKey);
            if (obj == null) {
                obj = new WorkToken(workKey);
                linkedHashMap.put(workKey, obj);
            }
            token = (WorkToken) obj;
        }
        return token;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
