/*
 * Acts as a no-argument callback that rebuilds the receipt item from the current text fields each
 * time it is invoked and hands the copy to onUpdate.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.seltezo.control.domain.ReceiptItem

/**
 * Собирает строку чека из введённых значений и передаёт её в [onUpdate].
 * Пустые или нечисловые значения считаются нулём.
 */
class ReceiptItemUpdater(
    private val onUpdate: (ReceiptItem) -> Unit,
    private val item: ReceiptItem,
    private val qtyText: MutableState<String>,
    private val priceText: MutableState<String>,
    private val discountText: MutableState<String>,
    private val nameText: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // A comma is read as a decimal point, so "2,5" becomes 2.5.
        val qty = qtyText.value.replace(",", ".").toFloatOrNull() ?: 0f
        val price = priceText.value.replace(",", ".").toFloatOrNull() ?: 0f
        val discount = discountText.value.replace(",", ".").toFloatOrNull() ?: 0f
        // Total is qty times price, without the discount; for example, 2.5 and 4 give 10.
        onUpdate(
            item.copy(
                name = nameText.value,
                qty = qty,
                price = price,
                total = qty * price,
                discount = discount,
            ))
    }
}
