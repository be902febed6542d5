/*
 * A List that is also RandomAccess, adding drop(count), which returns another IndexedList.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList extends List, RandomAccess {
   IndexedList drop(int count);
}
