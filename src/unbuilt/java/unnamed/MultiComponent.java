/*
 * Implements eight unrelated callback interfaces in one class. Kind selects the behaviour only in
 * messageInfoFor, isSupported and create, and every other method ignores it. The class also has
 * static helpers that turn a string or File into a FilePath and extract 15-bit fields from a long,
 * plus an instance method that reads package signatures.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.File;
import java.security.Provider;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.crypto.Mac;

public class MultiComponent implements ByteArrayCopier, DelayedRunner, EventPredicate, EngineFactory, MessageInfoSource, OffsetCalculator, ModifierSource, ComponentCreator {
    /**
     * The shared constants use 1 to 8, while create also handles 25, which only the public
     * constructor can supply.
     */
    public final int kind;

    public static final MultiComponent FIRST = new MultiComponent(1);
    public static final MultiComponent SECOND = new MultiComponent(2);
    public static final MultiComponent THIRD = new MultiComponent(3);
    public static final MultiComponent FOURTH = new MultiComponent(4);
    public static final MultiComponent FIFTH = new MultiComponent(5);
    public static final MultiComponent SIXTH = new MultiComponent(6);
    public static final MultiComponent SEVENTH = new MultiComponent(7);
    public static final MultiComponent EIGHTH = new MultiComponent(8);

    public MultiComponent(int kind) {
        this.kind = kind;
    }

    public static final int extractBits(int offset, long mask) {
        // Shifts right by 15 bits per offset and keeps the low 15 bits (32767). Example: a mask of
        // 5L << 15 at offset 1 gives 5.
        return (int) (mask >> (offset * 15)) & 32767;
    }

    /**
     * Writes the string as UTF-8 into a buffer and lets PathParsing.toPath parse it, passing z
     * through.
     */
    public static FilePath fromString(String str, boolean z) {
        str.getClass();
        ByteSequence slash = PathParsing.SLASH;
        ByteBufferWriter obj = new ByteBufferWriter();
        obj.writeUtf8(str);
        return PathParsing.toPath(obj, z);
    }

    /**
     * Uses the File's string form and always passes false as the flag.
     */
    public static FilePath fromFile(File file) {
        String separator = FilePath.SEPARATOR;
        String file2 = file.toString();
        file2.getClass();
        return fromString(file2, false);
    }

    @Override
    public byte[] copyFrom(byte[] bArr, int i, int i2) {
        byte[] bArr2 = new byte[i2];
        System.arraycopy(bArr, i, bArr2, 0, i2);
        return bArr2;
    }

    @Override
    public Object runWith(long j, DelayedSumContinuation delayedSumContinuation, Continuation continuation) {
        // Builds a fresh continuation that wraps the caller's, stores the delay in it and starts
        // it with Unit. A suspension marker is returned unchanged; any other outcome is replaced
        // by Unit.
        DelayedSumContinuation obj = new DelayedSumContinuation(delayedSumContinuation.owner, continuation);
        obj.millis = j;
        Unit unit = Unit.INSTANCE;
        Object invokeSuspend = obj.invokeSuspend(unit);
        if (invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return unit;
    }

    @Override
    public boolean matches(MediaType mediaType) {
        mediaType.getClass();
        // Accepts anything matching the JSON content type. Otherwise it strips the parameters and
        // requires the text to start with application/ and end with +json, so a type such as
        // application/vnd.api+json qualifies.
        if (!mediaType.match(ApplicationContentTypes.JSON)) {
            String mediaType2 = (!((List) mediaType.parameters).isEmpty()
                    ? new MediaType(mediaType.contentType, mediaType.contentSubtype, EmptyList.INSTANCE)
                    : mediaType).toString();
            if (!IntParser.startsWith(mediaType2, "application/", false) || !IntParser.endsWith(mediaType2, "+json", false)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object getInstance(String str, Provider provider) {
        try {
            // A null provider uses the default provider lookup. Checked exceptions such as
            // NoSuchAlgorithmException escape unchecked through sneakyThrow.
            return provider == null ? Mac.getInstance(str) : Mac.getInstance(str, provider);
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's
            // requirement that this path ends.
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public long calculate(long j, int i, ChannelCloseHandler channelCloseHandler) {
        channelCloseHandler.getClass();
        // The handler's owner must be a DelayedSumRepository; its offset and scale are combined
        // with j, and the packed value is returned.
        DelayedSumRepository delayedSumRepository = (DelayedSumRepository) channelCloseHandler.owner;
        long computed = DelayedSumRepository.compute(delayedSumRepository, delayedSumRepository.offset, j, delayedSumRepository.scale);
        return new PackedLong(computed).value;
    }

    @Override
    public RawMessageInfo messageInfoFor(Class cls) {
        // Only kind 8 answers; every other kind throws IllegalStateException. For kind 8, a
        // non-GeneratedMessageLite class goes to Check.fail, and an exception while reading goes
        // to ClientFlags.fail. If those calls return, null is returned.
        switch (this.kind) {
            case 8:
                boolean isAssignableFrom = GeneratedMessageLite.class.isAssignableFrom(cls);
                RawMessageInfo rawMessageInfo = null;
                if (isAssignableFrom) {
                    try {
                        rawMessageInfo = (RawMessageInfo) GeneratedMessageLite.getDefaultInstance(cls.asSubclass(GeneratedMessageLite.class)).m(3, null);
                    } catch (Exception e) {
                        ClientFlags.fail("Unable to get message info for ".concat(cls.getName()), e);
                    }
                } else {
                    Check.fail("Unsupported message type: ".concat(cls.getName()));
                }
                return rawMessageInfo;
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public Modifier2 getModifier() {
        return ModifierCompanion.INSTANCE;
    }

    @Override
    public boolean isSupported(Class cls) {
        switch (this.kind) {
            case 8:
                // Uses the same test as messageInfoFor, so only kind 8 can report support.
                return GeneratedMessageLite.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // Kind 3 wraps the Executor registered under the Lightweight qualifier, kind 25 collects
        // every ComponentEntry, and any other kind wraps the container's Context.
        switch (this.kind) {
            case 3:
                Object executor = container.get(new TypePair(Lightweight.class, Executor.class));
                executor.getClass();
                return ExecutorDispatchers.from((Executor) executor);
            case 25:
                Set entries = container.setOf(TypePair.forClass(ComponentEntry.class));
                return new ComponentEntrySet(entries);
            default:
                return new ContextHolder((Context) container.get(Context.class));
        }
    }

    public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES; an unknown package makes getPackageInfo throw
        // NameNotFoundException.
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
