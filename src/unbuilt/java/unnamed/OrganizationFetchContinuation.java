/*
 * Coroutine continuation for OrganizationRepositoryImpl.parseOrganization; its fields hold that
 * function's locals and its resume point between suspensions.
 */
package unnamed;

import com.seltezo.control.data.repo.OrganizationRepositoryImpl;
import com.seltezo.control.domain.Organization;

public final class OrganizationFetchContinuation extends pr0 {
    public y02 L$0;
    public Object L$1;
    public Organization L$2;
    public Object result;
    public int label;
    public final OrganizationRepositoryImpl this$0;

    public OrganizationFetchContinuation(OrganizationRepositoryImpl organizationRepositoryImpl, pr0 continuation) {
        super(continuation);
        this.this$0 = organizationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so parseOrganization goes on
        // from its saved state instead of starting over; a result that does not suspend is wrapped
        // in dz3.
        this.label |= Integer.MIN_VALUE;
        Object parseOrganization = this.this$0.parseOrganization(null, this);
        return parseOrganization == it0.COROUTINE_SUSPENDED ? parseOrganization : new dz3(parseOrganization);
    }
}
