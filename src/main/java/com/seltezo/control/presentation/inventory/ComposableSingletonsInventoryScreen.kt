/*
 * Holds fixed composable lambdas for the inventory screen: title, back and apply icons, a hint row
 * and a field label. Each is built once when the object initializes, so callers reuse the same
 * instance.
 */
package com.seltezo.control.presentation.inventory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Неизменяемые composable-лямбды экрана инвентаризации. */
internal object ComposableSingletonsInventoryScreen {
    val title: @Composable () -> Unit = {
        Text("Инвентаризация")
    }

    /**
     * A null contentDescription leaves this icon unlabeled for accessibility services.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, contentDescription = null)
    }

    val applyIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Check, contentDescription = "Применить")
    }

    /**
     * The LazyItemScope receiver means this can only be invoked inside a lazy list item.
     */
    val hint: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Укажите фактический остаток. Система создаст корректировку.",
            style = MaterialTheme.typography.bodySmall
        )
    }

    val actualLabel: @Composable () -> Unit = {
        Text("Факт")
    }
}
