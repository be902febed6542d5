/*
 * One interface type for lists that also meet the MutableListLike contract.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List, MutableListLike {}
