/*
 * Private suspend helpers on CounterpartyFormViewModel fill the counterparty form from an INN
 * lookup or a scanned barcode. Each result goes to _state: matches update the form, and problems
 * become a user-facing message.
 */
package unnamed

import kotlinx.coroutines.withContext

private suspend fun CounterpartyFormViewModel.fetchInnCounterparty(inn: String) {
    organizations.lookupInn(inn)
        .onSuccess { companyData ->
            updateState { applyInn(companyData) }
            ensureCounterparty(null)
        }
        .onFailure { error ->
            _state.value = _state.value.copy(
                message = error.localizedMessage ?: "Контрагент не найден"
            )
        }
}

/**
 * Looks up the scanned barcode in the catalog of the active organization.
 */
private suspend fun CounterpartyFormViewModel.scanBarcode(barcode: String) {
    val organizationId = activeOrgStore.orgId.value
    // A blank id means no organization is active, so the catalog is never queried.
    if (organizationId.isBlank()) {
        _state.value = _state.value.copy(message = "Выберите организацию для сканирования")
        return
    }
    // Null means the barcode is not in this organization's catalog.
    val product = products.getProductByBarcode(organizationId, barcode)
    if (product != null) {
        onProductPicked(product)
        // Clears any earlier error once the product has been applied.
        _state.value = _state.value.copy(message = null)
    } else {
        // Empties the barcode input and names the missing code in the message.
        _state.value = _state.value.copy(
            barcodeInput = "",
            message = "Товар со штрих-кодом $barcode не найден в каталоге"
        )
    }
}

private suspend fun CounterpartyFormViewModel.lookupInnIfValid(query: String) {
    // Blank queries return at once, so no fetch is started.
    if (query.isBlank()) return
    // Runs on the search's own dispatcher
    withContext(innSearch.dispatcher) { innSearch.fetch(query) }
}
