/*
 * Shows a dialog for editing one receipt line and turns its text fields back into a new
 * ReceiptItem. Name, barcode, quantity, price and VAT rate are each kept as text in remembered
 * state and are parsed only when save runs. Save also recomputes total and passes item.copy to
 * onSave. VAT is offered only when organization.appliesReceiptVat() is true; otherwise the rate is
 * forced to 0 and a fixed label is shown. The state is remembered without keys, so passing a
 * different item to a dialog that is already showing does not reset the fields.
 */
package com.seltezo.control.presentation.receipt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.ReceiptItem
import kotlin.ranges.coerceAtLeast

/**
 * Диалог редактирования строки чека.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditItemDialog(
    item: ReceiptItem,
    organization: Organization? = null,
    onDismiss: () -> Unit,
    onSave: (ReceiptItem) -> Unit,
) {
    // This is false when organization is null, so with no organization the item is always saved
    // with VAT 0.
    val appliesVat = organization?.appliesReceiptVat() == true
    var name by remember { mutableStateOf(item.name) }
    // A null barcode is shown as an empty field.
    var barcode by remember { mutableStateOf(item.barcode ?: "") }
    // Quantity and price are held as text so that partial input such as "1," can be typed; they
    // are parsed only in save.
    var quantityText by remember { mutableStateOf(item.quantity.toString()) }
    var priceText by remember { mutableStateOf(item.price.toString()) }
    var vatExpanded by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // When VAT applies, a whole stored rate such as 20.0 is shown as "20", while 12.5 stays
    // "12.5". Without VAT the text starts at "0" whatever rate the item holds.
    var vatPercentText by remember {
        mutableStateOf(
            if (appliesVat) item.vatRate.toString().removeSuffix(".0")
            else "0",
        )
    }
    // The preset list depends only on appliesVat; with VAT disabled it holds just 0.
    val vatPresets = remember(appliesVat) {
        if (appliesVat) listOf(0f, 10f, 20f, 22f) else listOf(0f)
    }

    // A comma is accepted as the decimal separator, and unparsable text becomes 0. For example,
    // qty "2", price "10,5" and VAT "20" give net 21 and total about 25.2, so price is treated as
    // the amount before VAT. Barcode keeps only its digits, and becomes null if no digits remain.
    val save: () -> Unit = {
        val qty = quantityText.replace(",", ".").toFloatOrNull() ?: 0f
        val price = priceText.replace(",", ".").toFloatOrNull() ?: 0f
        val vatRate = if (appliesVat) {
            // A negative rate is clamped to 0, and unparsable text also gives 0.
            vatPercentText.replace(",", ".").toFloatOrNull()?.coerceAtLeast(0f) ?: 0f
        } else {
            0f
        }
        val net = qty * price
        val total = if (vatRate > 0f) net * (1 + vatRate / 100f) else net
        onSave(
            item.copy(
                name = name,
                barcode = barcode.filter { it.isDigit() }.ifBlank { null },
                quantity = qty,
                price = price,
                total = total,
                vatRate = vatRate,
            ),
        )
    }

    // Save only calls onSave and never onDismiss, so the onSave handler decides whether the dialog
    // closes after saving.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = save) { Text("Сохранить") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Отмена") }
        },
        title = { Text("Редактирование товара") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    label = { Text("Наименование") },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        keyboardType = KeyboardType.Text,
                    ),
                )
                // The Number keyboard is only a hint and any text can still be entered; save
                // strips the non-digits.
                OutlinedTextField(
                    value = barcode,
                    onValueChange = { barcode = it },
                    label = { Text("EAN / GTIN") },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                // Each field has weight 1f, so quantity and price split the row width equally.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    OutlinedTextField(
                        value = quantityText,
                        onValueChange = { quantityText = it },
                        label = { Text("Кол-во") },
                        modifier = Modifier.weight(1f),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    )
                    OutlinedTextField(
                        value = priceText,
                        onValueChange = { priceText = it },
                        label = { Text("Цена") },
                        modifier = Modifier.weight(1f),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    )
                }
                if (appliesVat) {
                    ExposedDropdownMenuBox(
                        expanded = vatExpanded,
                        onExpandedChange = { vatExpanded = !vatExpanded },
                    ) {
                        // The label truncates with toInt, so a stored 12.5 reads "НДС 12%" while
                        // save still uses 12.5.
                        val currentVat = vatPercentText.replace(",", ".").toFloatOrNull() ?: 0f
                        val vatLabel = if (currentVat <= 0f) "Без НДС" else "НДС ${currentVat.toInt()}%"
                        // The field is readOnly and acts as the menu anchor, so tapping it toggles
                        // the preset menu and the user cannot type a rate.
                        OutlinedTextField(
                            value = vatLabel,
                            onValueChange = {},
                            readOnly = true,
                            label = { Text("Ставка НДС") },
                            modifier = Modifier
                                .menuAnchor()
                                .fillMaxWidth(),
                            trailingIcon = {
                                ExposedDropdownMenuDefaults.TrailingIcon(expanded = vatExpanded)
                            },
                        )
                        ExposedDropdownMenu(
                            expanded = vatExpanded,
                            onDismissRequest = { vatExpanded = false },
                        ) {
                            // Choosing a preset removes focus from any active text field. It
                            // stores the rate as integer text, for example 22f becomes "22", and
                            // then closes the menu.
                            vatPresets.forEach { preset ->
                                DropdownMenuItem(
                                    text = {
                                        Text(
                                            if (preset <= 0f) "Без НДС" else "НДС ${preset.toInt()}%",
                                        )
                                    },
                                    onClick = {
                                        focusManager.clearFocus()
                                        vatPercentText = preset.toInt().toString()
                                        vatExpanded = false
                                    },
                                )
                            }
                        }
                    }
                } else {
                    Text(
                        text = buildString {
                            append("Без НДС")
                            // The tax system is appended in parentheses only when it is non-null
                            // and non-blank; otherwise only the base label is shown.
                            organization?.taxSystem?.takeIf { it.isNotBlank() }?.let { append(" ($it)") }
                        },
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        },
    )
}
