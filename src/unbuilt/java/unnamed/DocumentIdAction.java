/*
 * Action that passes a document's id to a value callback and returns Unit.
 */
package unnamed;

import com.seltezo.control.domain.EdmDocument;

public final class DocumentIdAction implements ActionCallback {
    public final int caseIndex;
    public final ValueCallback callback;
    public final EdmDocument document;

    public DocumentIdAction(ValueCallback callback, EdmDocument document, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.document = document;
    }

    @Override
    public final Object run() {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        // The document reference is fixed at construction, but getId is called only when run
        // executes.
        EdmDocument doc = this.document;
        ValueCallback callback = this.callback;
        // Both branches do the same thing, so every caseIndex ends with the callback receiving
        // doc.getId().
        switch (caseIndex) {
            case 0: {
                callback.invoke(doc.getId());
                return unit;
            }
            default: {
                callback.invoke(doc.getId());
                return unit;
            }
        }
    }
}
