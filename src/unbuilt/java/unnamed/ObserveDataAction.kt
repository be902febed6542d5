/*
 * Feeds organization, org id and product data into the view model through a one-off organization
 * load and two flows collected into FormStateCollector with argument 0 or 1.
 */
package unnamed

class ObserveDataAction(
    private val viewModel: InvoiceFormViewModel
) {
    public suspend fun loadOrganizations() {
        val layoutState = viewModel.uiState
        // Retries compareAndSet with the latest value so only organizations is replaced; a failed
        // result leaves uiState untouched.
        viewModel.organizationRepository.getOrganizations()
            .onSuccess { organizations ->
                do {
                    val value = layoutState.value
                } while (!layoutState.compareAndSet(value, value.copy(organizations = organizations)))
            }
    }

    public suspend fun observeOrgId() {
        viewModel.activeOrgStore.getOrgId()
            .collect(FormStateCollector(viewModel, 0))
    }

    public suspend fun observeProducts() {
        viewModel.productRepository.observeProducts()
            .collect(FormStateCollector(viewModel, 1))
    }
}
