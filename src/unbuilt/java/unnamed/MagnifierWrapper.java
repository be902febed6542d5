/*
 * Adapts a platform Magnifier to MagnifierHandle: show, dismiss and update forward directly, and
 * getSize packs the current width and height into one long through PackedSize.of.
 */
package unnamed;

import android.widget.Magnifier;

public class MagnifierWrapper implements MagnifierHandle {
    public final Magnifier magnifier;

    public MagnifierWrapper(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    // Only the source position is used; the second packed offset is ignored.
    @Override
    public void show(long j, long j2) {
        this.magnifier.show(Duration2.getX(j), Duration2.getY(j));
    }

    public final void dismiss() {
        this.magnifier.dismiss();
    }

    public final long getSize() {
        // Width and height are read on each call rather than cached.
        return PackedSize.of(this.magnifier.getWidth(), this.magnifier.getHeight());
    }

    public final void update() {
        this.magnifier.update();
    }
}
