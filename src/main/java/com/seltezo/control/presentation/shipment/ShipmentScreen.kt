/*
 * Builds the goods-shipment screen on top of the shared document scaffold, with prices hidden. It
 * collects the view model's state and, when given a positive draft id, loads that draft. It wires
 * nearly every view-model action into the scaffold. When the state asks for it, it overlays a
 * dialog asking the user to confirm a shipment that would take stock below zero.
 */
package com.seltezo.control.presentation.shipment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.seltezo.control.presentation.common.DocumentScaffold

@Composable
fun ShipmentScreen(
    onClose: () -> Unit,
    draftId: Long = 0L,
    onWarehouseClick: () -> Unit = {},
    readOnly: Boolean = false,
    onOpenPayment: () -> Unit = {},
    hasProAccess: Boolean = false,
    vm: ShipmentViewModel = hiltViewModel()
) {
    val state by vm.state.collectAsState()
    
    // Keyed on draftId, so the load reruns only when the id changes; the default 0 (or any
    // non-positive id) skips loading and leaves the current state.
    LaunchedEffect(draftId) {
        if (draftId > 0) {
            vm.loadDraft(draftId)
        }
    }

    // Arguments up to clearSuggestions are positional and must follow the scaffold's parameter
    // order; swapping two callbacks of the same type would still compile but wire the wrong
    // action.
    DocumentScaffold(
        "Отгрузка товара",
        state,
        onClose,
        vm::setManualMode,
        vm::setSelectedOrganization,
        vm::processDocument,
        vm::addItem,
        vm::removeItem,
        vm::clearItems,
        vm::updateItem,
        { vm.submitShipment(onClose) },
        vm::saveDraft,
        { vm.exportPdf(it) },
        vm::onItemNameChange,
        vm::onCounterpartyNameChange,
        vm::onCounterpartySuggestionClick,
        vm::onSuggestionClick,
        vm::onBarcodeScanned,
        { vm.update(it) },
        vm::showAllProducts,
        vm::showAllCounterparties,
        vm::fillCounterpartyByInn,
        vm::clearSuggestions,
        showPrices = false,
        isDocumentMode = !readOnly,
        warehouseName = "Склад отгрузки",
        onWarehouseClick = onWarehouseClick,
        hasProAccess = hasProAccess,
        onOpenPayment = onOpenPayment
    )
    
    // The dialog stays while showNegativeConfirmation is set; both dismissing and Cancel call
    // cancelNegativeShipment, while confirming passes onClose so the view model can close the
    // screen afterwards.
    if (state.showNegativeConfirmation) {
        AlertDialog(
            onDismissRequest = vm::cancelNegativeShipment,
            confirmButton = {
                Button(onClick = { vm.confirmNegativeShipment(onClose) }) {
                    Text("Да, отгрузить")
                }
            },
            dismissButton = {
                TextButton(onClick = vm::cancelNegativeShipment) {
                    Text("Отмена")
                }
            },
            title = { Text("Недостаточно остатков") },
            text = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(text = "Для следующих товаров недостаточно остатков на складе:")
                    // One bold bullet per entry in itemsToShipInNegative, in list order; an empty
                    // list shows only the surrounding text.
                    state.itemsToShipInNegative.forEach { name ->
                        Text(
                            text = "• $name",
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(text = "Вы уверены, что хотите отгрузить их в минус?")
                }
            }
        )
    }
}
