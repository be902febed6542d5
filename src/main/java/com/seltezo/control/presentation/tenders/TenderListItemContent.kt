/*
 * Draws one tender row by looking up the tender by index and handing it to a TenderCard with a
 * favorite action bound to that tender.
 */
package com.seltezo.control.presentation.tenders

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.seltezo.control.domain.Tender

internal class TenderListItemContent(
    private val items: List<Tender>,
    private val vm: TendersViewModel,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        i: Int,
    ) {
        val tender = items[i]
        // Keyed on both vm and tender, so the same action instance survives recompositions and is
        // rebuilt only when either one changes.
        val action =
            remember(vm, tender) {
                TenderFavoriteAction(vm, tender)
            }
        TenderCard(
            tender = tender,
            onAction = action,
        )
    }
}
