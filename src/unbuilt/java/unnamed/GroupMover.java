/*
 * Moves a group that lies offset sibling groups after the writer's current group so that it sits
 * at the current position. Group records are stored as runs of five ints in writer.b, and each
 * group also owns a range of slots in writer.c. The method first finds the target group and
 * measures its records and slots. It makes room with writer.v and writer.u, then copies the
 * records and slots into that room. Next it rewrites each moved record's slot index and relocates
 * the anchors inside the moved range. Finally it removes the old copy and updates the writer's
 * bookkeeping. An offset of zero changes nothing.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupMover extends ResultNode {

    public static final GroupMover instance = new GroupMover(1, 0, 2);

    public GroupMover(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void apply(OperationArgs args, NodeApplier applier, GapBuffer writer, RememberTracker rememberManager) {
        // The offset comes from the first int argument.
        int offset = args.d(0);
        int insertCount = writer.n;
        // Each precondition failure is reported through Logger2.c: writer.n must be zero and the
        // offset must not be negative.
        if (insertCount != 0) {
            Logger2.c("Cannot move a group while inserting");
        }
        if (offset < 0) {
            Logger2.c("Parameter offset is out of bounds");
        }
        if (offset != 0) {
            int current = writer.t;
            int parent = writer.v;
            int currentEnd = writer.u;
            int groupToMove = current;
            int step = 0;
            // Skip forward over the given number of sibling groups
            while (step < offset) {
                int address = writer.q(groupToMove);
                int[] groupArray = writer.b;
                // Entry 3 of a group's five-int record is added to step to the next sibling. For
                // example, starting at group 10 with entries 3 and then 4, offset 2 reaches 10 + 3
                // + 4 = 17.
                groupToMove += groupArray[(address * 5) + 3];
                if (groupToMove > currentEnd) {
                    Logger2.c("Parameter offset is out of bounds");
                }
                step++;
            }
            int moveAddress = writer.q(groupToMove);
            int[] groups = writer.b;
            // The same entry 3 gives the number of group records that move.
            int moveLen = groups[(moveAddress * 5) + 3];
            int destinationSlot = writer.f(writer.b, writer.q(writer.t));
            int dataStart = writer.f(writer.b, writer.q(groupToMove));
            int[] groupsBeforeInsert = writer.b;
            int moveLocation = groupToMove + moveLen;
            int moveLocationAddress = writer.q(moveLocation);
            // The moved group's slots run from its own slot start to the slot start of the group
            // right after it, so moveDataLen counts its slots.
            int dataEnd = writer.f(groupsBeforeInsert, moveLocationAddress);
            int moveDataLen = dataEnd - dataStart;
            // From here on the copies read from moveLocation and dataStart + moveDataLen, which
            // are the original positions shifted by the lengths passed to v and u.
            writer.v(moveDataLen, Math.max(writer.t - 1, 0));
            writer.u(moveLen);
            int[] groupsAfterInsert = writer.b;
            int sourceOffset = writer.q(moveLocation) * 5;
            // Copies moveLen five-int records from their shifted position into the room at the
            // current group.
            ArrayCopy.n(writer.q(current) * 5, sourceOffset, (moveLen * 5) + sourceOffset, groupsAfterInsert, groupsAfterInsert);
            if (moveDataLen > 0) {
                Object[] slots = writer.c;
                int sourceSlot = writer.g(dataStart + moveDataLen);
                // The slot copy is skipped when the group owns no slots.
                System.arraycopy(slots, sourceSlot, slots, destinationSlot, writer.g(dataEnd + moveDataLen) - sourceSlot);
            }
            int movedDataStart = dataStart + moveDataLen;
            // For example, slots moved from index 40 to index 12 give dataDelta = 28, which is
            // subtracted from each moved record's slot index.
            int dataDelta = movedDataStart - destinationSlot;
            int slotGapStart = writer.k;
            int slotGapLength = writer.l;
            int slotCapacity = writer.c.length;
            int slotGapOwner = writer.m;
            int movedEnd = current + moveLen;
            for (int group = current; group < movedEnd; group++) {
                int groupAddress = writer.q(group);
                // Entry 4 of each moved record is rewritten from its old slot index minus
                // dataDelta and then passed through GapBuffer.h twice. The first call uses a gap
                // start of zero when slotGapOwner is below the record's address.
                groupsAfterInsert[(groupAddress * 5) + 4] = GapBuffer.h(GapBuffer.h(writer.f(groupsAfterInsert, groupAddress) - dataDelta, slotGapOwner < groupAddress ? 0 : slotGapStart, slotGapLength, slotCapacity), writer.k, writer.l, writer.c.length);
            }
            int moveEnd = moveLocation + moveLen;
            int groupCount = writer.n();
            int anchorIndex = ListIndex.a(writer.d, moveLocation, groupCount);
            ArrayList movedAnchors = new ArrayList();
            if (anchorIndex >= 0) {
                // Anchors are taken out from the index ListIndex.a returns, until the first one
                // whose location lies outside moveLocation up to moveEnd.
                while (anchorIndex < writer.d.size()) {
                    BufferNode anchor = (BufferNode) writer.d.get(anchorIndex);
                    int location = writer.c(anchor);
                    if (location < moveLocation || location >= moveEnd) {
                        break;
                    }
                    movedAnchors.add(anchor);
                    writer.d.remove(anchorIndex);
                }
            }
            // A negative shift when the group moves backwards. For example, current 5 and
            // moveLocation 20 give a shift of −15.
            int anchorDelta = current - moveLocation;
            int size = movedAnchors.size();
            for (int index = 0; index < size; index++) {
                BufferNode anchor = (BufferNode) movedAnchors.get(index);
                int location = writer.c(anchor) + anchorDelta;
                if (location >= writer.g) {
                    // Locations at or past writer.g are stored as negative distances from
                    // groupCount; for example, groupCount 100 and location 90 store −10.
                    anchor.a = -(groupCount - location);
                } else {
                    anchor.a = location;
                }
                // Each anchor is reinserted at the index the same ListIndex.a lookup gives for its
                // new location.
                writer.d.add(ListIndex.a(writer.d, location, groupCount), anchor);
            }
            // The moved range's anchors were already taken out above, so a true result from G over
            // the old copy is reported as unexpected.
            if (writer.G(moveLocation, moveLen)) {
                Logger2.c("Unexpectedly removed anchors");
            }
            writer.l(parent, writer.u, current);
            if (moveDataLen > 0) {
                // Runs only when slots were moved, mirroring the slot copy above.
                writer.H(movedDataStart, moveDataLen, moveLocation - 1);
            }
        }
    }
}
