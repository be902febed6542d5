/*
 * Composable that draws through a callback on a spacer with the given modifier, skips when neither
 * input changed, and registers itself to rerun with the same arguments.
 */
package unnamed;

public abstract class ModifierDrawBox {
    public static final int DEFAULT_FLAGS = 0;

    public static final void drawBox(int i, ComposerScope composerScope, ValueCallback valueCallback, Modifier2 modifier2) {
        int i2;
        composerScope.startGroup(-932836462);
        if ((i & 6) == 0) {
            // When the caller supplies no state for the modifier, this records 4 if it changed and
            // 2 if not.
            i2 = i | (composerScope.changed(modifier2) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerScope.changedInstance(valueCallback) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and both unchanged bits; with both inputs unchanged, i2 is 2|16 =
        // 18, so the group is skipped.
        if ((i2 & 19) == 18 && composerScope.isSkipping()) {
            composerScope.skipToGroupEnd();
        } else {
            SpacerComposable.render(composerScope, androidx.compose.ui.draw.a.a(modifier2, valueCallback));
        }
        ScopeUpdate scopeUpdate = composerScope.endGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new DrawBoxRestarter(modifier2, valueCallback, i);
        }
    }
}
