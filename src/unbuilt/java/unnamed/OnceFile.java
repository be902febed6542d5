package unnamed;

import java.io.File;

public final class OnceFile extends wj1 {
    public boolean consumed;

    public OnceFile(File file) {
        super(file);
    }

    // Hands out the file on the first call only.
    @Override
    public final File a() {
        // Later calls return null. consumed is public, so clearing it re-arms this.
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return a;
    }
}
