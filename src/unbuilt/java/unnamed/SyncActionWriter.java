/*
 * Implements SyncQueue by running insert and removal of a SyncActionEntity as blocks,
 * ActionReducer and SaveDocumentBlock with code 3, on the given coroutine context through
 * ContextSwitcher.switchContext. Each method passes on the suspension marker when the call
 * suspends, otherwise returns Unit.INSTANCE and drops the block's result; an EntityAdapter built
 * with 7 is held alongside.
 */
package unnamed;

import com.seltezo.control.data.db.SyncActionEntity;

public final class SyncActionWriter implements SyncQueue {
  public final EntityAdapter mutex;
  public final CoroutineContextHolder context;

  public SyncActionWriter(CoroutineContextHolder context) {
    this.context = context;
    this.mutex = new EntityAdapter(7);
  }

  @Override
  public final Object insertAction(SyncActionEntity entity, Continuation continuation) {
    Object result = ContextSwitcher.switchContext(continuation, new ActionReducer(this, entity),
        this.context, false, true);
    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
  }

  @Override
  public final Object removeAction(SyncActionEntity entity, Continuation continuation) {
    Object result = ContextSwitcher.switchContext(continuation, new SaveDocumentBlock(this, 3, entity),
        this.context, false, true);
    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
  }
}
