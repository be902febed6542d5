/*
 * Resumes a suspended getDraftPayload call: it stores the resumed value, sets the label's sign
 * bit, and re-enters the repository's getDraftPayload with 0L and this continuation.
 */
package unnamed;

public final class DraftPayloadContinuation extends BaseContinuation {
   public Object result;
   public int label;
   public final WarehouseDocumentRepositoryImpl repository;

   public DraftPayloadContinuation(WarehouseDocumentRepositoryImpl warehouseDocumentRepositoryImpl, ResumeHandle continuation) {
      super(continuation);
      this.repository = warehouseDocumentRepositoryImpl;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= -2147483648;
      return this.repository.getDraftPayload(0L, this);
   }
}
