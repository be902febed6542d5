/*
 * An IOException subtype for storage errors, built from a message and an optional cause.
 */
package unnamed;

import java.io.IOException;

public class StorageException extends IOException {
    public StorageException(String message) {
        super(message);
    }

    public StorageException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
