package unnamed;

import androidx.compose.foundation.layout.FillElement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class ComposeUtils {
    /**
     * Fills its area with the highlight color, or with the muted color at 10% alpha, depending on
     * backgroundStyle.highlighted.
     */
    public static final void filledBackground(BackgroundStyle backgroundStyle, UiComposer composer, int flags) {
        backgroundStyle.getClass();
        composer.startRestartGroup(1801670186);
        // 4 marks backgroundStyle as changed and 2 as unchanged. The body is skipped only when the
        // low two bits read exactly 2 and bit 0 is clear.
        int dirty = (composer.changed(backgroundStyle) ? 4 : 2) | flags;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            FillElement fill = androidx.compose.foundation.layout.c.a;
            long color;
            if (backgroundStyle.highlighted) {
                // Each branch has its own replace group, so switching highlighted does not reuse
                // the other branch's slots.
                composer.startReplaceGroup(533236369);
                color = ((ColorsHolder) composer.consume(LocalColors.scheme)).highlightColor;
            } else {
                composer.startReplaceGroup(533238172);
                color = ColorValues.withAlpha(0.1F, ((ColorsHolder) composer.consume(LocalColors.scheme)).mutedColor);
            }
            composer.endGroup(false);
            CounterpartyField.show(fill, null, ContentColors.contentColorFor(color, composer, 0), null, ComposableLambdas.composableLambda(606313957, new SlotLambda(7, backgroundStyle), composer), composer, 24582, 10);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers recomposition of this function with the same arguments.
            scope.updateBlock = new RestartLambda(backgroundStyle, flags, 14);
        }
    }

    public static final void viewModelScreen(ActionCallback actionCallback, ScreenViewModel screenViewModel, UiComposer composer, int flags) {
        actionCallback.getClass();
        composer.startRestartGroup(948243167);
        // Bit 16 is always set, so (dirty & 19) != 18 skips only when actionCallback is unchanged
        // and bit 0 is clear.
        int dirty = flags | (composer.changedInstance(actionCallback) ? 4 : 2) | 16;
        ScreenViewModel viewModel;
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            composer.startDefaults();
            // With bit 0 of flags set and valid defaults, the passed viewModel is reused.
            // Otherwise one is created from the current store owner.
            if ((flags & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                viewModel = screenViewModel;
            } else {
                StoreOwner storeOwner = LocalStoreHolder.current(composer);
                // Without a store owner no view model can be created, so composition stops here.
                if (storeOwner == null) {
                    Check.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory factory = ViewModelFactoryResolver.resolve(storeOwner, composer);
                ExtrasBundle extras = storeOwner instanceof ExtrasOwner ? ((ExtrasOwner) storeOwner).defaultExtras() : EmptyExtras.INSTANCE;
                viewModel = (ScreenViewModel) FinancialReportUiKt.createViewModel(ClassRefs.of(ScreenViewModel.class), storeOwner, factory, extras, composer);
            }
            composer.endDefaults();
            MutableLayoutState layoutState = FlowStates.collectAsState(viewModel.state, composer);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object remembered = composer.rememberedValue();
            // A new flow is remembered whenever the viewModel instance changes.
            if (viewModelChanged || remembered == ComposerConstants.EMPTY) {
                remembered = new SingleValueFlow(viewModel, null, 5);
                composer.updateRememberedValue(remembered);
            }
            EffectKt.launchedEffect(composer, (Function2) remembered, UnitValue.INSTANCE);
            ScreenScaffold.show(null, ComposableLambdas.composableLambda(557486491, new ViewModelContentLambda(actionCallback, viewModel), composer), null, null, null, 0, 0L, 0L, null, ComposableLambdas.composableLambda(1911064688, new ContentLambda(layoutState, 3), composer), composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
            viewModel = screenViewModel;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ViewModelContentLambda(actionCallback, viewModel, flags);
        }
    }

    /**
     * Copies until read returns a negative count. A read of 0 writes nothing and reads again.
     * Neither stream is closed here.
     */
    public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        int read = inputStream.read(buffer);
        while (read >= 0) {
            outputStream.write(buffer, 0, read);
            read = inputStream.read(buffer);
        }
    }

    public static final byte[] readBytes(InputStream inputStream) throws IOException {
        // available() is only an estimate. The buffer starts at no less than 8192 bytes and grows
        // as needed.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        copy(inputStream, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArray.getClass();
        return byteArray;
    }
}
