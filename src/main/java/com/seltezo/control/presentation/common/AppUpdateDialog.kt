/*
 * Renders the app-update notice as an inline strip that animates in whenever the update state is
 * anything but Idle, and picks its text and buttons by which AppUpdateUiState subtype it receives.
 * Every user choice is passed up through callbacks; the only state kept here is the "don't remind
 * for 24 hours" checkbox, held per offered version. AppUpdateDialog is a deprecated wrapper that
 * forwards to AppUpdateBanner.
 */
package com.seltezo.control.presentation.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.seltezo.control.domain.AppUpdateUiState
import com.seltezo.control.ui.theme.SapphireBlue as sapphireBlue

/** Non-modal update strip. */
@Composable
fun AppUpdateBanner(
    state: AppUpdateUiState,
    currentVersionName: String,
    onDismiss: (dontRemind24h: Boolean) -> Unit,
    onDownloadInstall: () -> Unit,
    onRetry: () -> Unit = onDownloadInstall,
    onDownloadDirect: (String) -> Unit = {},
    onDownloadWebsite: (String) -> Unit = {},
    showSnoozeOption: Boolean = true,
    modifier: Modifier = Modifier
) {
    // The strip is shown for every state except Idle, with expand-plus-fade on entry and
    // shrink-plus-fade on exit; the caller's modifier applies to this animated container, not to
    // the inner surface.
    AnimatedVisibility(
        visible = state !is AppUpdateUiState.Idle,
        modifier = modifier,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut()
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 2.dp,
            shadowElevation = 4.dp
        ) {
            // Modifier order matters: the outer padding insets a rounded card inside the surface,
            // clip comes before background so the tint gets the 12dp corners, and the inner
            // padding keeps the text off the card's edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.55f))
                    .padding(horizontal = 12.dp, vertical = 10.dp)
            ) {
                // Each branch builds its own layout; dismiss is called with true only from the
                // Available branch when the box is ticked, and every other state passes false.
                when (state) {
                    is AppUpdateUiState.Available -> {
                        // The checkbox value is keyed on versionCode, so it resets to unticked
                        // when a different version is offered. Changing only the downloaded-file
                        // status does not reset it, so a tick made earlier still counts if the
                        // checkbox row is later hidden.
                        var dontRemind24h by remember(state.info.versionCode) { mutableStateOf(false) }
                        Text(
                            text = "Доступна последняя версия ${state.info.versionName}",
                            style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold)
                        )
                        // The hint switches on hasDownloadedApk(): one text for an APK that is
                        // ready to install, another for one still to be fetched.
                        Text(
                            text = if (state.info.hasDownloadedApk()) {
                                "Файл уже загружен — можно установить, не прерывая работу."
                            } else {
                                "Скачивается актуальный APK с сервера. Промежуточные версии пропускаются."
                            },
                            modifier = Modifier.padding(top = 2.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                        // The snooze checkbox appears only if the caller allows it and no APK is
                        // downloaded yet; otherwise dontRemind24h keeps its current value.
                        if (showSnoozeOption && !state.info.hasDownloadedApk()) {
                            Row(
                                modifier = Modifier.padding(top = 4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Checkbox(
                                    checked = dontRemind24h,
                                    onCheckedChange = { dontRemind24h = it }
                                )
                                Text("Не показывать 24 часа", fontSize = 12.sp)
                            }
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Later reports the checkbox value to onDismiss; the button content
                            // comes from getLaterButtonText().
                            TextButton(onClick = { onDismiss(dontRemind24h) }, content = getLaterButtonText())
                            // The same onDownloadInstall callback is used in both cases; only the
                            // label changes, Install when hasDownloadedApk() is true and Update
                            // otherwise.
                            TextButton(onClick = onDownloadInstall) {
                                Text(
                                    text = if (state.info.hasDownloadedApk()) "Установить" else "Обновить",
                                    color = sapphireBlue,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                        }
                    }
                    is AppUpdateUiState.Downloading -> {
                        Text(
                            text = "Загрузка обновления…",
                            style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold)
                        )
                        Text(
                            text = "Можно продолжать работу — установка предложится после загрузки.",
                            modifier = Modifier.padding(top = 2.dp, bottom = 8.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                        // A positive percent draws a determinate bar, so 45 becomes progress 0.45
                        // with a "45%" label under it; a percent of 0 or below falls through to
                        // the indeterminate bar with no label.
                        if (state.percent > 0) {
                            LinearProgressIndicator(
                                progress = { state.percent / 100f },
                                modifier = Modifier.fillMaxWidth(),
                                color = sapphireBlue
                            )
                            Text(
                                text = "${state.percent}%",
                                modifier = Modifier.padding(top = 4.dp),
                                style = MaterialTheme.typography.labelSmall
                            )
                        } else {
                            // This indeterminate bar has no progress lambda, so it animates
                            // continuously until a positive percent arrives.
                            LinearProgressIndicator(
                                modifier = Modifier.fillMaxWidth(),
                                color = sapphireBlue
                            )
                        }
                    }
                    is AppUpdateUiState.UpToDate -> {
                        // currentVersionName comes from the caller; it is not taken from the state
                        // object.
                        Text(
                            text = "У вас актуальная версия ($currentVersionName)",
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Acknowledging the up-to-date message never requests a snooze.
                            TextButton(onClick = { onDismiss(false) }, content = getOkButtonText())
                        }
                    }
                    is AppUpdateUiState.Error -> {
                        Text(
                            text = "Не удалось обновить",
                            style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold)
                        )
                        // state.message is shown exactly as given, beneath the fixed failure
                        // title.
                        Text(
                            text = state.message,
                            modifier = Modifier.padding(top = 2.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                        // FlowRow wraps the buttons onto more lines when they do not fit across,
                        // keeping them end-aligned with 4dp gaps. Close always comes first, then
                        // the two external links, then Retry.
                        FlowRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
                            verticalArrangement = Arrangement.spacedBy(0.dp)
                        ) {
                            TextButton(onClick = { onDismiss(false) }, content = getCloseButtonText())
                            // Both external buttons depend on the single showExternalDownload
                            // flag; each passes its own URL from the state to its callback.
                            if (state.showExternalDownload) {
                                TextButton(onClick = { onDownloadDirect(state.directDownloadUrl) }, content = getDirectLinkText())
                                TextButton(onClick = { onDownloadWebsite(state.websiteDownloadUrl) }, content = getDownloadFromSiteText())
                            }
                            // Retry calls onRetry, which defaults to onDownloadInstall when the
                            // caller supplies no separate handler.
                            if (state.canRetry) {
                                TextButton(onClick = onRetry, content = getRetryButtonText())
                            }
                        }
                    }
                    is AppUpdateUiState.ReinstallRequired -> {
                        // versionName here comes from the ReinstallRequired state, not from update
                        // info.
                        Text(
                            text = "Версию ${state.versionName} нельзя поставить поверх текущей — нужна переустановка",
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // This Close button is not wrapped in an end-aligned Row, so it sits at
                        // the start edge under the text, unlike the buttons in the other states.
                        TextButton(onClick = { onDismiss(false) }, content = getCloseButtonText())
                    }
                    // Idle draws nothing; the branch keeps the when exhaustive while the strip is
                    // hidden or running its exit animation.
                    AppUpdateUiState.Idle -> {}
                }
            }
        }
    }
}

/**
 * The wrapper keeps the old dialog signature. It forwards its six arguments, so onDownloadDirect,
 * onDownloadWebsite and modifier take the banner's defaults: empty lambdas and a plain Modifier.
 */
@Deprecated("Use AppUpdateBanner", ReplaceWith("AppUpdateBanner(state, currentVersionName, onDismiss, onDownloadInstall, onRetry, showSnoozeOption = showSnoozeOption)"))
@Composable
fun AppUpdateDialog(
    state: AppUpdateUiState,
    currentVersionName: String,
    onDismiss: (dontRemind24h: Boolean) -> Unit,
    onDownloadInstall: () -> Unit,
    onRetry: () -> Unit = onDownloadInstall,
    showSnoozeOption: Boolean = true
) {
    // Arguments are passed by name, so any banner parameter the wrapper does not list keeps its
    // default value.
    AppUpdateBanner(
        state = state,
        currentVersionName = currentVersionName,
        onDismiss = onDismiss,
        onDownloadInstall = onDownloadInstall,
        onRetry = onRetry,
        showSnoozeOption = showSnoozeOption
    )
}
