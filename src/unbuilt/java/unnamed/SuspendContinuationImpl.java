/*
 * Continuation for ReportViewModel.loadScreen: on resumption it stores the result, flags the label
 * as resuming, and re-enters that method with this object.
 */
package unnamed;

public final class SuspendContinuationImpl extends ContinuationImpl {
    public int spilledInt;
    public Filter spilledFilter;
    public Object spilledObject;
    public Object spilledOther;
    public Object result;
    public int label;
    public final ReportViewModel viewModel;

    public SuspendContinuationImpl(ReportViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return ReportViewModel.loadScreen(this.viewModel, 0, null, this);
    }
}
