package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.seltezo.control.R;

public abstract class ComposeUtils {
   /**
    * Each parameter has a 3-bit slot in changed and dirty, in parameter order. The defaults bits
    * mark which arguments the caller left out.
    */
   public static final void StyledSection(ActionCallback callback, ComposableContent content, UiModifier modifier,
         SlotContent firstSlot, SlotContent secondSlot, SlotContent thirdSlot, SlotContent fourthSlot, ShapeSpec shape,
         long backgroundColor, long foregroundColor, long headerColor, long actionColor, float elevation,
         KeyState keyState, ComposerScope composer, int changed, int defaults) {
      composer.startRestartGroup(-2081346864);
      int dirty;
      // When the caller gave no information for this slot, the argument is compared with the last
      // composition: 4 means it changed and 2 means it did not.
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(callback) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changedInstance(content) ? 32 : 16;
      }

      // The modifier slot is marked directly instead of being compared.
      int dirtyAll = dirty | 384;
      int firstDefault = defaults & 8;
      SlotContent first;
      if (firstDefault != 0) {
         // A defaulted firstSlot has its slot marked without any comparison.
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

      // The color and elevation slots are marked without comparing their values.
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
      // The body is skipped only when every slot reports no change and the composer allows
      // skipping. Arguments are then carried unchanged into the restart block.
      if ((0x12492493 & dirtyAll) == 306783378 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         state = keyState;
         currentModifier = modifier;
         currentShape = shape;
      } else {
         composer.startDefaults();
         int flags;
         // Bit 0 of changed together with valid defaults means the defaults were already resolved,
         // so the supplied values are kept as they are.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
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
         // flags & 14 passes on the callback's slot. Shifting by 3 moves the modifier's slot,
         // third in this function, into Section's second position.
         Section(callback, currentModifier, state,
               ComposableLambdas.composableLambda(composer, 461081686, new StyledSectionContent(second, thirdSlot, fourthSlot,
                     currentShape, backgroundColor, elevation, foregroundColor, headerColor, actionColor, first, content)),
               composer, flags & 14 | 3072 | flags >> 3 & 112 | 384);
      }

      // The restart lambda replays the resolved values with the original changed and defaults, so
      // a recomposition rebuilds the same section.
      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.restartBlock = new StyledSectionRestart(callback, content, currentModifier, first, second, thirdSlot, fourthSlot,
               currentShape, backgroundColor, foregroundColor, headerColor, actionColor, elevation, state, changed, defaults);
      }
   }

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

      // Skipped only when all four argument slots report no change.
      if ((dirty & 1171) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         SectionHost.render(callback, keyState, ComposableLambdas.composableLambda(composer, -777289724, new SectionContent(modifier, content)), composer, dirty & 14 | 384 | dirty >> 3 & 112, 0);
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.restartBlock = new SectionRestart(callback, modifier, keyState, content, changed, 0);
      }
   }

   public static final void Item(ActionCallback callback, UiModifier modifier, ItemProvider provider, SlotContent content, ComposerScope composer, int changed) {
      composer.startRestartGroup(2002163445);
      // Unlike the functions above, all four arguments are compared every time, even when the
      // caller already supplied their bits.
      if ((((composer.changedInstance(callback) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16)
            | (composer.changed(provider) ? 256 : 128) | (composer.changedInstance(content) ? 2048 : 1024)) & 1171) == 1170
            && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The layout state is remembered per callback across recompositions.
         MutableLayoutState layoutState = ComposeStateKt.rememberState(callback, composer);
         ItemHost.render(ComposableLambdas.rememberComposableLambda(-1488997347, new androidx.compose.foundation.lazy.layout.b(provider, modifier, content, layoutState), composer), composer, 6);
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.restartBlock = new ItemRestart(callback, modifier, provider, content, changed);
      }
   }

   /**
    * Walks from the view up through its View parents and returns the nearest owner tag. Tags of
    * other types are skipped, and null is returned once a parent is not a View.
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
}
