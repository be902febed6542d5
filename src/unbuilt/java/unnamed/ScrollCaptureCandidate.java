/*
 * Immutable record of a scroll node, its integer depth, viewport bounds and node coordinates, all
 * set once in the constructor. toString prints the bounds under the label viewportBoundsInWindow.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final NodeCoordinates coordinates;
    public final int depth;
    public final ScrollNode node;
    public final ViewportBounds viewportBounds;

    public ScrollCaptureCandidate(ScrollNode scrollNode, int i, ViewportBounds viewportBounds, NodeCoordinates nodeCoordinates) {
        this.node = scrollNode;
        this.depth = i;
        this.viewportBounds = viewportBounds;
        this.coordinates = nodeCoordinates;
    }

    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBounds + ", coordinates=" + this.coordinates + ")";
    }
}
