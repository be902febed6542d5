/*
 * Resolves a localized text-editing menu label (cut, copy, paste or select all) during
 * composition. The option fixed at construction selects an Android framework string id. invoke
 * then reads the Context from a composition local and looks that id up in its resources. The
 * lookup is wrapped in a replace group that is closed before the string is returned.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ClipboardLabel extends AbstractLambda implements BinaryFunction {
    public final int option;

    public ClipboardLabel(int i) {
        super(2);
        this.option = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope composerScope = (ComposerScope) obj;
        ((Number) obj2).intValue();
        composerScope.startReplaceGroup(-1451087197);
        int i;
        // Options 1 to 4 are the only valid values; any other option reaches throw null, which
        // raises a NullPointerException before the group is closed.
        switch (this.option) {
            case 1:
                i = android.R.string.cut;
                break;
            case 2:
                i = android.R.string.copy;
                break;
            case 3:
                i = android.R.string.paste;
                break;
            case 4:
                i = android.R.string.selectAll;
                break;
            default:
                throw null;
        }
        composerScope.consume(AndroidCompositionLocals_androidKt.a);
        // The string comes from the Context's own resources, so the label follows that Context's
        // current locale.
        String string = ((Context) composerScope.consume(AndroidCompositionLocals_androidKt.b)).getResources().getString(i);
        composerScope.end(false);
        return string;
    }
}
