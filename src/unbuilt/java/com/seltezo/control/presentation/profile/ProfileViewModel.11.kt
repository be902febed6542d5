package com.seltezo.control.presentation.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.utils.NotificationHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Holds the test push notification action, which shows a notification and
// updates the profile state before and after a short delay, plus a small
// generic four-value holder.
class ProfileViewModel(
    private val context: Context
) : ViewModel() {

    private val _state = MutableStateFlow(ProfileState())

    fun showTestPush() {
        // Runs in viewModelScope, so clearing the view model within the 3000 ms window cancels the
        // coroutine and the flag is never reset.
        viewModelScope.launch {
            val nh = NotificationHelper(context)
            nh.showGeneralNotification(
                "Тестовое уведомление",
                "Если вы это видите, локальные уведомления в приложении работают исправно."
            )
            // update applies the copy atomically, so other fields changed concurrently are kept.
            _state.update {
                it.copy(
                    showInfoMessage = true,
                    infoMessage = "Тестовое уведомление отправлено в систему."
                )
            }
            // Every call starts its own timer; an earlier call's reset can hide a later message
            // early.
            delay(3000)
            // Only the flag is reset; the message text stays in the state.
            _state.update { it.copy(showInfoMessage = false) }
        }
    }

    private data class Quad<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)
}
