/*
 * Single-method test that accepts or rejects one event argument.
 */
package unnamed;

public interface EventPredicate {
    boolean matches(oq0 eventInternal);
}
