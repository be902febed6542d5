/*
 * Wraps one delegate object, chosen by whichever constructor runs, and implements many unrelated
 * interfaces by casting that delegate to the type each method needs. A method only works on an
 * instance built with a matching delegate; any other cast throws ClassCastException. The
 * constructors cover Firebase Messaging preferences, a database open helper, view controllers
 * chosen by API level, work constraint controllers, a thread pool and an int array wrapper. The
 * methods route calls to barcode data, profile installer results, message info factories, a binder
 * request, flow collection and event logging.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.util.Log
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.work.impl.model.WorkSpec
import com.seltezo.control.data.db.LocalDocumentFolderEntity
import com.google.android.material.behavior.SwipeDismissBehavior
import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ProxyHolder : KeySetProvider, ServiceCall, DatabaseDriver, DismissHandler, KeySelector, BarcodeSource,
    InstallCallback, StringListSink, LogEventFactory, MessageInfoFactory, ElementProvider {
    companion object {
        @JvmField
        var INSTANCE: ProxyHolder? = null
    }

    /**
     * Every constructor sets this exactly once. Its runtime type decides which of the interface
     * methods can be used.
     */
    @JvmField
    val delegate: Any?

    constructor(context: Context) {
        // Mode 0 opens the preferences in private mode.
        delegate = context.getSharedPreferences("com.google.android.gms.appid", 0)
        // A marker file in the no-backup directory. If the marker is missing while the preferences
        // hold data, the data is treated as restored from a backup and cleared.
        val sphericalCurve = File(ContextDirs.noBackupDir(context), "com.google.android.gms.appid-no-backup")
        if (!sphericalCurve.exists()) {
            try {
                // Only a call that actually creates the marker continues. createNewFile returns
                // false when the file already exists.
                if (sphericalCurve.createNewFile()) {
                    synchronized(this) {
                        // Empty preferences need no clearing, so the constructor returns early.
                        if ((delegate as SharedPreferences).all.isEmpty()) {
                            return
                        }
                    }
                    Log.i("FirebaseMessaging", "App restored, clearing state")
                    synchronized(this) {
                        (delegate as SharedPreferences).edit().clear().commit()
                    }
                }
            } catch (ioe: IOException) {
                // Level 3 is Log.DEBUG. A failure to create the marker is only logged, and the
                // preferences are left as they are.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " +
                            ioe.message)
                }
            }
        }
    }

    constructor(mode: Int, flag: Boolean) {
        // Mode 8 wraps a flow that starts at false. Mode 9 makes a plain object and creates a
        // main-looper Handler whose callback refers to this instance. Any other mode picks the
        // delegate class by API level. The flag is not read.
        when(mode) {
            8 -> {
                delegate = MutableFlows.of(false)
            }
            9 -> {
                delegate = Any()
                Handler(Looper.getMainLooper(), HandlerCallback(0, this))
            }
            else -> {
                if (Build.VERSION.SDK_INT >= 28) {
                    delegate = Api28Delegate(19)
                } else {
                    delegate = PreApi28Delegate(19)
                }
            }
        }
    }

    constructor(helper: OpenHelper) {
        delegate = helper
    }

    constructor(view: View) {
        // From API 30 the controller also has the view assigned after construction. Earlier
        // versions use LegacyController.
        if (Build.VERSION.SDK_INT >= 30) {
            val sf = Api30Controller(view)
            sf.view = view
            delegate = sf
        } else {
            delegate = LegacyController(view)
        }
    }

    constructor(o: Any) {
        delegate = o
    }

    constructor(trackers: TrackerSet) {
        val network = trackers.networkTracker
        // Seven controllers in a fixed order, with the network tracker feeding four of them.
        // isUnconstrained walks this list in that order.
        delegate = CollectionUtils.asList(arrayOf<ConstraintController>(
            TrackerConstraint(trackers.chargingTracker, 0),
            TrackerConstraint(trackers.levelTracker),
            TrackerConstraint(trackers.storageTracker, 4),
            TrackerConstraint(network, 2),
            TrackerConstraint(network, 3),
            NetworkConstraint(network),
            NetworkStateConstraint(network)))
    }

    constructor(factory: WorkerThreadFactory) {
        val queue = SynchronousQueue<Runnable>()
        val unit = TimeUnit.SECONDS
        // Core size 0, no upper bound and a SynchronousQueue mean each task goes straight to an
        // idle thread or a new one. Idle threads end after 60 seconds.
        delegate = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, factory)
    }

    constructor(size: Int) {
        delegate = IntArrays.wrap(IntArray(size))
    }

    override fun keySet(): Set<*> = (StoreViews.viewOf(delegate as KeyValueStore) as KeyedView).keys()

    /**
     * Sends the held request over the service binder. It writes the interface token and the
     * request into a parcel and makes a one-way transact with flag 1 and no reply parcel. The
     * parcel is recycled in finally even if transact throws, and the task is completed with null
     * only after the transact returns.
     */
    override fun accept(p1: Any?, p2: Any?) {
        val client = p1 as ServiceClient
        val task = p2 as TaskCompletion
        val service = client.q() as ServiceProxy

        val request = delegate as ParcelableRequest
        val _data: Parcel = Parcel.obtain()
        _data.writeInterfaceToken(service.descriptor)
        ParcelWriter.writeParcelable(_data, request)
        try {
            service.remote.transact(1, _data, null, 1)
        } finally {
            _data.recycle()
        }
        task.setResult(null)
    }

    /**
     * When r(s) accepts the view, it slides the view one full width sideways and makes it
     * transparent. With d 0 under RTL (layoutDirection 1), or d 1 under LTR, the view moves left;
     * otherwise it moves right. For example, a 300 px view in LTR with d 0 is offset by +300.
     */
    override fun dismissView(s: View): Boolean {
        val behavior = delegate as SwipeDismissBehavior<View>
        if (behavior.r(s)) {
            val viewField: Field = ViewFields.reflectedField
            val layoutDirection = s.layoutDirection

            val isRtl = layoutDirection == 1
            val rtlStart = (behavior.d == 0) && isRtl
            val ltrEnd = (behavior.d == 1) && !isRtl

            if (rtlStart || ltrEnd) {
                s.offsetLeftAndRight(-s.width)
            } else {
                s.offsetLeftAndRight(s.width)
            }
            s.alpha = 0.0f
            return true
        } else {
            return false
        }
    }

    /**
     * A null database name means the helper is in-memory, so only ":memory:" is accepted. With a
     * name set, an exact match or a match of the parts after the last '/' opens the database; for
     * example "/data/db/app.db" matches "app.db". Any other name goes to the reporting calls, and
     * null is returned if those return.
     */
    override fun openConnection(s: String): DatabaseConnection? {
        val helper = delegate as OpenHelper
        var ret: DatabaseConnection? = null
        val databaseName = helper.getDatabaseName()

        if (databaseName == null) {
            if (s== ":memory:") {
                ret = DriverConnection(helper.openDatabase())
            } else {
                CoroutineErrors.reject(StringConcat.concat(
                    "This driver is configured to open an in-memory database but a file-based named '", s,
                    "' was requested."))
            }
        } else if (databaseName== s ||
            StringUtils.substringAfterLast('/', databaseName, databaseName) == StringUtils.substringAfterLast('/', s, s)) {
            ret = DriverConnection(helper.openDatabase())
        } else {
            MessageFailures.mismatch("This driver is configured to open a database named '", helper.getDatabaseName(),
                "' but '", s, "' was requested.")
        }

        return ret
    }

    override fun putList(s: String, list: List<String>) {
        // The key and the items go through KeyEncoder with different flags: false for the key and
        // true for each item. The encoded items keep the input order.
        val key = KeyEncoder.encode(s, false)
        val values = ArrayList<String>(CollectionUtils.sizeOrDefault(list, 10))
        for (item in list) {
            values.add(KeyEncoder.encode(item, true))
        }
        (delegate as KeyValueStore).putStrings(key, values)
    }

    override fun keyOf(o: Any?): Long? {
        val id = (o as LocalDocumentFolderEntity).folderId
        return id
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Asks the first two factories of the delegate array in order and uses the first one that
     * supports c, so the array must hold at least two. If neither does, Failures.unsupported is
     * called, and null is returned if it returns.
     */
    override fun messageInfoFor(c: Class<*>): MessageInfo? {
        for (i in 0 until 2) {
            val factory = (delegate as Array<MessageInfoFactory>)[i]
            if (factory.isSupported(c)) {
                return factory.messageInfoFor(c)
            }
        }
        Failures.unsupported("No factory is available for message type: " + c.name)
        return null
    }

    /**
     * The index is not read; every i yields the delegate itself.
     */
    override fun get(i: Int): Element {
        val element = delegate as Element
        return element
    }

    override fun getFormat(): Int {
        val i = (delegate as BarcodeData).format
        return i
    }

    /**
     * Returns the smallest box that holds every corner, built from the min and max of x and y.
     * Corners (10,20), (50,20), (50,80) and (10,80) give Rect(10, 20, 50, 80). An empty array
     * leaves left and top at Int.MAX_VALUE and right and bottom at Int.MIN_VALUE.
     */
    override fun getBoundingBox(): Rect? {
        val pointArray = (delegate as BarcodeData).cornerPoints
        if (pointArray == null) {
            return null
        }
        var i = Int.MIN_VALUE
        var i2 = Int.MIN_VALUE
        var i3 = Int.MAX_VALUE
        var i4 = Int.MAX_VALUE
        for (point in pointArray) {
            i4 = Math.min(i4, point.x)
            i = Math.max(i, point.x)
            i3 = Math.min(i3, point.y)
            i2 = Math.max(i2, point.y)
        }
        return Rect(i4, i3, i, i2)
    }

    override fun isSupported(c: Class<*>): Boolean {
        for (i in 0 until 2) {
            if ((delegate as Array<MessageInfoFactory>)[i].isSupported(c)) {
                return true
            }
        }
        return false
    }

    override fun getRawValue(): String? {
        val str = (delegate as BarcodeData).rawValue
        return str
    }

    /**
     * Maps a result code to its label. Codes 6, 7 and 8 are logged as errors with data cast to
     * Throwable; all other codes are logged at debug level. Unlisted codes, such as 9, log an
     * empty string. The code is then passed to the receiver in every case.
     */
    override fun reportResult(i: Int, data: Any?) {
        val sb = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> {
                "RESULT_ALREADY_INSTALLED"
            }
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", sb)
        } else {
            Log.e("ProfileInstaller", sb, data as Throwable?)
        }

        (delegate as ProfileInstallReceiver).setResultCode(i)
    }

    override fun getValueType(): Int {
        val i = (delegate as BarcodeData).valueType
        return i
    }

    override fun getCornerPoints(): Array<Point>? {
        val points = (delegate as BarcodeData).cornerPoints
        return points
    }

    override fun isAvailable(): Boolean = true

    // Returns true when none of the held controllers constrains the given work.
    fun isUnconstrained(spec: WorkSpec): Boolean {
        // Keeps only the controllers that both apply to spec and treat the tracker's current state
        // as constraining. Each tracker state is read fresh for this check.
        val list = ArrayList<Any>()

        for (o in (delegate as List<Any>)) {
            val controller = o as ConstraintController
            if (controller.hasConstraint(spec) && controller.isConstrained(controller.tracker.readState())) {
                list.add(o)
            }
        }

        // The blocking controllers are listed in one debug message before the result is returned.
        if (!list.isEmpty()) {
            WorkLogger.get().debug(ConstraintTags.TAG,
                "Work " + spec.a + " constrained by " +
                    CollectionText.joinToText(list, null, null, null, ControllerNames.DESCRIBE, 31))
        }

        return list.isEmpty()
    }

    /**
     * Resumable collection over the StateStore. A CollectContinuation whose label has the sign bit
     * set is this call's own frame coming back, so the bit is cleared and the frame is reused;
     * otherwise a new frame wraps completion. Step 0 sets label 1 and starts collecting. Arriving
     * at step 1 means collect finished, which is reported through FlowErrors.unexpectedCompletion.
     */
    fun collectInto(collector: ValueCollector, completion: BaseContinuation) {
        val continuation: CollectContinuation
        if (completion is CollectContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label -= Int.MIN_VALUE
            continuation = completion
        } else {
            continuation = CollectContinuation(this, completion)
        }
        val state = continuation.result
        val label = continuation.label
        if (label != 0) {
            if (label != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return
            }
            ResultChecks.throwOnFailure(state)
            FlowErrors.unexpectedCompletion()
            return
        }
        ResultChecks.throwOnFailure(state)
        val store = delegate as StateStore
        continuation.label = 1
        store.collect(collector, continuation)
    }

    /**
     * prepare(true) and the lookup by the owner's key id both run under the store's lock. This
     * means no other block synchronized on the same store runs between them. A found entry is
     * wrapped in an EntryHandle; a missing one gives null.
     */
    fun findEntry(): EntryHandle? {
        val owner = delegate as CacheOwner
        val store = owner.store as EntryStore

        var entry = synchronized(store)
        {
            owner.prepare(true)
            val found = store.lookup((owner.key as EntryKey).id)
            found
        }

        if (entry != null) {
            return EntryHandle(entry)
        } else {
            return null
        }
    }

    override fun iterate(): Iterator<Any?> {
        return ((delegate as Iterable<Any?>)).iterator()
    }

    /**
     * The library type is thick or thin according to DeploymentChecks.isThick(). The delegate
     * options go into a TaggedHolder, which becomes the event's extension.
     */
    override fun createLogEvent(): LogEvent {
        val builder = EventBuilder()
        val type = {
            if (DeploymentChecks.isThick()) {
                InstallType.TYPE_THICK
            } else {
                InstallType.TYPE_THIN
            }
        }()
        val options = delegate as EventOptions
        builder.libraryType = type
        val holder = TaggedHolder(23, false)
        holder.value = options
        builder.extension = EventExtension(holder)

        return LogEvent(builder, 0)
    }
}
