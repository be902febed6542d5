/*
 * Abstract subtype that passes its File to FileSource and adds nothing else.
 */
package unnamed;

import java.io.File;

public abstract class FileBackedRecord extends FileSource {
    public FileBackedRecord(File file) {
        super(file);
    }
}
