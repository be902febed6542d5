/*
 * Exposes the DAO's notification stream as screen state and runs the two bulk DAO actions on the
 * view-model scope.
 */
package com.seltezo.control.presentation.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.db.NotificationDao
import com.seltezo.control.data.db.NotificationEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The notification history written locally by the workers and push services, newest first.
 */
@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val notificationDao: NotificationDao
) : ViewModel() {

    /**
     * Starts with an empty list and keeps the DAO upstream alive for five seconds after the last
     * collector leaves, so a quick configuration change does not restart the query.
     */
    val notifications: StateFlow<List<NotificationEntity>> = notificationDao.getAll()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    fun markAllAsRead() {
        // Launched on viewModelScope, so the call is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch { notificationDao.markAllAsRead() }
    }

    fun clearAll() {
        viewModelScope.launch { notificationDao.clearAll() }
    }
}
