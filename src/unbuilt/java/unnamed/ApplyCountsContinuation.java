/*
 * Continuation used to resume InventoryRepositoryImpl.applyCounts_0E7RQCE: on resumption it
 * records the incoming result and calls that method again, passing itself as the continuation.
 */
package unnamed;

import com.seltezo.control.data.db.ProductEntity;

import java.util.Iterator;

public final class ApplyCountsContinuation extends ContinuationImpl {
    public String firstText;
    public String secondText;
    public Iterator iterator;
    public String currentText;
    public ProductEntity product;
    public int spilledInt;
    public float firstCount;
    public float secondCount;
    public Object result;
    public int label;
    public final InventoryRepositoryImpl repository;

    public ApplyCountsContinuation(InventoryRepositoryImpl inventoryRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = inventoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label follows the Kotlin coroutine convention that tells the
        // re-entered method it is resuming this continuation rather than starting fresh.
        this.label |= 0x80000000;
        Object outcome = this.repository.applyCounts_0E7RQCE(null, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        // A value that did not suspend is wrapped in Result before it goes back to the caller.
        return new Result(outcome);
    }
}
