/*
 * Keeps six RowScope text lambdas for button labels. Each is created once and returned unchanged
 * by its getter, so repeated calls yield the same reference. The plain labels take their style
 * from the enclosing button.
 */
package com.seltezo.control.presentation.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.seltezo.control.ui.theme.SapphireBlue

private val laterButtonText: @Composable RowScope.() -> Unit = { Text("Позже") }

private val okButtonText: @Composable RowScope.() -> Unit = { Text("OK") }

private val closeButtonText: @Composable RowScope.() -> Unit = { Text("Закрыть") }

/**
 * The color is fixed to SapphireBlue, imported from the theme package, instead of being read from
 * MaterialTheme.colorScheme.
 */
private val directLinkText: @Composable RowScope.() -> Unit = {
    Text("Прямая ссылка", color = SapphireBlue, fontWeight = FontWeight.SemiBold)
}

private val downloadFromSiteText: @Composable RowScope.() -> Unit = {
    Text("Скачать с сайта", color = SapphireBlue, fontWeight = FontWeight.SemiBold)
}

/**
 * Sets SemiBold weight without a color, so the label keeps the content color supplied by its
 * container.
 */
private val retryButtonText: @Composable RowScope.() -> Unit = {
    Text("Повторить", fontWeight = FontWeight.SemiBold)
}

/**
 * Each getter returns the same stored lambda on every call.
 */
fun getLaterButtonText(): @Composable RowScope.() -> Unit {
    return laterButtonText
}

fun getOkButtonText(): @Composable RowScope.() -> Unit {
    return okButtonText
}

fun getCloseButtonText(): @Composable RowScope.() -> Unit {
    return closeButtonText
}

fun getDirectLinkText(): @Composable RowScope.() -> Unit {
    return directLinkText
}

fun getDownloadFromSiteText(): @Composable RowScope.() -> Unit {
    return downloadFromSiteText
}

fun getRetryButtonText(): @Composable RowScope.() -> Unit {
    return retryButtonText
}
