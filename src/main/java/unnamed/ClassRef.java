/*
 * Wraps one Class object in a public final field set by the constructor.
 */
package unnamed;

public final class ClassRef {
    public final Class type;

    public ClassRef(Class klass) {
        this.type = klass;
    }
}
