package com.seltezo.control.presentation.edm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.Percent
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Each top-level lambda is built once, so every recomposition receives the same instance. A null
 * content description marks the arrow as decorative, so accessibility services skip it.
 */
val ArrowBackIcon: @Composable () -> Unit = { Icon(Icons.Default.ArrowBack, null) }

/**
 * The RowScope receiver matches the content slot of Material 3 buttons, which lay their children
 * out in a row. The spacer sets the gap between the text and the arrow.
 */
val NextButtonContent: @Composable RowScope.() -> Unit = {
    Text("Далее")
    Spacer(Modifier.width(8.dp))
    Icon(Icons.Default.ArrowForward, null)
}

val OkButtonLabel: @Composable RowScope.() -> Unit = { Text("OK") }
/**
 * This has the same text as OkButtonLabel but is a separate instance. Editing one leaves the other
 * unchanged.
 */
val OkButtonLabelAlt: @Composable RowScope.() -> Unit = { Text("OK") }

val OrganizationNameLabel: @Composable () -> Unit = { Text("Наименование организации") }
/**
 * The icon is fixed at 18.dp with a 4.dp gap. The photo and file buttons use a 6.dp gap instead.
 */
val SelectButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Business, null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(4.dp))
    Text("Выбор")
}

val OrganizationInnLabel: @Composable () -> Unit = { Text("ИНН организации") }
val SearchAndAutofillLabel: @Composable () -> Unit = { Text("Поиск и автозаполнение") }
val KppLabel: @Composable () -> Unit = { Text("КПП") }
val SettlementAccountLabel: @Composable () -> Unit = { Text("Расчётный счёт") }
val AccountButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.AccountBalance, null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(4.dp))
    Text("Счёт")
}
val BikLabel: @Composable () -> Unit = { Text("БИК") }
val BankSearchByBikLabel: @Composable () -> Unit = { Text("Поиск банка по БИК") }
val BankNameLabel: @Composable () -> Unit = { Text("Наименование банка") }
val CorrespondentAccountLabel: @Composable () -> Unit = { Text("Корр. счёт") }

// Контрагент
val CounterpartyInnLabel: @Composable () -> Unit = { Text("ИНН контрагента") }
val CounterpartySearchAndAutofillLabel: @Composable () -> Unit = { Text("Поиск и автозаполнение") }
/**
 * This has the same text as KppLabel but is kept apart, so the own-organization and counterparty
 * captions can differ.
 */
val CounterpartyKppLabel: @Composable () -> Unit = { Text("КПП") }
val AddressLabel: @Composable () -> Unit = { Text("Адрес") }
val CounterpartySettlementAccountLabel: @Composable () -> Unit = { Text("Расчётный счёт контрагента") }
val CounterpartyAccountButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.AccountBalance, null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(4.dp))
    Text("Счёт")
}
val CounterpartyBikLabel: @Composable () -> Unit = { Text("БИК контрагента") }
val CounterpartyBankSearchByBikLabel: @Composable () -> Unit = { Text("Поиск банка по БИК") }
val CounterpartyBankNameLabel: @Composable () -> Unit = { Text("Банк контрагента") }
val CounterpartyCorrespondentAccountLabel: @Composable () -> Unit = { Text("Корр. счёт контрагента") }

// Общие поля
val AccountNumberLabel: @Composable () -> Unit = { Text("Номер счёта") }
val AccountDateLabel: @Composable () -> Unit = { Text("Дата счёта") }
val CalendarIcon: @Composable () -> Unit = { Icon(Icons.Default.CalendarToday, null) }
val PayUntilLabel: @Composable () -> Unit = { Text("Оплатить до") }
val EventIcon: @Composable () -> Unit = { Icon(Icons.Default.Event, null) }
val CommentLabel: @Composable () -> Unit = { Text("Комментарий") }

// Позиции
val ItemNameLabel: @Composable () -> Unit = { Text("Наименование") }
/**
 * This icon has a content description, so screen readers announce it. Icons passing null are not
 * announced.
 */
val WarehouseIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Inventory2, contentDescription = "Со склада")
}
val UnitPriceLabel: @Composable () -> Unit = { Text("Цена за ед.") }
val QuantityLabel: @Composable () -> Unit = { Text("Кол-во") }
val PercentIcon: @Composable () -> Unit = { Icon(Icons.Default.Percent, null, modifier = Modifier.size(18.dp)) }
val AddPositionButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Add, null)
    Spacer(Modifier.width(8.dp))
    Text("Добавить позицию")
}

/**
 * The text duplicates ItemNameLabel. If the two should stay alike, both must be edited.
 */
val ItemNameLabel2: @Composable () -> Unit = { Text("Наименование") }
val DeleteIcon: @Composable () -> Unit = { Icon(Icons.Default.Delete, contentDescription = "Удалить") }
val QuantityLabel2: @Composable () -> Unit = { Text("Кол-во") }
val PriceLabel: @Composable () -> Unit = { Text("Цена") }
val SearchLabel: @Composable () -> Unit = { Text("Поиск") }
val SearchIcon: @Composable () -> Unit = { Icon(Icons.Default.Search, null) }

/**
 * The LazyItemScope receiver lets this be passed directly as the content of a lazy list item.
 */
val NoItemsPlaceholder: @Composable LazyItemScope.() -> Unit = {
    Text("Нет товаров на складе", modifier = Modifier.padding(16.dp), color = Color.Gray)
}

// Файлы
val PhotoButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.PhotoCamera, null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text("Фото")
}
val AttachFileButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.AttachFile, null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text("Файл")
}
