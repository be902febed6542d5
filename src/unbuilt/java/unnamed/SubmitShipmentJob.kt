/*
 * Sends a shipment built from DebugShipmentViewModel's state and moves that state through
 * submitting to success or error. prepareOrganization runs before the repository submit. On
 * success a refresh is started, the form is cleared and onSuccess is called.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Submits the shipment built from the current [DebugShipmentViewModel] state and reports the result in that state.
 */
internal suspend fun submitShipmentJob(
    viewModel: DebugShipmentViewModel,
    isDraft: Boolean,
    onSuccess: () -> Unit
) {
    val state = viewModel.state.value
    viewModel.state.value = state.copy(isSubmitting = true, error = null, success = false)
    // With no selected organization the submit stops after resetting isSubmitting, leaving error
    // null and success false.
    val orgId =
        state.selectedOrganizationId ?: run {
            viewModel.state.value = viewModel.state.value.copy(isSubmitting = false)
            return
        }

    // Blank fields become null, except the name, which takes a fixed default, and the document
    // number and date, which become empty strings; item totals are summed as Double, so 1.5 and
    // 2.25 give 3.75.
    val shipment =
        com.seltezo.control.domain.StockShipment(
            id = orgId,
            counterparty =
                com.seltezo.control.domain.Counterparty(
                    name =
                        state.counterpartyName.takeIf { it.isNotBlank() } ?: "Получатель",
                    inn = state.counterpartyInn.takeIf { it.isNotBlank() },
                    kpp = state.counterpartyKpp.takeIf { it.isNotBlank() },
                    address =
                        state.counterpartyAddress.takeIf { it.isNotBlank() }
                ),
            documentNumber =
                state.documentNumber.takeIf { it.isNotBlank() } ?: "",
            documentDate =
                state.documentDate.takeIf { it.isNotBlank() } ?: "",
            totalAmount = state.items.sumOf { it.total.toDouble() }.toFloat(),
            items = state.items,
            isDraft = isDraft
        )

    viewModel.prepareOrganization(orgId, null)

    val resultWithIds =
            viewModel.stockRepository.submitShipment(shipment, isDraft)

    if (resultWithIds.isSuccess) {
        // The refresh is launched rather than awaited, so the form is cleared and onSuccess runs
        // without waiting for it.
        viewModel.viewModelScope.launch {
            viewModel.refreshAfterSubmit()
        }
        viewModel.state.value = viewModel.state.value.copy(
                documentNumber = "",
                documentDate = "",
                counterpartyName = "",
                counterpartyInn = "",
                counterpartyKpp = "",
                counterpartyAddress = "",
                counterpartyPhone = "",
                counterpartyEmail = "",
                manualSearchQuery = "",
                items = emptyList(),
                isSubmitting = false,
                error = null,
                success = true,
                manualSearchResults = emptyList()
        )
        onSuccess()
    } else {
        // Shows the exception's localizedMessage, or a fixed fallback text when there is none; the
        // entered form is kept for another try.
        viewModel.state.value = viewModel.state.value.copy(
                error = resultWithIds.exceptionOrNull()?.localizedMessage ?: "Ошибка отправки",
                isSubmitting = false,
                success = false
        )
    }
}
