/*
 * List that adds copying, element lookup, List conversion and ByteStringRef observation.
 */
package unnamed;

import java.util.List;

public interface SnapshotList extends List {
   SnapshotList copy();

   Object elementAt(int index);

   List toList();

   void observe(ByteStringRef byteString);
}
