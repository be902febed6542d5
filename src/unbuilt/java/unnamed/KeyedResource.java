/*
 * A resource identified by its key alone: equality and hash code use only the key. A handle is
 * created and attached to the key only when the key is not plain; otherwise the handle field stays
 * null.
 */
package unnamed;

public final class KeyedResource extends ResourceBase {
    public final Key key;
    public final ResourceHandle resource;

    public KeyedResource(Key key) {
        this.key = key;
        ResourceHandle handle;
        // A handle is only built for keys that are not plain.
        if (!ContextSwitcher.isPlain(key)) {
            handle = ResourceHandles.create();
            KeyAttacher.attach(handle, key);
        } else {
            handle = null;
        }
        this.resource = handle;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise any KeyedResource with an equal key counts as
        // equal, whatever its handle.
        if (this != obj) {
            return (obj instanceof KeyedResource) && this.key.equals(((KeyedResource) obj).key);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
