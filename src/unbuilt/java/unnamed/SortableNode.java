/*
 * Holds mutable NodeData for a ParentHolder, orders by the order field, and prints the first nine
 * data values ahead of the data's own text.
 */
package unnamed;

public final class SortableNode implements Comparable {

    public NodeData data;

    public final ParentHolder owner;

    public SortableNode(ParentHolder owner) {
        this.owner = owner;
    }

    @Override
    public final int compareTo(Object other) {
        NodeData otherData = (NodeData) other;
        return this.data.order - otherData.order;
    }

    @Override
    public final String toString() {
        String prefix;
        // With null data, the output is "[ ] null", because StringBuilder appends null as the text
        // null.
        if (this.data == null) {
            prefix = "[ ";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("[ ");
            String text = builder.toString();

            // This loop reads indices 0 to 8, so values needs at least nine entries. Values 1 to 9
            // give "[ 1 2 3 4 5 6 7 8 9 ] " followed by the data's text.
            for (int i = 0; i < 9; ++i) {
                builder = new StringBuilder();
                builder.append(text);
                builder.append(this.data.values[i]);
                builder.append(" ");
                text = builder.toString();
            }

            prefix = text;
        }

        StringBuilder result = new StringBuilder();
        result.append(prefix);
        result.append("] ");
        result.append(this.data);
        return result.toString();
    }
}
