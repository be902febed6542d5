/*
 * Holds composable helpers and stream utilities. StyledSection resolves defaults for shape,
 * colors, elevation and key state, wraps its slots in a lambda and calls Section, which hands
 * another lambda to SectionHost.render. Item, filledBackground and viewModelScreen follow the same
 * restart-group pattern, and viewModelScreen gets a ScreenViewModel from the nearest store owner
 * and shows its state in a scaffold. Each composable packs per-argument change info into int
 * masks, three bits per argument after a low force bit. findViewModelStoreOwner walks the view
 * tree, and copy and readBytes move stream data.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.compose.foundation.layout.FillElement;

import com.seltezo.control.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class ComposeUtils {
   /**
    * changed holds three-bit slots starting at bit 1: callback in bits 1-3, content in 4-6,
    * modifier in 7-9, firstSlot in 10-12, and so on. defaults has bit 1<<n set for each omitted
    * argument n, such as 4 for modifier and 128 for shape.
    */
   public static final void StyledSection(ActionCallback callback, ComposableContent content, UiModifier modifier,
         SlotContent firstSlot, SlotContent secondSlot, SlotContent thirdSlot, SlotContent fourthSlot, ShapeSpec shape,
         long backgroundColor, long foregroundColor, long headerColor, long actionColor, float elevation,
         KeyState keyState, ComposerScope composer, int changed, int defaults) {
      composer.startRestartGroup(-2081346864);
      int dirty;
      // When the caller left a slot at 0, its state is computed here: 4 means the instance changed
      // and 2 means it is the same.
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(callback) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changedInstance(content) ? 32 : 16;
      }

      // 384 sets both low bits of the modifier slot without any comparison. An omitted firstSlot
      // likewise adds 3072 for its own slot.
      int dirtyAll = dirty | 384;
      int firstDefault = defaults & 8;
      SlotContent first;
      if (firstDefault != 0) {
         dirtyAll = dirty | 3456;
         first = firstSlot;
      } else if ((changed & 3072) == 0) {
         first = firstSlot;
         dirtyAll |= composer.changedInstance(firstSlot) ? 2048 : 1024;
      } else {
         first = firstSlot;
      }

      int secondDefault = defaults & 16;
      SlotContent second;
      if (secondDefault != 0) {
         dirtyAll |= 24576;
         second = secondSlot;
      } else if ((changed & 24576) == 0) {
         second = secondSlot;
         dirtyAll |= composer.changedInstance(secondSlot) ? 16384 : 8192;
      } else {
         second = secondSlot;
      }

      if ((196608 & changed) == 0) {
         dirtyAll |= composer.changedInstance(thirdSlot) ? 131072 : 65536;
      }

      if ((1572864 & changed) == 0) {
         dirtyAll |= composer.changedInstance(fourthSlot) ? 1048576 : 524288;
      }

      // The shape, background and foreground slots get only their low bit set (bits 22, 25 and
      // 28), marking them unchanged without comparing the values.
      if ((12582912 & changed) == 0) {
         dirtyAll |= 4194304;
      }

      if ((100663296 & changed) == 0) {
         dirtyAll |= 33554432;
      }

      if ((805306368 & changed) == 0) {
         dirtyAll |= 268435456;
      }

      KeyState state;
      UiModifier currentModifier;
      ShapeSpec currentShape;
      // 0x12492493 selects bit 0 plus the low bit of slots 0 to 9. The body is skipped only when
      // bit 0 is clear, all ten low bits are set, and the composer allows skipping.
      if ((0x12492493 & dirtyAll) == 306783378 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         state = keyState;
         currentModifier = modifier;
         currentShape = shape;
      } else {
         composer.startDefaults();
         int flags;
         // Bit 0 of changed together with valid defaults means the earlier defaults still stand,
         // so the passed values are kept.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            // 0x803fffff clears bits 22 to 30, dropping the recorded state of shape and the two
            // colors.
            flags = dirtyAll & 0x803fffff;
            currentModifier = modifier;
            currentShape = shape;
            state = keyState;
         } else {
            // Fill in defaults for every argument that was not supplied
            first = firstDefault != 0 ? null : first;
            second = secondDefault == 0 ? second : null;
            // Shape and colors are read from ThemeTokens only for the ones left out. Elevation
            // falls back to 6 and the key state to a new KeyState(true).
            currentShape = (defaults & 128) != 0 ? ThemeTokens.shape(composer, -331760525, 1, composer, false) : shape;
            backgroundColor = (defaults & 256) != 0 ? ThemeTokens.color(composer, -285850401, 35, composer, false) : backgroundColor;
            foregroundColor = (defaults & 512) != 0 ? ThemeTokens.color(composer, 1074292351, 31, composer, false) : foregroundColor;
            flags = dirtyAll & 0x803fffff;
            headerColor = (defaults & 1024) != 0 ? ThemeTokens.color(composer, 11981687, 18, composer, false) : headerColor;
            actionColor = (defaults & 2048) != 0 ? ThemeTokens.color(composer, -1352479489, 19, composer, false) : actionColor;
            state = (defaults & 8192) != 0 ? new KeyState(true) : keyState;
            currentModifier = (defaults & 4) != 0 ? EmptyModifier.INSTANCE : modifier;
            elevation = (defaults & 4096) != 0 ? 6.0F : elevation;
         }

         composer.endDefaults();
         // The Section mask keeps callback's slot (flags & 14) and shifts modifier's slot from
         // bits 7-9 down to 4-6. It also marks keyState (384) and the content lambda (3072).
         Section(callback, currentModifier, state,
               ComposableLambdas.composableLambda(composer, 461081686, new StyledSectionContent(second, thirdSlot, fourthSlot,
                     currentShape, backgroundColor, elevation, foregroundColor, headerColor, actionColor, first, content)),
               composer, flags & 14 | 3072 | flags >> 3 & 112 | 384);
      }

      ScopeUpdate scope = composer.endRestartGroup();
      // A non-null scope means this call may be re-run. The restart block stores the resolved
      // arguments together with the original changed and defaults masks.
      if (scope != null) {
         scope.restartBlock = new StyledSectionRestart(callback, content, currentModifier, first, second, thirdSlot, fourthSlot,
               currentShape, backgroundColor, foregroundColor, headerColor, actionColor, elevation, state, changed, defaults);
      }
   }

   /**
    * The slots are callback in bits 1-3, modifier in 4-6, keyState in 7-9 and content in 10-12.
    * 1171 covers bits 0, 1, 4, 7 and 10, so dirty & 1171 == 1170 means all four arguments are
    * unchanged and no run is forced.
    */
   public static final void Section(ActionCallback callback, UiModifier modifier, KeyState keyState, ComposableContent content, ComposerScope composer, int changed) {
      composer.startRestartGroup(-543157267);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(callback) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changed(modifier) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.changed(keyState) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.changedInstance(content) ? 2048 : 1024;
      }

      if ((dirty & 1171) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // dirty >> 3 & 112 moves keyState's slot into the second slot of render's mask, and 384
         // marks the content lambda.
         SectionHost.render(callback, keyState, ComposableLambdas.composableLambda(composer, -777289724, new SectionContent(modifier, content)), composer, dirty & 14 | 384 | dirty >> 3 & 112, 0);
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.restartBlock = new SectionRestart(callback, modifier, keyState, content, changed, 0);
      }
   }

   public static final void Item(ActionCallback callback, UiModifier modifier, ItemProvider provider, SlotContent content, ComposerScope composer, int changed) {
      composer.startRestartGroup(2002163445);
      // All four arguments are compared on every call and OR-ed with changed, then put through the
      // same 1171/1170 skip test.
      if ((((composer.changedInstance(callback) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16)
            | (composer.changed(provider) ? 256 : 128) | (composer.changedInstance(content) ? 2048 : 1024)) & 1171) == 1170
            && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Layout state is remembered against callback and passed, along with provider, modifier
         // and content, into the lambda that ItemHost renders.
         MutableLayoutState layoutState = ComposeStateKt.rememberState(callback, composer);
         ItemHost.render(ComposableLambdas.rememberComposableLambda(-1488997347, new androidx.compose.foundation.lazy.layout.b(provider, modifier, content, layoutState), composer), composer, 6);
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.restartBlock = new ItemRestart(callback, modifier, provider, content, changed);
      }
   }

   /**
    * Walks from view up through its parents and returns the first StoreOwner found in the
    * view_tree_view_model_store_owner tag. A tag of another type is passed over, and a null view
    * or a parent that is not a View ends the walk with null.
    */
   public static final StoreOwner findViewModelStoreOwner(View view) {
      View current = view;

      while (current != null) {
         Object tag = current.getTag(R.id.view_tree_view_model_store_owner);
         StoreOwner owner;
         if (tag instanceof StoreOwner) {
            owner = (StoreOwner) tag;
         } else {
            owner = null;
         }

         if (owner != null) {
            return owner;
         }

         ViewParent parent = ViewTreeUtils.parentOf(current);
         if (parent instanceof View) {
            current = (View) parent;
         } else {
            current = null;
         }
      }

      return null;
   }

    public static final void filledBackground(BackgroundStyle backgroundStyle, UiComposer composer, int flags) {
        backgroundStyle.getClass();
        composer.startRestartGroup(1801670186);
        int dirty = (composer.changed(backgroundStyle) ? 4 : 2) | flags;
        // (dirty & 3) != 2 runs the body unless the style is unchanged and no run is forced.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            FillElement fill = androidx.compose.foundation.layout.c.a;
            long color;
            // Highlighted styles use the scheme's highlight color, and others use the muted color
            // at alpha 0.1. The two branches open replace groups with different keys, which keeps
            // their contents apart.
            if (backgroundStyle.highlighted) {
                composer.startReplaceGroup(533236369);
                color = ((ColorsHolder) composer.consume(LocalColors.scheme)).highlightColor;
            } else {
                composer.startReplaceGroup(533238172);
                color = ColorValues.withAlpha(0.1F, ((ColorsHolder) composer.consume(LocalColors.scheme)).mutedColor);
            }
            composer.endGroup(false);
            // The content color is derived from the chosen color and passed to
            // CounterpartyField.show, together with a fill element and a lambda built from the
            // style.
            CounterpartyField.show(fill, null, ContentColors.contentColorFor(color, composer, 0), null, ComposableLambdas.composableLambda(606313957, new SlotLambda(7, backgroundStyle), composer), composer, 24582, 10);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(backgroundStyle, flags, 14);
        }
    }

    public static final void viewModelScreen(ActionCallback actionCallback, ScreenViewModel screenViewModel, UiComposer composer, int flags) {
        actionCallback.getClass();
        composer.startRestartGroup(948243167);
        // 16 marks the view model slot unchanged without a comparison, so the run test (dirty &
        // 19) != 18 turns on callback and bit 0 alone.
        int dirty = flags | (composer.changedInstance(actionCallback) ? 4 : 2) | 16;
        ScreenViewModel viewModel;
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            composer.startDefaults();
            // With bit 0 set and valid defaults, the passed view model is reused. Otherwise one is
            // created from the nearest store owner, its factory and, when the owner is an
            // ExtrasOwner, its default extras.
            if ((flags & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                viewModel = screenViewModel;
            } else {
                StoreOwner storeOwner = LocalStoreHolder.current(composer);
                // With no store owner, Check.fail is called and the method returns without
                // drawing.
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
            // The flow wrapper is rebuilt only when the view model instance changes or nothing has
            // been remembered yet, and it is then launched as an effect.
            if (viewModelChanged || remembered == ComposerConstants.EMPTY) {
                remembered = new SingleValueFlow(viewModel, null, 5);
                composer.updateRememberedValue(remembered);
            }
            EffectKt.launchedEffect(composer, (Function2) remembered, UnitValue.INSTANCE);
            // The scaffold gets one lambda with the callback and view model and another that
            // renders the collected state.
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
     * Copies in 8192-byte chunks until read returns a negative count at end of stream; a read of 0
     * writes nothing and loops again. Neither stream is closed here.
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
        // available() is only an estimate. It sizes the first buffer, with a minimum of 8192
        // bytes, and the buffer still grows as needed.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        copy(inputStream, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArray.getClass();
        return byteArray;
    }
}
