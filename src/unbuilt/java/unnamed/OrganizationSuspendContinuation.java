/*
 * Continuation for a suspend call on OrganizationOwner: on resume it stores the resumed value,
 * sets label's top bit and re-enters outer.resumeSuspended with itself; owner, cursor and job are
 * fields kept for that method.
 */
package unnamed;

public final class OrganizationSuspendContinuation extends ContinuationImpl {
    public OrganizationOwner owner;
    public Cursor cursor;
    public JobHandle job;
    public int label;
    public Object result;
    public final OrganizationOwner outer;

    public OrganizationSuspendContinuation(OrganizationOwner outer, ContinuationImpl cls) {
        super(cls);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.resumeSuspended(this);
    }
}
