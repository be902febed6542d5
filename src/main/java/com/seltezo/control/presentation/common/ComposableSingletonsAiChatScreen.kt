/*
 * Holds composable slot lambdas as private top-level values, each built once when the file is
 * initialized, and exposes each one through a getter that returns that same instance on every
 * call. Callers pass these as icon, label or placeholder content. Because the reference never
 * changes, a caller gets an equal lambda on each recomposition instead of a fresh allocation. Most
 * are parameterless. The confirm label is a RowScope extension, so it fits a Row-scoped content
 * slot such as a button's.
 */
package com.seltezo.control.presentation.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val closeIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Close, contentDescription = null)
}

/**
 * The 6.dp padding insets the glyph inside whatever is drawn behind it. The onPrimary tint assumes
 * that background uses the primary color.
 */
private val autoAwesomeIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.AutoAwesome,
        contentDescription = null,
        modifier = Modifier.padding(6.dp),
        tint = MaterialTheme.colorScheme.onPrimary
    )
}

/**
 * The 16.dp size and error tint are applied when the lambda runs. The color is read from
 * MaterialTheme at composition time, so it follows the current theme rather than the theme at
 * initialization.
 */
private val errorCloseIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Close,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = MaterialTheme.colorScheme.error
    )
}

/**
 * The RowScope receiver lets this be passed directly where a Row-scoped content lambda is
 * expected.
 */
private val confirmOperationText: @Composable RowScope.() -> Unit = { Text("Подтвердить операцию") }

private val addPhotoIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.AddPhotoAlternate,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.primary
    )
}

/**
 * Only the text is set. Style and color come from the surrounding context.
 */
private val enterProductPlaceholderText: @Composable () -> Unit = {
    Text(
        text = "Введите товар или загрузите фото...",
        
    )
}

private val arrowUpwardIcon: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowUpward, contentDescription = null)
}

/**
 * Returns the stored lambda rather than a new one, so identity equality holds across calls, as it
 * does for every getter below.
 */
fun getClose(): @Composable () -> Unit {
    return closeIcon
}

fun getAutoAwesome(): @Composable () -> Unit {
    return autoAwesomeIcon
}

fun getErrorClose(): @Composable () -> Unit {
    return errorCloseIcon
}

fun getConfirmOperation(): @Composable RowScope.() -> Unit {
    return confirmOperationText
}

fun getAddPhoto(): @Composable () -> Unit {
    return addPhotoIcon
}

fun getEnterProductPlaceholder(): @Composable () -> Unit {
    return enterProductPlaceholderText
}

fun getArrowUpward(): @Composable () -> Unit {
    return arrowUpwardIcon
}
