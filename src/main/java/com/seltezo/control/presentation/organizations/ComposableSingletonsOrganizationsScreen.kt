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
    internal val `lambda-1`: @Composable () -> Unit = { Text("Организации и контрагенты", fontWeight = FontWeight.Bold) }

    /**
     * The icon has no contentDescription, so screen readers skip it as decoration. The same holds
     * for every icon below with a null description.
     */
    internal val `lambda-2`: @Composable () -> Unit = { Icon(Icons.Default.ArrowBack, contentDescription = null) }

    internal val `lambda-3`: @Composable () -> Unit = { Icon(Icons.Default.AddBusiness, contentDescription = null) }

    internal val `lambda-4`: @Composable () -> Unit = { Icon(Icons.Default.Refresh, contentDescription = null) }

    internal val `lambda-5`: @Composable () -> Unit = { Icon(Icons.Default.Business, contentDescription = null) }

    internal val `lambda-6`: @Composable () -> Unit = { Text("Мои фирмы") }

    internal val `lambda-7`: @Composable () -> Unit = { Icon(Icons.Default.Groups, contentDescription = null) }

    internal val `lambda-8`: @Composable () -> Unit = { Text("Контрагенты") }

    /**
     * A RowScope receiver lets this be passed where the content slot is laid out in a row.
     */
    internal val `lambda-9`: @Composable (RowScope.() -> Unit) = { Text("OK") }

    internal val `lambda-10`: @Composable (RowScope.() -> Unit) = { Text("Отправить") }

    internal val `lambda-11`: @Composable (RowScope.() -> Unit) = { Text("Отмена") }

    internal val `lambda-12`: @Composable () -> Unit = { Text("Доступ к организации") }

    internal val `lambda-13`: @Composable () -> Unit = { Text("E-mail") }

    /**
     * The colour is read from the theme when composed, so it follows theme changes. The red tint
     * on the delete icon further down is fixed and does not.
     */
    internal val `lambda-14`: @Composable (RowScope.() -> Unit) = { Text("Удалить", color = MaterialTheme.colorScheme.error) }

    internal val `lambda-15`: @Composable (RowScope.() -> Unit) = { Text("Отмена") }

    internal val `lambda-16`: @Composable () -> Unit = { Icon(Icons.Default.Warning, contentDescription = null, tint = MaterialTheme.colorScheme.error) }

    internal val `lambda-17`: @Composable () -> Unit = { Text("Удалить организацию?") }

    /**
     * The LazyItemScope receiver means this is for use as an item inside a lazy list.
     */
    internal val `lambda-18`: @Composable LazyItemScope.() -> Unit = { Text("Контрагенты появятся после приёмки товара или добавьте вручную", modifier=Modifier.padding(8.dp), color=Color.Gray, style=MaterialTheme.typography.bodySmall) }

    /**
     * The 8.dp spacer keeps the icon and label apart inside the row. A similar row further down
     * uses 6.dp next to an 18.dp icon.
     */
    internal val `lambda-19`: @Composable (RowScope.() -> Unit) = {
        Icon(Icons.Default.Add, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Добавить контрагента")
    }

    /**
     * These icons carry descriptions so screen readers can announce the action, unlike the
     * decorative icons elsewhere.
     */
    internal val `lambda-20`: @Composable () -> Unit = { Icon(Icons.Default.PersonAdd, contentDescription = "Доступ") }

    internal val `lambda-21`: @Composable () -> Unit = { Icon(Icons.Default.Edit, contentDescription = "Редактировать") }

    internal val `lambda-22`: @Composable () -> Unit = { Icon(Icons.Default.Delete, contentDescription = "Удалить", tint = Color.Red) }

    internal val `lambda-23`: @Composable () -> Unit = { Text("Активная") }

    internal val `lambda-24`: @Composable () -> Unit = { Icon(Icons.Default.CheckCircle, contentDescription = null, modifier = Modifier.size(18.dp)) }

    internal val `lambda-25`: @Composable (RowScope.() -> Unit) = {
        Icon(Icons.Default.Check, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text("Выбрать")
    }

    internal val `lambda-26`: @Composable () -> Unit = { Text("Подтверждена") }

    internal val `lambda-27`: @Composable () -> Unit = { Icon(Icons.Default.Verified, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color(0xFF1DA1F2)) }

    internal val `lambda-28`: @Composable (RowScope.() -> Unit) = { Text("Обновить") }

    /**
     * The Row centres the icon and title vertically and puts 8.dp between them.
     */
    internal val `lambda-29`: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Icon(Icons.Default.Verified, contentDescription = null, tint = Color(0xFF1DA1F2))
            Text("Подтверждение организации")
        }
    }

    internal val `lambda-30`: @Composable (RowScope.() -> Unit) = { Text("Закрыть") }

    internal val `lambda-31`: @Composable (RowScope.() -> Unit) = { Text("Я оплатил") }

    /**
     * The amount is fixed label text and is not taken from any value here.
     */
    internal val `lambda-32`: @Composable (RowScope.() -> Unit) = { Text("Выставить счёт 100 ₽") }

    internal val `lambda-33`: @Composable (RowScope.() -> Unit) = { Text("Отмена") }

    internal val `lambda-34`: @Composable () -> Unit = { Icon(Icons.Default.Delete, contentDescription = null, tint = Color.LightGray) }

    /**
     * This uses the bottom-sheet drag handle from the Material 3 defaults.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    internal val `lambda-35`: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }

    internal val `lambda-36`: @Composable () -> Unit = { Text("Название") }

    internal val `lambda-37`: @Composable () -> Unit = { Text("ИНН") }

    /**
     * This is supporting text only, and nothing here checks the digit count. The date and "9 цифр"
     * hints below work the same way.
     */
    internal val `lambda-38`: @Composable () -> Unit = { Text("10 или 12 цифр") }

    internal val `lambda-39`: @Composable () -> Unit = { Text("КПП") }

    internal val `lambda-40`: @Composable () -> Unit = { Text("Дата регистрации") }

    internal val `lambda-41`: @Composable () -> Unit = { Text("дд.мм.гггг") }

    internal val `lambda-42`: @Composable () -> Unit = { Text("Юридический адрес") }

    /**
     * This is a RowScope so the icon, spacer and text sit in one row. The 16.dp icon size is
     * smaller than the 18.dp used in the other rows.
     */
    internal val `lambda-43`: @Composable (RowScope.() -> Unit) = {
        Icon(Icons.Default.ContentCopy, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        Text("Скопировать в фактический адрес")
    }

    internal val `lambda-44`: @Composable () -> Unit = { Text("Фактический адрес") }

    internal val `lambda-45`: @Composable () -> Unit = { Text("Телефон") }

    internal val `lambda-46`: @Composable () -> Unit = { Text("Email") }

    internal val `lambda-47`: @Composable () -> Unit = { Text("Должность руководителя") }

    internal val `lambda-48`: @Composable () -> Unit = { Text("БИК") }

    internal val `lambda-49`: @Composable () -> Unit = { Text("9 цифр") }

    internal val `lambda-50`: @Composable () -> Unit = { Text("Наименование банка") }

    internal val `lambda-51`: @Composable () -> Unit = { Text("Корр. счёт") }

    internal val `lambda-52`: @Composable () -> Unit = { Text("Р/с") }

    internal val `lambda-53`: @Composable () -> Unit = { Text("Новый склад") }

    internal val `lambda-54`: @Composable (RowScope.() -> Unit) = { Text("Отмена") }

    internal val `lambda-55`: @Composable () -> Unit = { Text("Название") }

    internal val `lambda-56`: @Composable () -> Unit = { Text("ИНН") }

    internal val `lambda-57`: @Composable () -> Unit = { Text("КПП") }

    internal val `lambda-58`: @Composable () -> Unit = { Text("Адрес") }

    internal val `lambda-59`: @Composable () -> Unit = { Text("Телефон") }

    internal val `lambda-60`: @Composable () -> Unit = { Text("Email") }

    internal val `lambda-61`: @Composable () -> Unit = { Text("БИК") }

    internal val `lambda-62`: @Composable () -> Unit = { Text("9 цифр") }

    internal val `lambda-63`: @Composable () -> Unit = { Text("Наименование банка") }

    internal val `lambda-64`: @Composable () -> Unit = { Text("Корр. счёт") }

    internal val `lambda-65`: @Composable () -> Unit = { Text("Р/с") }

    internal val `lambda-66`: @Composable (RowScope.() -> Unit) = { Text("Отмена") }
}
