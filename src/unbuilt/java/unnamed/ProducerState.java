/*
 * Mutable fields tied to one required scope; a null scope throws NullPointerException in the
 * constructor.
 */
package unnamed;

public final class ProducerState {
    public int state;
    public long timestamp;
    public Object value;
    public int count;
    public final om5 scope;

    public ProducerState(om5 scope) {
        scope.getClass();
        this.scope = scope;
    }
}
