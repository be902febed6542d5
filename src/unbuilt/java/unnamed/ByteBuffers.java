/*
 * Wraps a byte array in a ChannelHandle. Also searches a layout node's child chain for the first
 * node whose kinds match a mask.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteBuffers {
    public static final ChannelHandle wrapBuffer(byte[] data) {
        data.getClass();
        // ByteBuffer.wrap shares the array, so later writes to data show through the buffer.
        return new ChannelHandle(ByteBuffer.wrap(data, 0, data.length));
    }

    public static final LayoutNode findFirstMatchingNode(LayoutNodeHolder holder, int mask) {
        LayoutNode root = ((LayoutNode) holder).nodeChain;
        LayoutNode cursor = root.child;
        // Fails fast with null when the first child's aggregate kinds share no bit with mask.
        if (cursor == null || (cursor.aggregateChildKinds & mask) == 0) {
            return null;
        }

        LayoutNode walker = cursor;
        while (walker != null) {
            int kinds = walker.kindSet;
            // A node with bit 2 set ends the search with null, even if it also matches mask.
            if ((kinds & 2) != 0) {
                return null;
            }
            if ((kinds & mask) != 0) {
                return walker;
            }
            walker = walker.child;
        }
        return null;
    }
}
