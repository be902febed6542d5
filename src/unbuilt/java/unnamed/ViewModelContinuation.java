package unnamed;

public final class ViewModelContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TextInputHandler viewModel;

    public ViewModelContinuation(TextInputHandler textInputHandler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = textInputHandler;
    }

    /**
     * Always reports suspension, whatever the call returns. The result arrives through this
     * continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.viewModel.J(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
