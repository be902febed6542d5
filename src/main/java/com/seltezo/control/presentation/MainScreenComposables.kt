/*
 * Holds reusable composable content lambdas for the main screen: a person icon, Russian texts
 * about the PRO subscription requirement, and two button labels.
 */
package com.seltezo.control.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * With a null contentDescription, screen readers announce nothing for this icon.
 */
val personIconLambda: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Person, contentDescription = null)
}

val proRequiredTextLambda: @Composable () -> Unit = {
    Text("Требуется подписка PRO")
}

/**
 * Each literal ends with a space, so the joined sentences form one paragraph.
 */
val docsInfoTextLambda: @Composable () -> Unit = {
    Text(
        "Конструктор документов и аналитика доступны по подписке PRO или PRO+. " +
            "Новым пользователям — 45 дней бесплатно при регистрации. " +
            "Оформите подписку во вкладке «Профиль»."
    )
}

/**
 * The RowScope receiver fits a row-content slot such as a Material3 Button's content.
 */
val profileButtonLambda: @Composable RowScope.() -> Unit = {
    Text("В профиль")
}

val closeButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Закрыть")
}
