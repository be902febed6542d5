/*
 * Builds a barcode scanner screen through a composer and reads emoji metadata from a font buffer.
 * BarcodeScannerContent caches a single-thread executor, a barcode scanner client and a state
 * starting at false across recompositions. It then builds a full-size box node, rebuilds a
 * ScannerFactory when its inputs change, draws an overlay and a bottom-centre hint surface, and
 * registers a cleanup callback holding the executor and scanner. readEmojiMetadata walks a font's
 * table directory to the metadata table, then to its emoji entry. It returns an EmojiMetadata
 * pointing at the root table found there, or null after reporting failure.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ScannerUtils {
    /**
     * The body runs only when shouldExecute agrees for the merged flags. Otherwise the group is
     * skipped and nothing below is rebuilt.
     */
    public static final void BarcodeScannerContent(final ValueCallback valueCallback, ComposerScope composer, final int changed) {
        // Fails fast with a NullPointerException when the callback is null.
        valueCallback.getClass();
        composer.startRestartGroup(1941213929);
        // Adds 4 to the flags when the callback differs from last time, and 2 otherwise. For
        // example, changed 0 with a new callback gives 4, which later makes (i & 14) == 4 true.
        int i = changed | (composer.changed(valueCallback) ? 4 : 2);
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            final LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            // Each rememberedValue call reads the next cached slot in order, and the EMPTY
            // sentinel means the slot is not filled yet. These reads must keep their sequence, or
            // the casts below would receive the wrong objects.
            Object rememberedValue = composer.rememberedValue();
            Object obj = ComposerConstants.EMPTY;
            if (rememberedValue == obj) {
                // Created only on the first composition, so one executor serves every later
                // recomposition.
                rememberedValue = Executors.newSingleThreadExecutor();
                composer.updateRememberedValue(rememberedValue);
            }
            final ExecutorService executorService = (ExecutorService) rememberedValue;
            Object obj2 = composer.rememberedValue();
            if (obj2 == obj) {
                // The scanner is also built once. Its engine is looked up by default options, its
                // executor comes from the component's provider, and the logger label depends on
                // whether the build is bundled.
                ScannerOptions scannerOptions = new ScannerOptions(0);
                ScannerComponent scannerComponent = (ScannerComponent) ComponentRegistry.getInstance().get(ScannerComponent.class);
                ScannerEngine scannerEngine = (ScannerEngine) scannerComponent.engines.get(scannerOptions);
                Executor executor = (Executor) scannerComponent.executors.provider.get();
                ScannerLogger scannerLogger = ScannerLoggers.forLibrary(true != ScannerBuild.isBundled() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
                BarcodeScannerImpl barcodeScannerImpl = new BarcodeScannerImpl(scannerOptions, scannerEngine, executor, scannerLogger);
                composer.updateRememberedValue(barcodeScannerImpl);
                obj2 = barcodeScannerImpl;
            }
            final BarcodeScannerClient barcodeScanner = (BarcodeScannerClient) obj2;
            barcodeScanner.getClass();
            Object obj3 = composer.rememberedValue();
            if (obj3 == obj) {
                // State starting at false, shared with the ScannerFactory below.
                obj3 = ComposeStateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(obj3);
            }
            final MutableLayoutState mutableLayoutState = (MutableLayoutState) obj3;
            FillElement fillElement = androidx.compose.foundation.layout.c.c;
            MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.TopStart, false);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier modifier = ComposedModifiers.materialize(composer, fillElement);
            UiNodeFactory.Companion.getClass();
            NodeFactory nodeFactory = UiNodeSetters.NODE_FACTORY;
            // Opens a layout node: a new one is created while inserting, otherwise the existing
            // node is reused. Its measure policy, locals, key hash and modifier are then applied.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, measurePolicy);
            NodeUpdater.set(composer, UiNodeSetters.SET_LOCALS, localMap);
            NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
            // The key hash is written only on insertion or when the stored hash differs from the
            // current one.
            if (composer.inserting || !Objects2.equal(composer.rememberedValue(), keyHash)) {
                NodeUpdates.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, UiNodeSetters.SET_MODIFIER, modifier);
            // The factory is rebuilt on first run or when the executor, scanner, callback or
            // lifecycle owner changed, so the view gets current inputs.
            boolean z = composer.changed(executorService) | composer.changed(barcodeScanner) | (i & 14) == 4 | composer.changed(lifecycleOwner);
            Object objRememberedValue = composer.rememberedValue();
            if (z || objRememberedValue == obj) {
                objRememberedValue = new ScannerFactory(executorService, lifecycleOwner, barcodeScanner, mutableLayoutState, valueCallback, 0);
                composer.updateRememberedValue(objRememberedValue);
            }
            androidx.compose.ui.viewinterop.a.b((ValueCallback) objRememberedValue, fillElement, null, composer, 48);
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == obj) {
                // The draw callback takes no inputs, so it is created once and reused.
                objRememberedValue2 = new DrawLambda(23);
                composer.updateRememberedValue(objRememberedValue2);
            }
            ModifierDrawBox.drawBox(54, composer, (ValueCallback) objRememberedValue2, fillElement);
            Alignment bottomCenter = Alignments.BottomCenter;
            Modifier hintModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.b.a.a(ModifierCompanion.INSTANCE, bottomCenter), 0.0f, 0.0f, 0.0f, 64.0f, 7);
            // Hint background: the colour scheme's overlay colour at 80% alpha, on a modifier
            // aligned to the bottom centre.
            long hintColor = Colors.withAlpha(0.8f, ((AppColorScheme) composer.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME)).overlayColor);
            Surfaces.surface(hintModifier, ((AppShapes) composer.consume(ShapeLocals.LOCAL_SHAPES)).surfaceShape, hintColor, 0L, 0.0f, 0.0f, null, ScannerOverlayContent.INSTANCE, composer, 12582912, 120);
            // Closes the node opened by startReusableNode, after all of its children have been
            // emitted.
            composer.end(true);
            // The cleanup callback is rebuilt only if the executor or scanner changed, then passed
            // to the effect with Unit as its key.
            boolean zChanged = composer.changed(executorService) | composer.changed(barcodeScanner);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged || objRememberedValue3 == obj) {
                objRememberedValue3 = new ScannerCleanup(executorService, 2, barcodeScanner);
                composer.updateRememberedValue(objRememberedValue3);
            }
            ValueCallback disposeCallback = (ValueCallback) objRememberedValue3;
            EffectKt.effect(Unit.INSTANCE, disposeCallback, composer);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, it gets a lambda holding the original callback and changed
        // flags, so the function can rerun on its own.
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new ComposeContentLambda2(valueCallback, changed, 2);
        }
    }

    /**
     * Returns null after Coroutines.fail in three cases: the table count exceeds 100, no metadata
     * table exists, or that table has no emoji entry. Offsets are read as unsigned 32-bit values
     * and cast back to int for positioning.
     */
    public static EmojiMetadata readEmojiMetadata(MappedByteBuffer mappedByteBuffer) {
        long j;
        // Works on a duplicate so position and byte-order changes leave the caller's buffer
        // untouched. The font header is read big-endian.
        ByteBuffer byteBufferDuplicate = mappedByteBuffer.duplicate();
        byteBufferDuplicate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) byteBufferDuplicate).position(byteBufferDuplicate.position() + 4);
        // Unsigned 16-bit table count, read after skipping the first 4 header bytes; counts above
        // 100 are rejected.
        int i = byteBufferDuplicate.getShort() & 65535;
        if (i > 100) {
            Coroutines.fail("Cannot read metadata.");
            return null;
        }
        ((Buffer) byteBufferDuplicate).position(byteBufferDuplicate.position() + 6);
        // Skipping 6 more bytes reaches the first 16-byte table record: tag, 4 skipped bytes,
        // unsigned offset, 4 skipped bytes.
        int i2 = 0;
        while (true) {
            if (i2 >= i) {
                // -1 marks that none of the i records matched.
                j = -1;
                break;
            }
            int i3 = byteBufferDuplicate.getInt();
            ((Buffer) byteBufferDuplicate).position(byteBufferDuplicate.position() + 4);
            long offset = byteBufferDuplicate.getInt() & 4294967295L;
            ((Buffer) byteBufferDuplicate).position(byteBufferDuplicate.position() + 4);
            // 'meta' table tag
            if (1835365473 == i3) {
                j = offset;
                break;
            }
            i2++;
        }
        // Moves to the table's absolute offset, skips 12 bytes and reads an unsigned entry count.
        // Each entry is 12 bytes: tag, offset relative to the table, and length.
        if (j != -1) {
            ((Buffer) byteBufferDuplicate).position(((int) (j - byteBufferDuplicate.position())) + byteBufferDuplicate.position());
            ((Buffer) byteBufferDuplicate).position(byteBufferDuplicate.position() + 12);
            long j2 = byteBufferDuplicate.getInt() & 4294967295L;
            for (int i5 = 0; i5 < j2; i5++) {
                int i6 = byteBufferDuplicate.getInt();
                long j3 = byteBufferDuplicate.getInt() & 4294967295L;
                // The length is read only to advance past it.
                byteBufferDuplicate.getInt();
                // 'Emji' or 'emji' metadata entry
                if (1164798569 == i6 || 1701669481 == i6) {
                    ((Buffer) byteBufferDuplicate).position((int) (j3 + j));
                    EmojiMetadata emojiMetadata = new EmojiMetadata();
                    // The entry data is little-endian: the int at the entry start is added to that
                    // start to locate the root table.
                    byteBufferDuplicate.order(ByteOrder.LITTLE_ENDIAN);
                    int rootOffset = byteBufferDuplicate.getInt(byteBufferDuplicate.position());
                    int tablePosition = byteBufferDuplicate.position() + rootOffset;
                    emojiMetadata.buffer = byteBufferDuplicate;
                    emojiMetadata.position = tablePosition;
                    // The int stored at the table is subtracted from its position to find the
                    // vtable, whose first short is its size. For example, an entry at 200 holding
                    // 12 gives table 212, and if 212 holds 8 the vtable starts at 204.
                    int vtableStart = emojiMetadata.vtableStart = tablePosition - byteBufferDuplicate.getInt(tablePosition);
                    emojiMetadata.vtableSize = ((ByteBuffer) emojiMetadata.buffer).getShort(vtableStart);
                    return emojiMetadata;
                }
            }
        }
        Coroutines.fail("Cannot read metadata.");
        return null;
    }
}
