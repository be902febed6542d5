/*
 * Renders one saved search template from an untyped list as a clickable outlined card with its
 * name, its query text and a close button. The item at index i is cast to SearchTemplate, so the
 * list must hold only templates. Clicking the card calls vm.applyTemplate with the template, and
 * the close button calls vm.deleteTemplate with its id.
 */
package com.seltezo.control.presentation.tenders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltezo.control.domain.SearchTemplate
import com.seltezo.control.ui.theme.SapphireBlue as sapphireBlue

class TemplatesItemContent(
    private val items: List<*>,
    private val vm: TendersViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // This cast is unchecked, so any other item type throws here during composition, as does
        // an index outside items.
        val template = items[i] as SearchTemplate
        OutlinedCard(
            modifier = Modifier.fillMaxWidth().clickable { vm.applyTemplate(template) },
            shape = RoundedCornerShape(12.dp)
        ) {
            Row(
                modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            ) {
                Icon(Icons.Default.Bookmark, null, tint = sapphireBlue)
                Spacer(Modifier.width(16.dp))
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = androidx.compose.ui.Alignment.Start
                ) {
                    Text(template.name, fontWeight = FontWeight.Bold)
                    val query = template.filter.query
                    // A blank query (empty or whitespace only) shows a fixed placeholder label
                    // instead of an empty gray line.
                    Text(if (query.isBlank()) "Все тендеры" else query, color = Color.Gray, style = MaterialTheme.typography.labelSmall)
                }
                // Deletion passes only the template id, not the template object.
                IconButton(onClick = { vm.deleteTemplate(template.id) }) { Icon(Icons.Default.Close, null, tint = Color.Gray) }
            }
        }
    }
}
