/*
 * Removes the last N slots of the buffer's current parent group, where N is the first int read
 * from PlacementInfo. It first walks those slots: each PlacementNode goes to the listener with its
 * position and anchor data, and each ScopeUpdate is released. It then checks that N is positive
 * and fits in the group, removes the slots, and shifts currentSlot back by N when needed.
 */
package unnamed;

/**
 * Argument listener will be called for each removed Placement node and nested slots will be removed at the end of this call.
 */
public final class SlotPlacementUpdater extends ResultNode
{
    public static final SlotPlacementUpdater Default = new SlotPlacementUpdater(1, 0, 2);

    public SlotPlacementUpdater(int nodeCount, int ancestorCount, int moved)
    {
        super(nodeCount, ancestorCount, moved);
    }

    @Override
    public final void applyPlacements(PlacementInfo pinfo, PlacementState state, GapBuffer buffer, PlacementListener listener)
    {
        int mNodeCount = pinfo.readInt(0);
        int oldSize = buffer.slotCount();
        int parent = buffer.parentIndex;
        int start = buffer.slotStart(buffer.groups, buffer.toAddress(parent));
        int anchorLeft = buffer.slotEnd(buffer.groups, buffer.toAddress(parent + 1));

        // The walk starts no earlier than the group's first slot. With start 10, end 14 and N 6, i
        // begins at 10 and visits only four slots.
        int i = Math.max(
          start,
          anchorLeft - mNodeCount
        );

        while (i < anchorLeft)
        {
            Object oNode = buffer.slots[buffer.toSlotAddress(i)];
            if (oNode instanceof PlacementNode)
            {
                PlacementNode pn = (PlacementNode) oNode;
                // oldIndex counts back from the buffer's slot count, so with 20 slots and i at 17
                // it is 3.
                int oldIndex = oldSize - i;
                int optr = -1;
                int oldLength = -1;
                BufferNode bn = pn.anchor;
                // Without a valid anchor, both optr and oldLength reach the listener as -1.
                if (bn != null && bn.isValid())
                {
                    optr = buffer.anchorIndex(bn);

                    oldLength = buffer.slotCount() - buffer.groupSlotIndex(optr);
                }
                listener.onRemoved(pn, oldIndex, optr, oldLength);

            }
            else if (oNode instanceof ScopeUpdate)
            {
                ScopeUpdate updater = (ScopeUpdate) oNode;
                updater.release();
            }
            ++i;
        }
        // The check comes after the walk. For N of 0 or less, i already starts at or past
        // anchorLeft, so the loop visits nothing.
        if (mNodeCount <= 0)
        {
            Logger2.fail("Check failed");
        }
        // The parent and its bounds are read again after the walk rather than reused from the
        // first reading.
        int parent2 = buffer.parentIndex;
        int start2 = buffer.slotStart(buffer.groups, buffer.toAddress(parent2));
        int anchorLeft2 = buffer.slotEnd(buffer.groups, buffer.toAddress(parent2 + 1));
        int idx = anchorLeft2 - mNodeCount;
        // Fails the check when the group holds fewer than N slots.
        if (idx < start2)
        {
            Logger2.fail("Check failed");
        }
        buffer.removeSlots(idx, mNodeCount, parent2);
        // A currentSlot at or after the group start moves back by N to match the removed slots.
        if (buffer.currentSlot >= start2)
        {
            buffer.currentSlot -= mNodeCount;
        }
    }
}
