/*
 * Continuation state for ProductRepositoryImpl.refresh: invokeSuspend stores the resumed value and
 * re-enters refresh with this object.
 */
package unnamed;

public final class RefreshContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ProductRepositoryImpl owner;

    public RefreshContinuation(ProductRepositoryImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the top bit of label and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
