/*
 * Abstract closeable base exposing one static untyped map, shared by all subclasses and callers.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;

public abstract class ResourceRegistry implements Closeable {
    public static final HashMap registry = new HashMap();
}
