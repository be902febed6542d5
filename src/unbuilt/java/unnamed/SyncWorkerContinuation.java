/*
 * Resume point for a suspended SyncWorker.syncUpdateOrganization call.
 */
package unnamed;

import com.seltezo.control.work.SyncWorker;

import java.util.Set;

public final class SyncWorkerContinuation extends ContinuationImpl {
    public SyncWorker savedWorker;
    public Object result;
    public int label;
    public final SyncWorker worker;

    public SyncWorkerContinuation(SyncWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // result keeps the resumed value and label's top bit is set. syncUpdateOrganization is
        // then called again on worker with null arguments and this object, and its return value is
        // passed straight back.
        this.label |= 0x80000000;
        Set set = SyncWorker.PERMANENT_ERROR_CODES;
        return this.worker.syncUpdateOrganization(null, null, this);
    }
}
