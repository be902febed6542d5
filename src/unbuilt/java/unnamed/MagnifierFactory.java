/*
 * Two shared instances choose how an android.widget.Magnifier for a View is wrapped. Kind 0
 * (Disabled) answers false from a() and wraps it in rj3; any other kind answers true and wraps it
 * in tj3. b ignores density.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements qj3 {
    public static final MagnifierFactory Disabled = new MagnifierFactory(0);
    public static final MagnifierFactory Enabled = new MagnifierFactory(1);
    public final int kind;

    public MagnifierFactory(int i) {
        this.kind = i;
    }

    @Override
    public final boolean a() {
        switch (this.kind) {
            case 0:
                break;
            default:
                return true;
        }
        return false;
    }

    @Override
    public final pj3 b(View view, a21 density) {
        switch (this.kind) {
            case 0:
                return new rj3(new Magnifier(view));
            default:
                return new tj3(new Magnifier(view));
        }
    }
}
