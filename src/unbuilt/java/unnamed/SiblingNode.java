/*
 * A node that records its type and a shared sibling list, and counts as attached only while that
 * list contains it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SiblingNode implements AttachedNode {
    public Float group;
    public Float index;
    public NodeAnchor nodeAnchor;
    public final List siblings;
    public final int type;
    public NodeAnchor before;

    public SiblingNode(int i, ArrayList arrayList) {
        this.type = i;
        this.siblings = arrayList;
        this.index = null;
        this.group = null;
        this.nodeAnchor = null;
        this.before = null;
    }

    @Override
    public final boolean isAttached() {
        // contains uses equals, which this class does not override, so membership is checked by
        // identity.
        return this.siblings.contains(this);
    }
}
