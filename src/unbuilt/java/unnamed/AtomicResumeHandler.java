/*
 * Completes a conditional insertion into a chain of linked nodes. prepare lets the step go on only
 * while the owner's current state is the very marker object that was expected. complete then takes
 * this operation out of the affected node's next link, putting in the added node on success or the
 * saved original next on failure.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicResumeHandler extends PendingNodeOp {
    /**
     * Set outside this class before complete runs; on success it must be non-null, because it is
     * null-checked and then passed to finishAdd.
     */
    public NodeLink originalNext;
    public final StateOwner owner;
    public final ExpectedMarker expected;
    public final AddedNode node;

    public AtomicResumeHandler(AddedNode node, StateOwner owner, ExpectedMarker expected) {
        this.owner = owner;
        this.expected = expected;
        this.node = node;
    }

    @Override
    public final void complete(Object affected, Object failure) {
        LinkedNode affectedNode = (LinkedNode) affected;
        boolean success = failure == null;
        LinkedNode addedNode = this.node;
        LinkedNode update;
        if (success) {
            update = addedNode;
        } else {
            update = this.originalNext;
        }
        // When the chosen replacement is null, for example a failure with no saved original next,
        // the link is left holding this operation.
        if (update != null) {
            AtomicReferenceFieldUpdater updater = LinkedNode.nextUpdater;
            // retry while this operation is still installed as the next pointer
            do {
                if (updater.compareAndSet(affectedNode, this, update)) {
                    if (success) {
                        NodeLink next = this.originalNext;
                        next.getClass();
                        addedNode.finishAdd(next);
                    }
                    return;
                }
            } while (updater.get(affectedNode) == this);
        }
    }

    @Override
    public final PrepareResult prepare(Object affected) {
        LinkedNode affectedNode = (LinkedNode) affected;
        // Compares identity, not equals, so only the same marker object lets prepare return null.
        if (this.owner.currentState() == this.expected) {
            return null;
        }
        return PrepareOutcomes.CONDITION_FALSE;
    }
}
