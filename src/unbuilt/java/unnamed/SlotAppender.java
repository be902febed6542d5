/*
 * Operation that inserts one value slot at the end of an existing group's data in a GapBuffer,
 * finding the group by an anchor and restoring the buffer's current slot range afterwards.
 */
package unnamed;

public final class SlotAppender extends ResultNode {
    public static final SlotAppender INSTANCE = new SlotAppender(0, 2, 1);

    @Override
    public final void apply(OperationArgs args, NodeApplier applier, GapBuffer buffer, RememberTracker rememberTracker) {
        SlotAnchor anchor = (SlotAnchor) args.getObject(0);
        Object value = args.getObject(1);
        // A value of type AppThemeToken is also registered with the remember tracker's observers.
        if (value instanceof AppThemeToken) {
            AppThemeToken appThemeToken = (AppThemeToken) value;
            rememberTracker.observers.add(appThemeToken);
        }
        if (buffer.insertCount != 0) {
            Logger2.error("Can only append a slot if not current inserting");
        }
        int savedSlot = buffer.currentSlot;
        int savedSlotEnd = buffer.currentSlotEnd;
        int group = buffer.anchorIndex(anchor);
        // The new slot goes right before the data of the following group.
        int slot = buffer.dataIndex(buffer.groups, buffer.groupAddress(group + 1));
        buffer.currentSlot = slot;
        buffer.currentSlotEnd = slot;
        buffer.insertSlots(1, group);
        // The insert shifts every slot at or after slot by one, so a saved position there moves
        // too; a saved 10 with slot 7 becomes 11.
        if (savedSlot >= slot) {
            savedSlot++;
            savedSlotEnd++;
        }
        buffer.slots[slot] = value;
        buffer.currentSlot = savedSlot;
        buffer.currentSlotEnd = savedSlotEnd;
    }

    public SlotAppender(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }
}
