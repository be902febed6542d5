/*
 * Walks one directory level lazily. The first call of a() runs listFiles on the inherited root,
 * and the listing is never repeated. A null listing, as for a plain file or an I/O error, sets
 * failed, so only the root itself is returned before null.
 */
package unnamed;

import java.io.File;

public final class FileListIterator extends rj1 {
    public boolean rootReturned;
    public File[] files;
    public int index;
    public boolean failed;

    // Returns the directory's entries first, then the directory itself, then null.
    @Override
    public final File a() {
        boolean failed = this.failed;
        File root = this.a;
        if (!failed && this.files == null && (this.files = root.listFiles()) == null) {
            this.failed = true;
        }
        File[] fileArr = this.files;
        if (fileArr != null && this.index < fileArr.length) {
            return fileArr[this.index++];
        }
        if (!this.rootReturned) {
            this.rootReturned = true;
            return root;
        }
        return null;
    }

    public FileListIterator(File file) {
        super(file);
    }
}
