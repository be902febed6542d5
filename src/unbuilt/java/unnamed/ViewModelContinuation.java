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
     * Returns whatever the call returns, which may be the suspension marker. The result arrives
     * through this continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.J(null, this);
    }
}
