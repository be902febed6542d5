/*
 * Holds one prebuilt composable lambda for each fixed piece of the tenders screen's UI: icons,
 * field labels, price suffixes, a search placeholder, dialog text and button contents. Each value
 * is created once when the object is first used and then held for the life of the process, so
 * callers pass the same instance on every recomposition. Most of them are wrapped by
 * composableLambdaInstance with an integer key, and the result is cast back to a plain composable
 * function type. The three RowScope values are ordinary lambdas with no key.
 */
@file:Suppress("ktlint:standard:function-naming")

package com.seltezo.control.presentation.tenders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.BookmarkAdd
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by TendersScreen, keyed by their compose group keys.
internal object ComposableSingletonsTendersScreenKt {
    /**
     * The content description is the label that accessibility services read aloud for this back
     * button.
     */
    internal val backIcon: @Composable () -> Unit = composableLambdaInstance(1155628347, false, @Composable {
        Icon(Icons.Default.ArrowBack, contentDescription = "Назад")
    }) as @Composable () -> Unit

    /**
     * Sized to 20.dp instead of the Icon default, so it fits beside other content in a compact
     * slot.
     */
    internal val saveTemplateIcon: @Composable () -> Unit = composableLambdaInstance(1566473897, false, @Composable {
        Icon(
            Icons.Default.BookmarkAdd,
            contentDescription = "Сохранить",
            modifier = Modifier.size(20.dp)
        )
    }) as @Composable () -> Unit

    // Intentionally empty content.
    internal val emptyContent: @Composable () -> Unit = composableLambdaInstance(1341921261, false, @Composable {
    }) as @Composable () -> Unit

    /**
     * The RowScope receiver lets this be passed straight to Row-based slots such as button
     * content. The 12.dp spacer keeps the search icon apart from the bold label.
     */
    internal val showResultsButtonContent: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
        // A null content description marks the icon as decorative, so only the text beside it is
        // announced.
        Icon(Icons.Default.Search, null)
        Spacer(modifier = Modifier.width(12.dp))
        Text("Показать результаты", fontWeight = FontWeight.Bold)
    }

    internal val minPriceLabel: @Composable () -> Unit = composableLambdaInstance(1889181488, false, @Composable {
        Text("От")
    }) as @Composable () -> Unit

    /**
     * Its text matches maxPriceSuffix, but the two stay separate instances with their own keys.
     */
    internal val minPriceSuffix: @Composable () -> Unit = composableLambdaInstance(-658060033, false, @Composable {
        Text("₽")
    }) as @Composable () -> Unit

    internal val maxPriceLabel: @Composable () -> Unit = composableLambdaInstance(1596110695, false, @Composable {
        Text("До")
    }) as @Composable () -> Unit

    internal val maxPriceSuffix: @Composable () -> Unit = composableLambdaInstance(1828367734, false, @Composable {
        Text("₽")
    }) as @Composable () -> Unit

    /**
     * Decorative icon with no description. The light gray tint keeps the delete action visually
     * muted.
     */
    internal val deleteIcon: @Composable () -> Unit = composableLambdaInstance(-738865637, false, @Composable {
        Icon(Icons.Default.Delete, null, tint = Color.LightGray)
    }) as @Composable () -> Unit

    internal val searchPlaceholder: @Composable () -> Unit = composableLambdaInstance(-2062768416, false, @Composable {
        Text("Название, ИНН или номер")
    }) as @Composable () -> Unit

    internal val searchIcon: @Composable () -> Unit = composableLambdaInstance(-1918358721, false, @Composable {
        Icon(Icons.Default.Search, null)
    }) as @Composable () -> Unit

    internal val saveTemplateDialogTitle: @Composable () -> Unit = composableLambdaInstance(-1773674830, false, @Composable {
        Text("Сохранить шаблон")
    }) as @Composable () -> Unit

    internal val templateNameLabel: @Composable () -> Unit = composableLambdaInstance(756935799, false, @Composable {
        Text("Название шаблона")
    }) as @Composable () -> Unit

    /**
     * A plain lambda with no key, built for RowScope button content in the same way as
     * cancelButtonText.
     */
    internal val saveButtonText: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
        Text("Сохранить")
    }

    internal val cancelButtonText: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
        Text("Отмена")
    }
}
