/*
 * Provides composable content lambdas for the tax calendar screen: its title text, a back-arrow
 * icon and a button label.
 */
package com.seltezo.control.presentation.accounting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val taxCalendarTitleLambda: @Composable () -> Unit = {
    Text("Налоговый календарь")
}

/**
 * With no contentDescription, accessibility services announce nothing for the arrow.
 */
val backIconLambda: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
}

/**
 * The RowScope receiver fits a row-content slot such as a Material3 Button's content.
 */
val tasksButtonLambda: @Composable RowScope.() -> Unit = {
    Text("В задачи")
}
