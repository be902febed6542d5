/*
 * Holds fixed pieces of organizations-screen UI (titles, tab labels, icons, dialog button texts,
 * form field labels and hints) as composable lambdas stored in vals of one object. Each val is
 * built once, so every caller reuses the same lambda instance rather than creating a new one on
 * each recomposition. Callers pass them into slot parameters such as titles, icons, labels and
 * button content. The receiver type of each val decides which slot it fits. Those that read
 * MaterialTheme pick up the colours and typography of whatever theme surrounds the call site.
 */
package com.seltezo.control.presentation.organizations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AddBusiness
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Shared, state-free composable lambdas used by the organizations screen.
object ComposableSingletonsOrganizationsScreen {
    /**
     * The bold weight is set here, so every screen title using this val is bold whatever text
     * style its slot applies.
     */
    internal val screenTitle: @Composable () -> Unit = { Text("Организации и контрагенты", fontWeight = FontWeight.Bold) }

    /**
     * A null contentDescription hides the icon from accessibility services, so any spoken label
     * has to come from the component that holds it.
     */
    internal val backIcon: @Composable () -> Unit = { Icon(Icons.Default.ArrowBack, contentDescription = null) }

    internal val addOrganizationIcon: @Composable () -> Unit = { Icon(Icons.Default.AddBusiness, contentDescription = null) }

    internal val refreshIcon: @Composable () -> Unit = { Icon(Icons.Default.Refresh, contentDescription = null) }

    internal val organizationsTabIcon: @Composable () -> Unit = { Icon(Icons.Default.Business, contentDescription = null) }

    internal val organizationsTabText: @Composable () -> Unit = { Text("Мои фирмы") }

    internal val counterpartiesTabIcon: @Composable () -> Unit = { Icon(Icons.Default.Groups, contentDescription = null) }

    internal val counterpartiesTabText: @Composable () -> Unit = { Text("Контрагенты") }

    /**
     * The RowScope receiver matches the content slot of Material3 buttons, so this val can be
     * passed straight in as button content.
     */
    internal val errorOkButtonText: @Composable (RowScope.() -> Unit) = { Text("OK") }

    internal val shareSendButtonText: @Composable (RowScope.() -> Unit) = { Text("Отправить") }

    internal val shareCancelButtonText: @Composable (RowScope.() -> Unit) = { Text("Отмена") }

    internal val shareDialogTitle: @Composable () -> Unit = { Text("Доступ к организации") }

    internal val shareEmailLabel: @Composable () -> Unit = { Text("E-mail") }

    /**
     * The error colour is read from the theme in effect where the button is composed, not fixed
     * when the object is created.
     */
    internal val deleteConfirmButtonText: @Composable (RowScope.() -> Unit) = { Text("Удалить", color = MaterialTheme.colorScheme.error) }

    internal val deleteCancelButtonText: @Composable (RowScope.() -> Unit) = { Text("Отмена") }

    /**
     * The tint uses the same theme error colour as the delete confirm text, so both change
     * together with the theme.
     */
    internal val deleteWarningIcon: @Composable () -> Unit = { Icon(Icons.Default.Warning, contentDescription = null, tint = MaterialTheme.colorScheme.error) }

    internal val deleteDialogTitle: @Composable () -> Unit = { Text("Удалить организацию?") }

    /**
     * The LazyItemScope receiver lets this be used directly as item content in a lazy list. The
     * 8dp padding, gray colour and bodySmall style set it apart from real rows.
     */
    internal val counterpartiesEmptyHint: @Composable LazyItemScope.() -> Unit = { Text("Контрагенты появятся после приёмки товара или добавьте вручную", modifier=Modifier.padding(8.dp), color=Color.Gray, style=MaterialTheme.typography.bodySmall) }

    /**
     * Inside the button's Row these lay out left to right: icon, an 8dp gap, then the label.
     */
    internal val addCounterpartyButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(Icons.Default.Add, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Добавить контрагента")
    }

    /**
     * Unlike most icons here, this one and the next two carry content descriptions, so
     * accessibility services announce them.
     */
    internal val shareIcon: @Composable () -> Unit = { Icon(Icons.Default.PersonAdd, contentDescription = "Доступ") }

    internal val editIcon: @Composable () -> Unit = { Icon(Icons.Default.Edit, contentDescription = "Редактировать") }

    /**
     * Color.Red is a fixed colour, so unlike the delete warning icon and confirm text it does not
     * follow the theme's error colour.
     */
    internal val deleteIcon: @Composable () -> Unit = { Icon(Icons.Default.Delete, contentDescription = "Удалить", tint = Color.Red) }

    internal val activeChipLabel: @Composable () -> Unit = { Text("Активная") }

    /**
     * 18dp keeps the icon small enough to sit inside a chip beside its label.
     */
    internal val activeChipIcon: @Composable () -> Unit = { Icon(Icons.Default.CheckCircle, contentDescription = null, modifier = Modifier.size(18.dp)) }

    /**
     * Like the add-counterparty content but smaller: an 18dp icon and a 6dp gap instead of the
     * default icon size and an 8dp gap.
     */
    internal val selectButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(Icons.Default.Check, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text("Выбрать")
    }

    internal val verifiedChipLabel: @Composable () -> Unit = { Text("Подтверждена") }

    /**
     * The tint is a fixed ARGB literal that ignores the theme. The verification dialog title uses
     * the same literal, so change both to keep them matching.
     */
    internal val verifiedChipIcon: @Composable () -> Unit = { Icon(Icons.Default.Verified, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color(0xFF1DA1F2)) }

    internal val regenerateInviteButtonText: @Composable (RowScope.() -> Unit) = { Text("Обновить") }

    /**
     * CenterVertically lines up the icon with the text baseline area, and spacedBy(8dp) puts an
     * 8dp gap between the two children.
     */
    internal val verificationDialogTitle: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Icon(Icons.Default.Verified, contentDescription = null, tint = Color(0xFF1DA1F2))
            Text("Подтверждение организации")
        }
    }

    internal val verificationCloseButtonText: @Composable (RowScope.() -> Unit) = { Text("Закрыть") }

    internal val markPaidButtonText: @Composable (RowScope.() -> Unit) = { Text("Я оплатил") }

    /**
     * The amount is part of the literal text and comes from no value, so a price change means
     * editing this string.
     */
    internal val requestPaymentButtonText: @Composable (RowScope.() -> Unit) = { Text("Выставить счёт 100 ₽") }

    internal val verificationCancelButtonText: @Composable (RowScope.() -> Unit) = { Text("Отмена") }

    /**
     * The LightGray tint makes this delete icon look muted, unlike the red one used elsewhere.
     */
    internal val grayDeleteIcon: @Composable () -> Unit = { Icon(Icons.Default.Delete, contentDescription = null, tint = Color.LightGray) }

    /**
     * The opt-in is needed because BottomSheetDefaults belongs to the experimental Material3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    internal val sheetDragHandle: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }

    internal val orgNameLabel: @Composable () -> Unit = { Text("Название") }

    internal val orgInnLabel: @Composable () -> Unit = { Text("ИНН") }

    /**
     * This is display text only. Nothing in this object checks the digit count of what is entered.
     */
    internal val orgInnHint: @Composable () -> Unit = { Text("10 или 12 цифр") }

    internal val orgKppLabel: @Composable () -> Unit = { Text("КПП") }

    internal val orgRegistrationDateLabel: @Composable () -> Unit = { Text("Дата регистрации") }

    /**
     * The placeholder only shows the expected day.month.year format and does no parsing.
     */
    internal val orgRegistrationDatePlaceholder: @Composable () -> Unit = { Text("дд.мм.гггг") }

    internal val orgLegalAddressLabel: @Composable () -> Unit = { Text("Юридический адрес") }

    /**
     * The icon is sized at 16dp, smaller than the 18dp used elsewhere, which suits a compact text
     * button.
     */
    internal val copyToActualAddressButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(Icons.Default.ContentCopy, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        Text("Скопировать в фактический адрес")
    }

    internal val orgActualAddressLabel: @Composable () -> Unit = { Text("Фактический адрес") }

    internal val orgPhoneLabel: @Composable () -> Unit = { Text("Телефон") }

    internal val orgEmailLabel: @Composable () -> Unit = { Text("Email") }

    internal val orgDirectorPositionLabel: @Composable () -> Unit = { Text("Должность руководителя") }

    internal val orgBikLabel: @Composable () -> Unit = { Text("БИК") }

    internal val orgBikHint: @Composable () -> Unit = { Text("9 цифр") }

    internal val orgBankNameLabel: @Composable () -> Unit = { Text("Наименование банка") }

    internal val orgCorrAccountLabel: @Composable () -> Unit = { Text("Корр. счёт") }

    internal val orgBankAccountLabel: @Composable () -> Unit = { Text("Р/с") }

    /**
     * Used as a label, so it only shows text. Creating anything happens wherever it is placed.
     */
    internal val newWarehouseLabel: @Composable () -> Unit = { Text("Новый склад") }

    internal val orgFormCancelButtonText: @Composable (RowScope.() -> Unit) = { Text("Отмена") }

    /**
     * The counterparty labels repeat the organization form texts but are separate vals. Editing
     * one set leaves the other unchanged.
     */
    internal val counterpartyNameLabel: @Composable () -> Unit = { Text("Название") }

    internal val counterpartyInnLabel: @Composable () -> Unit = { Text("ИНН") }

    internal val counterpartyKppLabel: @Composable () -> Unit = { Text("КПП") }

    internal val counterpartyAddressLabel: @Composable () -> Unit = { Text("Адрес") }

    internal val counterpartyPhoneLabel: @Composable () -> Unit = { Text("Телефон") }

    internal val counterpartyEmailLabel: @Composable () -> Unit = { Text("Email") }

    internal val counterpartyBikLabel: @Composable () -> Unit = { Text("БИК") }

    /**
     * Same text as the organization BIK hint but a separate instance, so the two forms can
     * diverge.
     */
    internal val counterpartyBikHint: @Composable () -> Unit = { Text("9 цифр") }

    internal val counterpartyBankNameLabel: @Composable () -> Unit = { Text("Наименование банка") }

    internal val counterpartyCorrAccountLabel: @Composable () -> Unit = { Text("Корр. счёт") }

    internal val counterpartyBankAccountLabel: @Composable () -> Unit = { Text("Р/с") }

    /**
     * The form cancel buttons each have their own val even though they share the same text, so
     * each dialog can be changed on its own.
     */
    internal val counterpartyFormCancelButtonText: @Composable (RowScope.() -> Unit) = { Text("Отмена") }
}
