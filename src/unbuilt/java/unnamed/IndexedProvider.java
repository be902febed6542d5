/*
 * Extends NodeProvider with lookup of a nested provider by integer index.
 */
package unnamed;

public interface IndexedProvider extends NodeProvider {
    NodeProvider subProvider(int index);
}
