/*
 * A List of nodes that also takes observers and offers copying and conversion.
 */
package unnamed;

import java.util.List;

public interface NodeList extends List {
    void addObserver(NodeCallback2 callback);

    NodeList copy();

    Object getNode(int index);

    List toList();
}
