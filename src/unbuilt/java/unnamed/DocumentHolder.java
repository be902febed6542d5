package unnamed;

/**
 * Wraps one TextInputHandler as a DocumentSource; the reference never changes after construction.
 */
public final class DocumentHolder implements DocumentSource {
    public final TextInputHandler document;

    public DocumentHolder(TextInputHandler document) {
        this.document = document;
        // Touches the shared defaults so their class is initialized
        DocumentSourceDefaults.INSTANCE.getClass();
    }
}
