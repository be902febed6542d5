/*
 * Zero-argument callback that first clears a Boolean MutableState and then starts one view-model
 * action picked by stateIndex: updating the document state, filling counterparty details, loading
 * sections or downloading the document.
 */
package unnamed;

public final class ChatStateLambda implements Function0 {

    public final int stateIndex;
    public final EdmDocumentViewModel2 viewModel;
    public final MutableState loadingState;

    public ChatStateLambda(EdmDocumentViewModel2 viewModel, MutableState loadingState, int stateIndex) {
        this.viewModel = viewModel;
        this.loadingState = loadingState;
        this.stateIndex = stateIndex;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.loadingState;
        EdmDocumentViewModel2 edmDocumentViewModel = this.viewModel;
        // Indexes 1 and 2 write Boolean.FALSE directly, the others clear the flag through
        // DocumentScreensKt.setFlagValue; any index not listed, 5 or above or negative, downloads
        // the document.
        switch (this.stateIndex) {
            case 0:
                DocumentScreensKt.setFlagValue(mutableState, false);
                MutableStateFlow mutableStateFlow = edmDocumentViewModel.state;
                // Reads the current state and retries compareAndSet until no other writer has
                // changed it in between, so a concurrent update is not overwritten; the new value
                // is a DocumentUiState.copy of the value read, with one argument set to true.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    if (mutableStateFlow.compareAndSet(value, DocumentUiState.copy((DocumentUiState) value, null, 0, null, null, null, false, false, false, false, false, false, false, true, null, null, null, null, false, false, false, false, false, false, false, null, 16773119))) {
                        break;
                    }
                }
                break;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                edmDocumentViewModel.fillCounterpartyDetails();
                break;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                edmDocumentViewModel.loadSections();
                break;
            case 3:
                DocumentScreensKt.setFlagValue(mutableState, false);
                edmDocumentViewModel.fillCounterpartyDetails();
                break;
            case 4:
                DocumentScreensKt.setFlagValue(mutableState, false);
                edmDocumentViewModel.loadSections();
                break;
            default:
                DocumentScreensKt.setFlagValue(mutableState, false);
                edmDocumentViewModel.downloadDocument();
                break;
        }
        return unit;
    }
}
