/*
 * Single shared instance whose mutable fields include count, which starts at zero.
 */
package unnamed;

public final class SharedState {

    public static final SharedState INSTANCE = new SharedState();
    public final EntryCollection a = new EntryCollection();
    public int count = 0;
}
