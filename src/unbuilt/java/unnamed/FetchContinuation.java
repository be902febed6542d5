/*
 * Resumption object for DocumentService.fetch; on resume it re-enters fetch with itself and a null
 * argument.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class FetchContinuation extends ContinuationBase {

    public final DocumentService repository;
    public DocumentService service;
    public Object result;
    public int label;
    public String key;
    public FetchRequest fetchState;
    public LinkedHashMap cache;

    public FetchContinuation(DocumentService repository, CallerContinuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so fetch continues its state
        // machine instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return DocumentService.fetch(this.repository, null, this);
    }
}
