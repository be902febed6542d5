/*
 * Provides two Compose pieces for choosing a counterparty: an inline name field that shows a
 * suggestion popup beneath itself, and the body of a sheet that searches a full list. The field
 * keeps no state of its own: the caller owns the typed name and the suggestion list, and receives
 * keystrokes through onNameChange and picks through onSuggestionClick. A private position provider
 * pins the popup's top-left corner to the bottom-left of the field. The sheet keeps its search
 * query locally, filters the given list by name, INN or KPP, and returns the chosen item through
 * onSelect.
 */
package com.seltezo.control.presentation.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import com.seltezo.control.domain.Counterparty

/**
 * Переиспользуемое поле поиска/выбора контрагента.
 *
 * Поведение:
 * - Поле ввода имени; при непустом списке [suggestions] выпадает
 *   список подсказок.
 * - Иконка справа вызывает [onOpenPicker] для открытия полного
 *   списка контрагентов с поиском.
 */
@Composable
fun CounterpartyPickerField(
    name: String,
    onNameChange: (String) -> Unit,
    suggestions: List<Counterparty>,
    onSuggestionClick: (Counterparty) -> Unit,
    onOpenPicker: () -> Unit,
    label: String = "Контрагент",
    modifier: Modifier = Modifier,
    supportingText: String? = null
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // This Box is the popup's anchor, so its bounds are what BelowAnchorPositionProvider
        // receives as anchorBounds.
        Box(Modifier.fillMaxWidth()) {
            OutlinedTextField(
                value = name,
                onValueChange = onNameChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(label) },
                trailingIcon = {
                    IconButton(onClick = onOpenPicker) {
                        // The icon only calls onOpenPicker and does not change the name or the
                        // suggestions.
                        Icon(
                            Icons.Filled.Business,
                            contentDescription = "Выбрать из справочника контрагентов"
                        )
                    }
                },
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )
            // Поп-ап с подсказками
            if (suggestions.isNotEmpty()) {
                // No dismiss callback is passed, so the popup stays until the caller passes an
                // empty suggestions list. If onSuggestionClick does not clear the list, the popup
                // remains open after a pick.
                Popup(popupPositionProvider = BelowAnchorPositionProvider) {
                    // heightIn caps the popup at 220dp, and longer lists scroll inside the Column
                    // below.
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 220.dp),
                        shape = MaterialTheme.shapes.medium,
                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
                        shadowElevation = 8.dp
                    ) {
                        // A plain scrolling Column composes every suggestion at once, unlike the
                        // LazyColumn in the sheet, so this suits short lists.
                        Column(
                            modifier = Modifier.verticalScroll(rememberScrollState())
                        ) {
                            suggestions.forEach { cp ->
                                DropdownMenuItem(
                                    text = {
                                        Column {
                                            VerifiedOrgName(
                                                cp.name,
                                                cp.verified,
                                                style = MaterialTheme.typography.bodyMedium
                                            )
                                            // Null parts are dropped before joining. For example,
                                            // inn "123" and kpp "456" give "ИНН 123 • КПП 456",
                                            // inn alone gives "ИНН 123", and both null give an
                                            // empty string, which hides the line.
                                            val details = listOfNotNull(
                                                cp.inn?.let { "ИНН $it" },
                                                cp.kpp?.let { "КПП $it" }
                                            ).joinToString(" • ")
                                            if (details.isNotBlank()) {
                                                Text(
                                                    details,
                                                    style = MaterialTheme.typography.labelSmall,
                                                    color = Color.Gray
                                                )
                                            }
                                        }
                                    },
                                    onClick = { onSuggestionClick(cp) }
                                )
                            }
                        }
                    }
                }
            }
        }
        // The hint is shown only when it is non-null and has at least one non-space character.
        if (!supportingText.isNullOrBlank()) {
            Text(
                supportingText,
                style = MaterialTheme.typography.bodySmall,
                color = Color.Gray
            )
        }
    }
}

/**
 * The popup is placed directly under the anchor's left edge in window coordinates. Window size,
 * popup size and layout direction are ignored, so the popup is not shifted or flipped near screen
 * edges or in right-to-left layouts.
 */
private object BelowAnchorPositionProvider : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset = IntOffset(anchorBounds.left, anchorBounds.bottom)
}

/**
 * Содержимое bottom-sheet со списком контрагентов и поиском.
 */
@Composable
fun CounterpartyPickerSheet(
    counterparties: List<Counterparty>,
    isLoading: Boolean,
    onSelect: (Counterparty) -> Unit,
    onDismiss: () -> Unit
) {
    // The query lives only while the sheet is in composition, so a newly shown sheet starts with
    // an empty search.
    var query by remember { mutableStateOf("") }
    // The filter reruns only when the list or the query changes. The name match ignores case,
    // while INN and KPP use plain substring matching, and a null INN or KPP never matches. A query
    // of spaces only shows the whole list, but other queries are not trimmed, so " abc" needs the
    // leading space in the name.
    val filtered = remember(counterparties, query) {
        if (query.isBlank()) counterparties
        else counterparties.filter { cp ->
            cp.name.contains(query, ignoreCase = true) ||
            (cp.inn?.contains(query) == true) ||
            (cp.kpp?.contains(query) == true)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .navigationBarsPadding()
    ) {
        Text(
            "Выбор контрагента",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(8.dp))
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("Поиск по названию, ИНН, КПП") },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            singleLine = true
        )
        Spacer(Modifier.height(8.dp))
        // The branch order matters: loading wins even when a list is already present, and the
        // empty-state message is shown only after loading ends.
        when {
            isLoading -> {
                Box(Modifier.fillMaxWidth().height(120.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            filtered.isEmpty() -> {
                Box(Modifier.fillMaxWidth().height(120.dp), contentAlignment = Alignment.Center) {
                    // An empty source list gets a hint about where to add counterparties, while a
                    // search with no matches gets a short "nothing found".
                    Text(
                        if (counterparties.isEmpty()) "Нет контрагентов. " +
                            "Добавьте в разделе «Организации»."
                        else "Ничего не найдено",
                        color = Color.Gray
                    )
                }
            }
            else -> {
                LazyColumn(
                    modifier = Modifier.heightIn(max = 360.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // LazyColumn requires keys to be unique within the list, so these four fields
                    // together must tell every counterparty apart. A null INN contributes an empty
                    // segment, giving keys like "5_2__Name".
                    items(filtered, key = { cp ->
                        // Ключ — комбинация идентифицирующих полей.
                        "${cp.id}_${cp.organizationId}_${cp.inn ?: ""}_${cp.name}"
                    }) { cp ->
                        ElevatedCard(
                            onClick = { onSelect(cp) },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Column(Modifier.padding(12.dp)) {
                                VerifiedOrgName(
                                    cp.name,
                                    cp.verified,
                                    style = MaterialTheme.typography.bodyLarge
                                )
                                // The address is cut to its first 40 characters with no ellipsis
                                // and joined after INN and KPP. For example, inn "123", kpp null
                                // and a long address give "ИНН 123 • " followed by 40 address
                                // characters.
                                val details = listOfNotNull(
                                    cp.inn?.let { "ИНН $it" },
                                    cp.kpp?.let { "КПП $it" },
                                    cp.address?.take(40)
                                ).joinToString(" • ")
                                if (details.isNotBlank()) {
                                    Text(
                                        details,
                                        style = MaterialTheme.typography.bodySmall,
                                        color = Color.Gray
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        // Cancel only calls onDismiss, and this code does not clear the query.
        TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
            Text("Отмена")
        }
        Spacer(Modifier.height(8.dp))
    }
}
