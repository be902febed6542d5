/*
 * Runs suspending steps for a document screen: reporting a press that may first be delayed,
 * opening a document file in an external app, saving counterparty requisites into view-model
 * state, animating a per-document value, and swapping a stored press for a new one. The methods
 * share no state of their own. Each works on the sink, holder or view model it is given. The press
 * methods send PressEvent values that carry the document id and store them, so a later
 * ReleaseEvent can refer to them.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Toast

import com.seltezo.control.domain.EdmCounterpartyPatch
import com.seltezo.control.domain.EdmDocumentPatch
import com.seltezo.control.utils.ErrorFormatter

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** Битовая маска вида узлов, которые обходятся при поиске предков. */
private const val KEYED_NODE_KIND = 0x40000

class DocumentActionContinuation {

    /**
     * Обходит предков узла; если подходящего предка нет, ищет среди родительских [ViewGroup]
     * ту, что задерживает нажатие дочерних элементов. При необходимости ждёт задержку индикации
     * нажатия, затем отправляет событие нажатия и запоминает его в узле.
     */
    suspend fun awaitParentDelay(node: NodeBase, owner: InteractionSink, documentId: Long) {
        // Set by the visitor when a keyed ancestor with the press-delay key is found. The visitor
        // returns false, so the traversal stops at the first such ancestor.
        var hasScrollableAncestor = false
        val visitor: (KeyedNode) -> Boolean = {
            hasScrollableAncestor = true
            false
        }
        // Ancestors can only be reached from an attached node, so an unattached node is reported
        // before any walking starts.
        if (!node.node.isAttached) {
            NodeChecks.fail("visitAncestors called on an unattached node")
        }
        var current: ModifierNode? = node.node.parent
        var element: LayoutElement? = NodeTraversal.requireLayoutElement(node)
        // Walks layout elements outward. Within each element, it scans nodes from the current one
        // up toward the head of the chain, then moves on to the tail of the parent element.
        traversal@ while (element != null) {
            // Elements whose chain holds no node of this kind are skipped without visiting any of
            // their nodes.
            if (element.nodes.head.aggregateChildKindSet and KEYED_NODE_KIND != 0) {
                while (current != null) {
                    if (current.kindSet and KEYED_NODE_KIND != 0) {
                        var stack: NodeStack? = null
                        var candidate: ModifierNode? = current
                        while (candidate != null) {
                            if (candidate is KeyedNode) {
                                if (candidate.traverseKey === NodeKeys.pressDelayKey && !visitor(candidate)) {
                                    break@traversal
                                }
                            } else if (candidate.kindSet and KEYED_NODE_KIND != 0 && candidate is DelegateHolderNode) {
                                // The matching delegates of a delegating node are searched too.
                                // The first one becomes the next candidate. Once a second one
                                // appears, the pending candidate, that delegate and any later ones
                                // go onto a stack that is checked afterwards.
                                var delegate = candidate.delegate
                                var matched = 0
                                while (delegate != null) {
                                    if (delegate.kindSet and KEYED_NODE_KIND != 0) {
                                        matched++
                                        if (matched == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeStack(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // Единственный подходящий делегат проверяется сразу, без стека.
                                if (matched == 1) continue
                            }
                            // Moves on to the next stacked node once the current candidate and its
                            // delegates have been handled.
                            candidate = NodeTraversal.pop(stack)
                        }
                    }
                    current = current.parent
                }
            }
            element = element.parentElement
            current = element?.nodes?.tail
        }

        // If no keyed ancestor was found, climbs the view parents until a ViewGroup asks to delay
        // its children's pressed state. Reaching a parent that is not a ViewGroup means there is
        // no delay.
        val shouldDelay = hasScrollableAncestor || run {
            var parent: ViewParent? = NodeUtils.viewOf(node).parent
            while (parent is ViewGroup && !parent.shouldDelayChildPressedState()) {
                parent = parent.parent
            }
            parent is ViewGroup
        }
        if (shouldDelay) {
            // The press is reported only after this delay, so if the coroutine is cancelled during
            // the wait, nothing is sent or stored.
            delay(PressTiming.tapIndicationDelay)
        }
        val press = PressEvent(documentId)
        owner.notify(press)
        node.pressInteraction = press
    }

    /**
     * Загружает файл документа и открывает его во внешнем просмотрщике.
     * Если приложения для открытия нет — показывает тост, ничего не падает.
     */
    suspend fun openDocumentFile(context: Context, holder: DocumentFileSource, documentId: Long) {
        // A null fetch result ends the call quietly, with no toast.
        val (file, mimeType) = holder.fetchFile(documentId) ?: return
        try {
            // Any Throwable thrown while opening, not only a missing viewer, leads to the same
            // toast.
            FileBrowserComponents.openFileWithIntent(context, file, mimeType)
        } catch (_: Throwable) {
            Toast.makeText(context, "Нет приложения, чтобы открыть файл", Toast.LENGTH_SHORT).show()
        }
    }

    /** Сохраняет отредактированные реквизиты и обновляет документ в состоянии. */
    suspend fun updateCounterparty(
        viewModel: EdmDocumentViewModel2,
        requisites: EdmRequisitesForm,
        documentId: Long,
        greeting: String,
    ) {
        // The old error is cleared before the request, so a stale message is not shown while
        // loading.
        viewModel.state.update { it.copy(isLoading = true, error = null) }
        // Blank fields become null through takeIf: "" and "  " are sent as null, while "A" is sent
        // as is. requisitesConfirmed is always sent as true.
        val result = viewModel.edmRepository.updateDocument(
            id = documentId,
            patch = EdmDocumentPatch(
                counterparty = EdmCounterpartyPatch(
                    name = requisites.counterpartyName.takeIf { it.isNotBlank() },
                    inn = requisites.counterpartyInn.takeIf { it.isNotBlank() },
                    kpp = requisites.counterpartyKpp.takeIf { it.isNotBlank() },
                    address = requisites.counterpartyAddress.takeIf { it.isNotBlank() },
                    signatory = requisites.counterpartySignatory.takeIf { it.isNotBlank() },
                    signatoryPosition = requisites.counterpartySignatoryPosition.takeIf { it.isNotBlank() },
                    greeting = greeting.takeIf { it.isNotBlank() },
                ),
                amount = requisites.totalAmount.takeIf { it.isNotBlank() },
                deliveryTerms = requisites.deliveryTerms.takeIf { it.isNotBlank() },
                deliveryAddress = requisites.deliveryPlace.takeIf { it.isNotBlank() },
                requisitesConfirmed = true,
            ),
        )
        // On success, the document is replaced and loading ends. On failure, the old document is
        // kept and a user-facing message from ErrorFormatter is stored.
        result
            .onSuccess { updated -> viewModel.state.update { it.copy(document = updated, isLoading = false) } }
            .onFailure { error ->
                viewModel.state.update {
                    it.copy(error = ErrorFormatter.toUserMessage(error), isLoading = false)
                }
            }
    }

    /** Анимирует значение от нуля до величины, рассчитанной для [documentId]. */
    suspend fun animateUnit(
        scope: AnimationTarget,
        animationRunner: DelayedSumRepository,
        documentId: Long,
        progress: AnimationProgress,
    ) {
        val units = animationRunner.unitSize(documentId)
        // Animates from 0 to units. Each emitted value goes to applyStep together with the target
        // and progress, and the second callback argument is ignored.
        AnimationRunner.animateValue(0.0f, units, 0.0f, AnimationSpecs.defaultSpec()) { value, _ ->
            animationRunner.applyStep(scope, progress, value)
        }
    }

    /**
     * Отпускает предыдущее нажатие, если оно было, затем отправляет новое нажатие
     * и запоминает его в [holder].
     */
    suspend fun showSignatureStep(
        owner: InteractionSink?,
        holder: MutableLayoutState,
        documentId: Long,
    ) {
        // Example: with press A stored, ReleaseEvent(A) is sent and the holder is cleared. Then
        // PressEvent(documentId) is sent and stored.
        val previous = holder.value
        if (previous != null) {
            owner?.notify(ReleaseEvent(previous))
            holder.value = null
        }
        val press = PressEvent(documentId)
        // With a null owner nothing is sent, but the holder still records the new press.
        owner?.notify(press)
        holder.value = press
    }
}
