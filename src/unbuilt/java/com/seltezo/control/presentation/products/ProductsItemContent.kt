/*
 * Draws one row of the warehouse product list. It takes the item at the given index and draws
 * either a WarehouseProductCard for a Single or a ReceiptBatchCard for a ReceiptBatch. Each branch
 * caches its "has document" flag and every card callback in composition slots, and rebuilds a
 * cached value only when one of its keys changes. The callbacks receive the view model, the
 * document picker and the shared MutableState holders, so the cards change screen state through
 * those holders. Calls must keep a fixed order: open the outer group, open a branch group, run the
 * remember steps in sequence, draw the card, then close both groups.
 */
package com.seltezo.control.presentation.products

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.seltezo.control.domain.Product
import kotlin.NoWhenBranchMatchedException
import kotlin.collections.first
import kotlin.text.isNotBlank

/**
 * The lazy list must pass indexes into this same items list, because invoke reads items[index]
 * directly. The three MutableState holders are shared with the screen and handed on to the
 * callbacks.
 */
internal class ProductsItemContent(
    private val items: List<WarehouseListItem>,
    private val vm: ProductsViewModel,
    private val documentPicker: ManagedActivityResultLauncher<String, @JvmSuppressWildcards Uri?>,
    private val stateDelegate: State<ProductsScreenState>,
    private val selectedProductDelegate: MutableState<Product?>,
    private val pendingDocumentProductIdDelegate: MutableState<String?>,
    private val selectedImageUrlDelegate: MutableState<String?>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * Runs once for each composed index, with the item scope, the index, the composer and the
     * caller's change flags.
     */
    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
        composer: Composer,
        `$changed`: Int,
    ) {
        sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma")
        // dirty starts from the caller's flags and gains a changed (0x4) or unchanged (0x2) marker
        // for the scope, but only when the caller left those bits empty.
        var dirty = `$changed`
        if ((`$changed` and 0x6) == 0) {
            dirty = dirty or (if (composer.changed(`$this$items`)) 0x4 else 0x2)
        }
        // The same check for the index: 0x20 means it changed, 0x10 means it did not.
        if ((`$changed` and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 0x20 else 0x10)
        }
        // Skipping needs the masked flags to equal exactly 0x92 and the composer to be in skipping
        // mode. For example, with $changed 0 and neither argument changed, dirty is 0x12, the test
        // fails, and the row still recomposes.
        if ((dirty and 0x93) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Trace events run only while tracing is active; traceEventEnd in the trailing also block
        // closes this one.
        if (isTraceInProgress()) {
            traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
        }
        // An index outside items throws here, before any group is opened.
        val item = items[index]
        // The outer group is closed in the also block after whichever branch ran.
        composer.startReplaceGroup(910929305)
        sourceInformation(composer, "C:ProductsScreen.kt#w0ecuf")
        return when (item) {
            is WarehouseListItem.Single -> {
                // Each branch opens its own group with a distinct key. This keeps the Single slot
                // layout apart from the ReceiptBatch layout, so an index that changes type does
                // not read the other branch's cached values.
                composer.startReplaceGroup(910905465)
                sourceInformation(composer, "180@8379L170,187@8858L38,188@8952L438,196@9443L42,197@9534L38,198@9625L25,183@8582L1102")
                // Reading the state value here subscribes the row to it, so a new
                // documentCacheVersion recomposes the row.
                val documentCacheVersionForUi = stateDelegate.value.documentCacheVersion
                // The flag is cached against the cache version and the product id. Bumping the
                // version, say from 3 to 4, runs hasAttachedDocument again even when the product
                // is unchanged.
                val hasDoc = run {
                    val single = item
                    val key1 = single.product.id
                    sourceInformationMarkerStart(composer, 1969047144, "CC(remember):ProductsScreen.kt#9igjgp")
                    // The non-short-circuit or makes sure both changed calls always run; each call
                    // consumes its own slot, and skipping one would shift every later slot.
                    val invalid = composer.changed(documentCacheVersionForUi) or composer.changed(key1)
                    // rememberedValue returns the next slot untyped, which is why the results are
                    // cast. Composer.Empty marks a slot that has not been filled yet, as on the
                    // first composition.
                    val it = composer.rememberedValue()
                    if (invalid || it === Composer.Empty) {
                        val it_1 = vm.hasAttachedDocument(single.product)
                        composer.updateRememberedValue(it_1)
                        it_1
                    } else {
                        it
                    } as Boolean
                }.also {
                    sourceInformationMarkerEnd(composer)
                }
                val product = item.product
                val vatRegistered = stateDelegate.value.summary.vatRegistered
                sourceInformationMarkerStart(composer, 1969062340, "CC(remember):ProductsScreen.kt#9igjgp")
                // The select callback depends only on the item; the state holder comes from a
                // constructor field and is not a key.
                val invalid_0 = composer.changed(item)
                val it_2 = composer.rememberedValue()
                val tmp3_rcvr = if (invalid_0 || it_2 === Composer.Empty) {
                    val value = SelectSingleProduct(item, selectedProductDelegate)
                    composer.updateRememberedValue(value)
                    value
                } else {
                    it_2
                } as Function0<Unit>
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 1969065748, "CC(remember):ProductsScreen.kt#9igjgp")
                // This callback is rebuilt when hasDoc flips, so it always holds the current
                // document flag. vm and documentPicker are compared by instance, item by equality.
                val invalid_1 = composer.changed(hasDoc) or composer.changedInstance(vm) or composer.changed(item) or composer.changedInstance(documentPicker)
                val it_3 = composer.rememberedValue()
                val tmp4_rcvr = if (invalid_1 || it_3 === Composer.Empty) {
                    val value_0 = AttachDocumentAction(hasDoc, vm, item, documentPicker, pendingDocumentProductIdDelegate)
                    composer.updateRememberedValue(value_0)
                    value_0
                } else {
                    it_3
                } as Function0<Unit>
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 1969081064, "CC(remember):ProductsScreen.kt#9igjgp")
                // The lock toggle is rebuilt when the view model instance or the item changes.
                val invalid_2 = composer.changedInstance(vm) or composer.changed(item)
                val it_4 = composer.rememberedValue()
                val tmp5_rcvr = if (invalid_2 || it_4 === Composer.Empty) {
                    val value_1 = SingleLockToggle(vm, item)
                    composer.updateRememberedValue(value_1)
                    value_1
                } else {
                    it_4
                } as Function1<Boolean, Unit>
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 1969083972, "CC(remember):ProductsScreen.kt#9igjgp")
                // The edit callback is a DeleteSingleProduct, keyed the same way as the lock
                // toggle.
                val invalid_3 = composer.changedInstance(vm) or composer.changed(item)
                val it_5 = composer.rememberedValue()
                val tmp6_rcvr = if (invalid_3 || it_5 === Composer.Empty) {
                    val value_2 = DeleteSingleProduct(vm, item)
                    composer.updateRememberedValue(value_2)
                    value_2
                } else {
                    it_5
                } as Function0<Unit>
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 1969086871, "CC(remember):ProductsScreen.kt#9igjgp")
                // This callback has no keys, so it is created once when the slot is first filled
                // and reused after that.
                val it_6 = composer.rememberedValue()
                val tmp7_rcvr = if (it_6 === Composer.Empty) {
                    val value_3 = ClearImageUrl(selectedImageUrlDelegate)
                    composer.updateRememberedValue(value_3)
                    value_3
                } else {
                    it_6
                } as Function1<String?, Unit>
                sourceInformationMarkerEnd(composer)
                // The card receives the cached flag and callbacks; isSelected is always false
                // here.
                WarehouseProductCard(
                    product = product,
                    vatRegistered = vatRegistered,
                    isSelected = false,
                    hasAttachedDocument = hasDoc,
                    onSelect = tmp3_rcvr,
                    onAttachDocument = tmp4_rcvr,
                    onToggleLock = tmp5_rcvr,
                    onEdit = tmp6_rcvr,
                    onImageTap = tmp7_rcvr,
                    `$composer` = composer,
                    `$changed` = 100663296,
                    4,
                )
                composer.endReplaceGroup()
            }

            is WarehouseListItem.ReceiptBatch -> {
                composer.startReplaceGroup(912398828)
                sourceInformation(composer, "202@9837L375,212@10524L24,213@10609L126,216@10796L839,229@11693L131,232@11878L44,233@11985L552,242@12590L39,243@12678L24,244@12755L25,208@10245L2569")
                // Reading the state value subscribes the batch row as well, so a new cache version
                // recomposes it.
                val documentCacheVersionForUi_0 = stateDelegate.value.documentCacheVersion
                // A batch counts as documented if its owner product has one or it carries its own source file
                val hasDoc_0 = run {
                    val batch = item
                    // The cache key is the batch id, not a product id.
                    val key1_0 = batch.batchId
                    sourceInformationMarkerStart(composer, 1969094005, "CC(remember):ProductsScreen.kt#9igjgp")
                    val invalid_4 = composer.changed(documentCacheVersionForUi_0) or composer.changed(key1_0)
                    val it_7 = composer.rememberedValue()
                    if (invalid_4 || it_7 === Composer.Empty) {
                        // first() throws if the batch has no products. The path is checked only
                        // when the view model reports no document, and a null or blank path counts
                        // as none.
                        val it_8 = vm.hasAttachedDocument(batch.products.first(), batch.documentOwnerProductId) || batch.sourceDocumentPath?.isNotBlank() == true
                        composer.updateRememberedValue(it_8)
                        it_8
                    } else {
                        it_7
                    } as Boolean
                }.also {
                    sourceInformationMarkerEnd(composer)
                }
                val batch_0 = item
                val vatRegistered_0 = stateDelegate.value.summary.vatRegistered
                sourceInformationMarkerStart(composer, 1969115638, "CC(remember):ProductsScreen.kt#9igjgp")
                // Both selection callbacks have no keys and depend only on the shared
                // selectedProduct holder, so they are created once.
                val it_9 = composer.rememberedValue()
                val tmp16_rcvr = if (it_9 === Composer.Empty) {
                    val value_4 = SelectBatchProduct(selectedProductDelegate)
                    composer.updateRememberedValue(value_4)
                    value_4
                } else {
                    it_9
                } as Function1<Product, Unit>
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 1969118460, "CC(remember):ProductsScreen.kt#9igjgp")
                val it_10 = composer.rememberedValue()
                val tmp17_rcvr = if (it_10 === Composer.Empty) {
                    val value_5 = ClearBatchSelection(selectedProductDelegate)
                    composer.updateRememberedValue(value_5)
                    value_5
                } else {
                    it_10
                } as Function1<Product, Unit>
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 1969125157, "CC(remember):ProductsScreen.kt#9igjgp")
                // The batch attach callback is rebuilt when the item, the view model or the picker
                // changes; unlike the Single branch, it does not depend on the document flag.
                val invalid_5 = composer.changed(item) or composer.changedInstance(vm) or composer.changedInstance(documentPicker)
                val it_11 = composer.rememberedValue()
                val tmp18_rcvr = if (invalid_5 || it_11 === Composer.Empty) {
                    val value_6 = AttachBatchDocument(item, vm, documentPicker, pendingDocumentProductIdDelegate)
                    composer.updateRememberedValue(value_6)
                    value_6
                } else {
                    it_11
                } as Function0<Unit>
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 1969153153, "CC(remember):ProductsScreen.kt#9igjgp")
                // The shown LockBatchToggle casts the item back to ReceiptBatch, which holds in
                // this branch.
                val invalid_6 = composer.changedInstance(vm) or composer.changed(item)
                val it_12 = composer.rememberedValue()
                val tmp19_rcvr = if (invalid_6 || it_12 === Composer.Empty) {
                    val value_7 = LockBatchToggle(vm, item)
                    composer.updateRememberedValue(value_7)
                    value_7
                } else {
                    it_12
                } as Function1<Boolean, Unit>
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 1969158986, "CC(remember):ProductsScreen.kt#9igjgp")
                // The delete request is keyed on the view model and the item, so a changed batch
                // gets a fresh callback.
                val invalid_7 = composer.changedInstance(vm) or composer.changed(item)
                val it_13 = composer.rememberedValue()
                val tmp20_rcvr = if (invalid_7 || it_13 === Composer.Empty) {
                    val value_8 = DeleteBatchRequest(vm, item)
                    composer.updateRememberedValue(value_8)
                    value_8
                } else {
                    it_13
                } as Function0<Unit>
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 1969162918, "CC(remember):ProductsScreen.kt#9igjgp")
                // This callback uses the same keys as the batch attach callback above and also
                // receives the pending-document holder.
                val invalid_8 = composer.changed(item) or composer.changedInstance(vm) or composer.changedInstance(documentPicker)
                val it_14 = composer.rememberedValue()
                val tmp21_rcvr = if (invalid_8 || it_14 === Composer.Empty) {
                    val value_9 = BatchDocumentCallback(item, vm, documentPicker, pendingDocumentProductIdDelegate)
                    composer.updateRememberedValue(value_9)
                    value_9
                } else {
                    it_14
                } as Function1<Boolean, Unit>
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 1969181765, "CC(remember):ProductsScreen.kt#9igjgp")
                // These two callbacks take only the view model, so they are rebuilt only when its
                // instance changes.
                val invalid_9 = composer.changedInstance(vm)
                val it_15 = composer.rememberedValue()
                val tmp22_rcvr = if (invalid_9 || it_15 === Composer.Empty) {
                    val value_10 = BatchCallbackFn(vm)
                    composer.updateRememberedValue(value_10)
                    value_10
                } else {
                    it_15
                } as Function2<Boolean, Boolean, Unit>
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 1969184566, "CC(remember):ProductsScreen.kt#9igjgp")
                val invalid_10 = composer.changedInstance(vm)
                val it_16 = composer.rememberedValue()
                val tmp23_rcvr = if (invalid_10 || it_16 === Composer.Empty) {
                    val value_11 = ConfirmBatchCallback(vm)
                    composer.updateRememberedValue(value_11)
                    value_11
                } else {
                    it_16
                } as Function1<Boolean, Unit>
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 1969187031, "CC(remember):ProductsScreen.kt#9igjgp")
                // Created once with no keys, like the image callback in the Single branch.
                val it_17 = composer.rememberedValue()
                val tmp24_rcvr = if (it_17 === Composer.Empty) {
                    val value_12 = ClearBatchImageUrl(selectedImageUrlDelegate)
                    composer.updateRememberedValue(value_12)
                    value_12
                } else {
                    it_17
                } as Function1<String?, Unit>
                sourceInformationMarkerEnd(composer)
                // The batch card takes ten callbacks, all taken from the slots filled above in
                // this fixed order.
                ReceiptBatchCard(
                    batch = batch_0,
                    vatRegistered = vatRegistered_0,
                    hasAttachedDocument = hasDoc_0,
                    onEditProduct = tmp16_rcvr,
                    onClearSelected = tmp17_rcvr,
                    onAttachDocument = tmp18_rcvr,
                    onToggleLock = tmp19_rcvr,
                    onDeleteBatch = tmp20_rcvr,
                    onAttachDocumentToProduct = tmp21_rcvr,
                    onBatchDocumentCallback = tmp22_rcvr,
                    onConfirmBatch = tmp23_rcvr,
                    onImageTap = tmp24_rcvr,
                    `$composer` = composer,
                    `$changed` = 27648,
                    `$changed1` = 0x30,
                )
                composer.endReplaceGroup()
            }

            else -> {
                // Any other WarehouseListItem subtype opens and closes an empty group, then
                // throws.
                composer.startReplaceGroup(1969047466)
                composer.endReplaceGroup()
                throw NoWhenBranchMatchedException()
            }
        }.also {
            // Runs after either card branch: it closes the outer group and the trace event opened
            // before the when.
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
