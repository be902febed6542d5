/*
 * Holds the main screen's update and unread state by exposing shared flows from the chat-unread
 * store and the update notifier. On creation it starts two coroutines: one forwards app-update
 * push events to the notifier, and one runs a start-up update check that reads three settings from
 * the settings store. Dismissal can write a snooze time, which a later start-up check reads, and
 * downloads can start either from the UI or automatically after that check.
 */
package com.seltezo.control.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.store.AppUpdateSettingsStore
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.AppUpdateNotifier
import com.seltezo.control.domain.AppUpdateUiState
import com.seltezo.control.domain.ChatRepository
import com.seltezo.control.push.ChatUnreadStore
import com.seltezo.control.push.PushNavigationStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The main screen's state: the Chat tab's unread dot and the app-update strip.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val tokenStore: AuthTokenStore,
    private val chatUnreadStore: ChatUnreadStore,
    private val appUpdateNotifier: AppUpdateNotifier,
    private val appUpdateSettingsStore: AppUpdateSettingsStore,
    private val pushNavigationStore: PushNavigationStore
) : ViewModel() {

    /**
     * Passed straight through from the store, so any writer to that store updates the Chat tab
     * dot.
     */
    val hasUnreadMessages: StateFlow<Boolean> = chatUnreadStore.hasUnread

    /**
     * The update strip reads the notifier's own state, so both the push path and the start-up
     * check show up here.
     */
    val appUpdateState: StateFlow<AppUpdateUiState> = appUpdateNotifier.state

    init {
        // An "app_update" push (or its notification's intent) hands its version to the notifier.
        viewModelScope.launch {
            // Null values are skipped, so only real update events reach the notifier; the
            // collector lives until the ViewModel's scope is cancelled.
            pushNavigationStore.appUpdate.filterNotNull().collect { event ->
                appUpdateNotifier.applyPushUpdate(event.versionCode, event.versionName, event.downloadUrl)
                // The event is consumed only after the notifier has received its data.
                pushNavigationStore.consumeAppUpdate()
            }
        }
        // The start checks quietly, unless the user turned checks off or snoozed the strip.
        viewModelScope.launch {
            // Compares the stored snooze deadline with the current clock; once that time has
            // passed, the check runs again.
            val snoozed = System.currentTimeMillis() < appUpdateSettingsStore.snoozedUntilMs.first()
            if (appUpdateSettingsStore.autoCheckEnabled.first() && !snoozed) {
                appUpdateNotifier.checkForUpdate()
                // checkForUpdate is awaited first, so state.value reflects the result of this
                // check when it is read.
                if (appUpdateSettingsStore.autoDownloadEnabled.first() &&
                    appUpdateNotifier.state.value is AppUpdateUiState.Available
                ) {
                    // An automatic download begins only when auto-check and auto-download are both
                    // on, the strip is not snoozed, and the check found an update.
                    downloadAppUpdate()
                }
            }
        }
    }

    /** "Не показывать 24 часа" keeps the start's check quiet for a day. */
    fun dismissAppUpdate(dontRemind24h: Boolean) {
        // The strip is dismissed at once, whether or not the snooze is saved.
        appUpdateNotifier.dismiss()
        if (dontRemind24h) {
            viewModelScope.launch {
                // 24 * 60 * 60 * 1000L is 86,400,000 ms, one day from now; the L makes the product
                // a Long.
                appUpdateSettingsStore.setSnoozedUntilMs(System.currentTimeMillis() + 24 * 60 * 60 * 1000L)
            }
        }
    }

    fun downloadAppUpdate() {
        viewModelScope.launch {
            // If installing from unknown sources is not allowed, the notifier is told to open its
            // own permission-settings screen.
            appUpdateNotifier.downloadAndInstall(
                onMissingUnknownSourcesPermission = appUpdateNotifier::openInstallPermissionSettings
            )
        }
    }

    /**
     * A retry starts the same download flow again.
     */
    fun retryAppUpdate() = downloadAppUpdate()
}
