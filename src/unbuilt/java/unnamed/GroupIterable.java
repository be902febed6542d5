/*
 * Iterates the child nodes of one group in a GroupTable, and refuses to start if the table's
 * version has changed since this view was created.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class GroupIterable implements Iterable, IndexedGroup {

    public final GroupTable table;

    public final int group;

    public final int version;

    public GroupIterable(GroupTable table, int group, int version) {
        this.table = table;
        this.group = group;
        this.version = version;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        GroupTable table = this.table;
        // A version mismatch means the table changed after construction, so iteration reports a
        // concurrent modification instead of walking stale data.
        if (table.version != this.version) {
            ListIndex.throwConcurrentModification();
        }
        HashMap map = table.sourceInformationMap;
        GroupAnchor anchor = null;
        int group = this.group;
        // The anchor lookup runs only when the table has a source map, is an error while the
        // writer flag is set, and needs group within 0 and groupsSize.
        if (map != null) {
            if (table.writer) {
                ComposeErrors.runtimeError("use active SlotWriter to crate an anchor for location instead");
            }
            if (group >= 0) {
                int groupsSize = table.groupsSize;
                if (group < groupsSize) {
                    ArrayList anchors = table.anchors;
                    int index = ListIndex.search(anchors, group, groupsSize);
                    if (index >= 0) {
                        anchor = (GroupAnchor) anchors.get(index);
                    }
                }
            }
            if (anchor != null) {
                SourceInfo sourceInfo = (SourceInfo) map.get(anchor);
            }
        }
        // Iteration runs from group + 1 to group plus the value at groups[group * 5 + 3]; for
        // group 2 holding 4 there, that is 3 to 6.
        return new GroupNodeIterator(table, group + 1, table.groups[group * 5 + 3] + group);
    }
}
