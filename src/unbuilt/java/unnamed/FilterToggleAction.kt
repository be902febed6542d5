package unnamed

import kotlinx.coroutines.flow.update

/** Selects a tender search tab and reloads the results. */
class FilterToggleAction(
    val viewModel: TenderSearchViewModel,
    val tab: Int,
) : () -> Unit {
    override fun invoke() {
        val state = viewModel.uiState
        state.update { it.copy(selectedTab = tab) }
        // Tab 0 turns off favoritesOnly before reloading, and tab 1 turns it on first.
        // Other tabs only change the selection, without reloading.
        if (tab == 0) {
            state.update { it.copy(filter = it.filter.copy(favoritesOnly = false)) }
            viewModel.loadTenders(false)
        }
        if (tab == 1) {
            state.update { it.copy(filter = it.filter.copy(favoritesOnly = true)) }
            viewModel.loadTenders(false)
        }
    }
}
