/*
 * Runs one of six document actions as a resumable coroutine body, chosen by caseIndex: delete,
 * patch or change the status of an EDM document through EdmRepository, delete a document and drop
 * it from a holder's item list, or load a warehouse draft into a receipt or shipment screen state.
 * invoke calls create to get a fresh instance bound to the caller's completion, then starts
 * invokeSuspend at label 0. Each branch makes at most one suspending repository call, setting
 * label to 1 first, and on resume reads the outcome and finishes. State changes go through each
 * view model's state holder, with compareAndSet retry loops in cases 0 to 3 and plain assignment
 * in cases 4 and 5.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.seltezo.control.domain.EdmDocument
import com.seltezo.control.domain.EdmDocumentPatch
import com.seltezo.control.domain.EdmRepository
import com.seltezo.control.domain.WarehouseDocumentPayload
import com.seltezo.control.domain.WarehouseDocumentRepository
import com.seltezo.control.utils.ErrorMessages
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Coroutine body shared by several document actions; caseIndex selects the action.
// The last argument of each state copy is the bitmask of parameters that keep their current value.
class DocumentActionContinuation2 : SuspendLambda, (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * For cases 0 to 3 this holds the view model or holder passed to the second constructor; for
     * cases 4 and 5 create stores here the value it receives, the CoroutineScope from invoke, and
     * invokeSuspend writes it back before suspending.
     */
    var receiver: Any? = null

    /**
     * Selects the branch in both create and invokeSuspend; 0 to 4 each have their own branch, and
     * any other value takes the final branch, which expects a DebugShipmentViewModel.
     */
    val caseIndex: Int

    /**
     * Id of the document the action targets; case 3 also uses it to filter matching entries out of
     * the holder's item list.
     */
    val documentId: Long

    /**
     * Per-action data: an ActionCallback for cases 0 and 3, a LinkedHashMap of fields for case 1,
     * a status String for case 2, and the view model itself for cases 4 and 5. It is only cast
     * inside create and invokeSuspend, so a value of the wrong type fails there, not at
     * construction.
     */
    val argument: Any?

    var label: Int = 0

    /**
     * Used by create for cases 4 and 5: the view model goes into argument and receiver stays null
     * until create assigns the scope. The 2 passed to super matches the two parameters of the
     * function type.
     */
    constructor(caseIndex: Int, documentId: Long, viewModel: CounterpartyFormViewModel, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseIndex = caseIndex
        this.argument = viewModel
        this.documentId = documentId
    }

    /**
     * Used for cases 0 to 3, with the view model or holder as receiver and the action data as
     * argument; caseIndex comes last here, unlike in the other constructor.
     */
    constructor(receiver: BaseViewModel, documentId: Long, argument: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.documentId = documentId
        this.argument = argument
    }

    /**
     * Builds a new instance carrying this one's caseIndex, documentId and argument, bound to the
     * given completion, so each start runs from label 0 with its own label and receiver. For cases
     * 0 to 3 value is ignored; for 4 and 5 it becomes receiver.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val argument = this.argument


        if (caseIndex == 0) {

            // This cast throws if receiver is of another type; create only re-casts and passes the
            // same objects on.
            val viewModel = receiver as CounterpartyViewModel3

            val callback = argument as ActionCallback

            return DocumentActionContinuation2(viewModel, documentId, callback, completion as Continuation<Any?>?, 0)
        }


        if (caseIndex == 1) {

            val viewModel = receiver as CounterpartyViewModel3

            val map = argument as LinkedHashMap<*, *>

            return DocumentActionContinuation2(viewModel, documentId, map, completion as Continuation<Any?>?, 1)
        }


        if (caseIndex == 2) {

            val viewModel = receiver as CounterpartyViewModel3

            val status = argument as String

            return DocumentActionContinuation2(viewModel, documentId, status, completion as Continuation<Any?>?, 2)
        }


        if (caseIndex == 3) {

            val holder = receiver as ManagerHolder

            val callback = argument as ActionCallback

            return DocumentActionContinuation2(holder, documentId, callback, completion as Continuation<Any?>?, 3)
        }


        if (caseIndex == 4) {

            // For cases 4 and 5 the incoming value, the scope handed over by invoke, is kept in
            // receiver because these branches read it back as a CoroutineScope.
            val viewModel = argument as StockReceiptViewModel

            val continuation = DocumentActionContinuation2(4, documentId, viewModel, completion as Continuation<Any?>?)

            continuation.receiver = value

            return continuation

        } else {

            // Any caseIndex other than 0 to 4 lands here, not only 5.
            val viewModel = argument as DebugShipmentViewModel

            val continuation = DocumentActionContinuation2(5, documentId, viewModel, completion as Continuation<Any?>?)

            continuation.receiver = value

            return continuation
        }
    }

    /**
     * Starts the coroutine: the fresh instance from create runs with a successful Unit as its
     * first resume value, which the label 0 path only checks with throwOnFailure.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as DocumentActionContinuation2).invokeSuspend(Result.success(Unit))
    }

    /**
     * Returns COROUTINE_SUSPENDED when the repository call suspends; it is then re-entered with
     * label 1 and the call's outcome in value, skipping the work done before the call. A label
     * other than 0 or 1 means a resume without a start and throws.
     */
    public override fun invokeSuspend(value: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED

        val argument = this.argument

        if (this.caseIndex == 0) {

            val viewModel = receiver as CounterpartyViewModel3

            val state = viewModel.state

            val repo: EdmRepository

            val result: Any?

            if (this.label != 0) {

                if (this.label != 1) {

                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    value.throwOnFailure()
                    // On resume the delivered value wraps the repository's Result; its inner
                    // value, either the result or a failure, is taken out so the check below
                    // treats the resumed path the same as a direct return.
                    result = (value.value as Result<*>).value
                }
            } else {

                value.throwOnFailure()

                // Retry loop: re-reads the current state and rebuilds the copy until compareAndSet
                // succeeds, so an update made between read and write is not overwritten. Before
                // the delete starts, one boolean argument is set to true.
                while (true) {
                    val current = state.value

                    val updated = current.copy(
                        null, 0, null, null, null, false, false,
                        false, false, false, false, false, false,
                        null, null, null, null, false, false,
                        false, false, true, false, false,
                        null, 14680063
                    )
                    if (state.compareAndSet(current, updated)) {
                        break
                    }
                }

                repo = viewModel.edmRepository

                // Set before the call so that a later resume takes the label 1 branch instead of
                // repeating the state update and the delete.
                this.label = 1

                result = repo.deleteDocument_gIAlu_s(documentId, this)
                if (result == suspended) {
                    return suspended
                }
            }

            val callback = argument as ActionCallback

            // Wrapping the raw value back into a Result makes exceptionOrNull return the failure
            // when the repository reported one, and null on success.
            val error = Result<Any?>(result).exceptionOrNull()

            if (error == null) {
                while (true) {
                    val current = state.value

                    val updated = current.copy(
                        null, 0, null, null, null, false, false,
                        false, false, false, false, false, false,
                        null, null, null, null, false, false,
                        false, false, false, false, false,
                        null, 31453183
                    )
                    if (state.compareAndSet(current, updated)) {
                        break
                    }
                }

                // The callback runs only after the success state has been stored, and never on
                // failure.
                callback.run()

                return Unit
            } else {
                while (true) {
                    val current = state.value

                    // The failure is turned into user-facing text by ErrorMessages and written
                    // into the state; the exception is not rethrown, and the branch returns Unit.
                    val updated = current.copy(
                        null, 0, null, null, null, false, false,
                        false, false, false, false, false, false,
                        null, null, null, null, false, false,
                        false, false, false, false, false,
                        ErrorMessages.toUserMessage(error), 14680063
                    )
                    if (state.compareAndSet(current, updated)) {
                        break
                    }
                }

                return Unit
            }
        }

        val repo: EdmRepository
        if (this.caseIndex == 1) {

            val viewModel = receiver as CounterpartyViewModel3

            val result: Any?

            if (this.label != 0) {

                if (this.label != 1) {

                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    value.throwOnFailure()
                    result = (value.value as Result<*>).value
                }
            } else {

                value.throwOnFailure()

                val state = viewModel.state

                while (true) {
                    val current = state.value

                    // Same pattern as case 0, but a different boolean argument is set to true
                    // before the call, and the mask differs.
                    val updated = current.copy(
                        null, 0, null, null, null, false, false,
                        false, false, false, false, false, false,
                        null, null, null, null, false, true,
                        false, false, false, false, false,
                        null, 16515071
                    )
                    if (state.compareAndSet(current, updated)) {
                        break
                    }
                }

                repo = viewModel.edmRepository

                // The patch carries the field map from argument; the cast to
                // LinkedHashMap<String?, Any?> does not check key and value types at runtime.
                val patch = EdmDocumentPatch(
                    null, null, null, null,
                    null, argument as LinkedHashMap<String?, Any?>, null,
                    true, 95, null
                )

                this.label = 1

                result = repo.updateDocument_0E7RQCE(documentId, patch, this)
                if (result == suspended) {
                    return suspended
                }
            }

            val error = Result<Any?>(result).exceptionOrNull()

            val state = viewModel.state

            if (error == null) {

                // On success the EdmDocument returned by the repository is passed as the first
                // copy argument, so it goes into the state.
                val document = result as EdmDocument

                while (true) {
                    val current = state.value

                    val updated = current.copy(
                        document, 0,
                        null, null, null, false, false,
                        false, false, false, false, false, false,
                        null, null, null, null, false, false,
                        false, false, false, false, false,
                        null, 33291262
                    )
                    if (state.compareAndSet(current, updated)) {
                        break
                    }
                }

                return Unit
            } else {
                while (true) {
                    val current = state.value

                    val updated = current.copy(
                        null, 0, null, null, null, false, false,
                        false, false, false, false, false, false,
                        null, null, null, null, false, false,
                        false, false, false, false, false,
                        ErrorMessages.toUserMessage(error), 16515071
                    )
                    if (state.compareAndSet(current, updated)) {
                        break
                    }
                }

                return Unit
            }
        }

        // Case 2 changes the status without a state update before the call; only the outcome is
        // written.
        if (this.caseIndex == 2) {

            val viewModel = receiver as CounterpartyViewModel3

            val state = viewModel.state

            val repo: EdmRepository

            val result: Any?

            if (this.label != 0) {

                if (this.label != 1) {

                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    value.throwOnFailure()
                    result = (value.value as Result<*>).value
                }
            } else {

                value.throwOnFailure()

                repo = viewModel.edmRepository

                val status = argument as String

                this.label = 1

                // The status String from argument is passed to the repository unchanged.
                result = repo.updateStatus_0E7RQCE(documentId, status, this)
                if (result == suspended) {
                    return suspended
                }
            }

            val error = Result<Any?>(result).exceptionOrNull()

            if (error == null) {

                val document = result as EdmDocument

                while (true) {
                    val current = state.value

                    val updated = current.copy(
                        document, 0,
                        null, null, null, false, false,
                        false, false, false, false, false, false,
                        null, null, null, null, false, false,
                        false, false, false, false, false,
                        null, 16777214
                    )
                    if (state.compareAndSet(current, updated)) {
                        break
                    }
                }

                return Unit
            } else {
                while (true) {
                    val current = state.value

                    val updated = current.copy(
                        null, 0, null, null, null, false, false,
                        false, false, false, false, false, false,
                        null, null, null, null, false, false,
                        false, false, false, false, false,
                        ErrorMessages.toUserMessage(error), 16777215
                    )
                    if (state.compareAndSet(current, updated)) {
                        break
                    }
                }

                return Unit
            }
        }

        // Case 3 deletes through the holder's repository and then updates the holder's list state
        // instead of a single document.
        if (this.caseIndex == 3) {

            val holder = receiver as ManagerHolder

            val state = holder.state

            val repo: EdmRepository

            val result: Any?

            if (this.label != 0) {

                if (this.label != 1) {

                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    value.throwOnFailure()
                    result = (value.value as Result<*>).value
                }
            } else {

                value.throwOnFailure()

                while (true) {
                    val current = state.value

                    // As in case 0, a boolean argument is set to true before the delete, here in
                    // the holder's smaller state copy.
                    val updated = current.copy(
                        null, null, null, null, true,
                        null, null, 0, null, 431
                    )
                    if (state.compareAndSet(current, updated)) {
                        break
                    }
                }

                repo = holder.edmRepository

                this.label = 1

                result = repo.deleteDocument_gIAlu_s(documentId, this)
                if (result == suspended) {
                    return suspended
                }
            }

            val callback = argument as ActionCallback

            val error = Result<Any?>(result).exceptionOrNull()

            if (error == null) {
                while (true) {
                    val current = state.value

                    // Filtering is redone on each retry from the freshly read list. Every entry
                    // whose id equals documentId is removed, duplicates included; an empty list
                    // stays empty. Each entry must be a non-null EdmDocument or the cast throws.
                    val items = current.items

                    val remaining = ArrayList<EdmDocument?>()

                    val iterator = items.iterator()

                    while (iterator.hasNext()) {

                        val document = iterator.next()

                        if ((document as EdmDocument).id != documentId) {
                            remaining.add(document)
                        }
                    }

                    val updated = current.copy(
                        remaining, null, null, null, false,
                        null, null, 0, null, 494
                    )
                    if (state.compareAndSet(current, updated)) {
                        break
                    }
                }

                // The callback runs after the filtered list is stored, and not on failure.
                callback.run()

                return Unit
            } else {
                while (true) {
                    val current = state.value

                    val updated = current.copy(
                        null, null, null, null, false,
                        null, ErrorMessages.toUserMessage(error), 0, null, 431
                    )
                    if (state.compareAndSet(current, updated)) {
                        break
                    }
                }

                return Unit
            }
        }

        // Case 4 loads a stored draft by documentId into the receipt view model's ReceiptState.
        if (this.caseIndex == 4) {

            val viewModel = argument as StockReceiptViewModel

            val state = viewModel.state

            val scope: CoroutineScope

            val repo: WarehouseDocumentRepository

            val result: Any?

            if (this.label != 0) {

                if (this.label != 1) {

                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    value.throwOnFailure()
                    // Here the delivered value is used directly, not unwrapped from a Result,
                    // because the outcome is read as a nullable WarehouseDocumentPayload.
                    result = value.value
                }
            } else {

                value.throwOnFailure()

                scope = receiver as CoroutineScope

                repo = viewModel.warehouseDocumentRepository

                // Keeps the scope in receiver across the suspension.
                receiver = scope

                this.label = 1

                result = repo.getDraftPayload(documentId, this)
                if (result == suspended) {
                    return suspended
                }
            }

            // Null means the repository found no draft for documentId; the nullable cast accepts
            // it.
            val payload = result as WarehouseDocumentPayload?

            if (payload == null) {
                // Unlike cases 0 to 3, state is written by plain assignment of a copy of its
                // current value, here with a fixed not-found message string.
                val newState = (state.value as ReceiptState).copy(
                    null, null, null, null,
                    null, null, null, null, null, null,
                    false, "Черновик не найден", false, 12582911
                )
                state.value = newState
            } else {

                // Counterparty and items come from JSON strings in the payload; an exception from
                // either parser is not caught here and leaves invokeSuspend.
                val counterparty = JsonParser.parseCounterparty(payload.counterpartyJson)

                val list = JsonParser.parseItems(payload.itemsJson)

                // draftId is recorded on the view model before the state is replaced.
                viewModel.draftId = payload.id

                val current = state.value as ReceiptState

                val inn = counterparty.inn

                val kpp = counterparty.kpp

                val address = counterparty.address

                // A null inn, kpp or address becomes an empty string in the state; the
                // counterparty name is passed unchanged.
                state.value =
                    current.copy(
                        payload.documentNumber, payload.documentDate,
                        counterparty.name, inn ?: "", kpp ?: "", address ?: "",
                        null, null, null, list,
                        false, null, false, 11788415
                    )
            }

            return Unit
        } else {

            // Final branch: the same draft load as case 4, for a shipment view model.
            val viewModel = argument as DebugShipmentViewModel

            val scope: CoroutineScope

            val repo: WarehouseDocumentRepository

            val result: Any?

            if (this.label != 0) {

                if (this.label != 1) {

                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    value.throwOnFailure()
                    result = value.value
                }
            } else {

                value.throwOnFailure()

                scope = receiver as CoroutineScope

                repo = viewModel.warehouseDocumentRepository

                receiver = scope

                this.label = 1

                result = repo.getDraftPayload(documentId, this)
                if (result == suspended) {
                    return suspended
                }
            }

            val payload = result as WarehouseDocumentPayload?

            if (payload == null) {
                val state = viewModel.state

                // The not-found path again copies the current ShipmentState with a fixed message
                // string and assigns it directly.
                val newState = (state.value as ShipmentState).copy(
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null, null, null,
                    null, null, null,
                    false, false, false, "Черновик не найден", false, false, null,
                    125829119
                )
                state.value = newState
            } else {

                val counterparty = JsonParser.parseCounterparty(payload.counterpartyJson)

                val list = JsonParser.parseItems(payload.itemsJson)

                viewModel.draftId = payload.id

                // Unlike case 4, the mapping into state is left to updateState, which gets a
                // DocumentUiCallback built from the payload, the parsed counterparty and the
                // items.
                viewModel.updateState(
                    DocumentUiCallback(
                        payload,
                        counterparty,
                        list,
                        13
                    )
                )
            }

            return Unit
        }
    }
}
