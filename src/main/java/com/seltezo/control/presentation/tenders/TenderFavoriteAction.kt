/*
 * No-argument callback that calls vm.toggleFavorite with the tender it was built with.
 */
package com.seltezo.control.presentation.tenders

import com.seltezo.control.domain.Tender

internal class TenderFavoriteAction(
    private val vm: TendersViewModel,
    private val tender: Tender,
) : () -> Unit {
    override fun invoke() {
        vm.toggleFavorite(tender)
    }
}
