package com.seltezo.control.presentation.profile

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.SubscriptionStatusDto
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.store.UserInfo
import com.seltezo.control.utils.ProfilePhotoStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Экран профиля: управляет профильным фото и данными пользователя в хранилище (DataStore)
class ProfileViewModel(
    private val context: Context,
    private val tokenStore: AuthTokenStore,
) : ViewModel() {

    private val _state = MutableStateFlow(ProfileState())


    // Сохранение / удаление фото профиля
    fun saveProfilePhoto(uri: Uri) {
        viewModelScope.launch {
            // This snapshot is taken before any suspension, and the final state is built from it,
            // so any userInfo change made while the photo is being saved is replaced.
            val currentInfo = _state.value.userInfo
            _state.value = _state.value.copy(isProfilePhotoUpdating = true, errorMessage = null)
            // On failure only the error is shown. The store and userInfo are left untouched.
            val photoPath = ProfilePhotoStorage.saveFromUri(context, uri).getOrElse { e ->
                _state.value = _state.value.copy(
                    isProfilePhotoUpdating = false,
                    errorMessage = "Ошибка сохранения фото: ${e.localizedMessage}"
                )
                return@launch
            }
            persistProfilePhotoPath(currentInfo, photoPath)
            _state.value = _state.value.copy(
                isProfilePhotoUpdating = false,
                showPhotoPicker = false,
                userInfo = currentInfo.copy(profilePhotoPath = photoPath)
            )
        }
    }

    fun removeProfilePhoto() {
        viewModelScope.launch {
            val currentInfo = _state.value.userInfo
            _state.value = _state.value.copy(isProfilePhotoUpdating = true, errorMessage = null)
            // Any exception from deleting or saving ends the spinner and shows the error, and
            // userInfo keeps its old photo path.
            try {
                clearProfilePhoto(currentInfo)
                _state.value = _state.value.copy(
                    isProfilePhotoUpdating = false,
                    showPhotoPicker = false,
                    userInfo = currentInfo.copy(profilePhotoPath = "")
                )
            } catch (e: Exception) {
                _state.value = _state.value.copy(
                    isProfilePhotoUpdating = false,
                    errorMessage = "Ошибка удаления фото: ${e.localizedMessage}"
                )
            }
        }
    }

    /**
     * saveUserInfo takes every field, so all but the photo path are copied from currentInfo to
     * leave them as they were.
     */
    private suspend fun persistProfilePhotoPath(currentInfo: UserInfo, profilePhotoPath: String) {
        tokenStore.saveUserInfo(
            email = currentInfo.email,
            name = currentInfo.name,
            role = currentInfo.role,
            lastLogin = currentInfo.lastLogin,
            phone = currentInfo.phone,
            username = currentInfo.username,
            organizationId = currentInfo.organizationId,
            organizationName = currentInfo.organizationName,
            inviteCode = currentInfo.inviteCode,
            profilePhotoPath = profilePhotoPath,
            subscriptionTier = currentInfo.subscriptionTier,
            subscriptionIsActive = currentInfo.subscriptionIsActive,
            subscriptionExpiresAt = currentInfo.subscriptionExpiresAt,
        )
    }

    /**
     * The stored file is deleted before the path is cleared. An empty profilePhotoPath is what
     * this class writes for "no photo".
     */
    private suspend fun clearProfilePhoto(currentInfo: UserInfo) {
        ProfilePhotoStorage.delete(context)
        tokenStore.saveUserInfo(
            email = currentInfo.email,
            name = currentInfo.name,
            role = currentInfo.role,
            lastLogin = currentInfo.lastLogin,
            phone = currentInfo.phone,
            username = currentInfo.username,
            organizationId = currentInfo.organizationId,
            organizationName = currentInfo.organizationName,
            inviteCode = currentInfo.inviteCode,
            profilePhotoPath = "",
            subscriptionTier = currentInfo.subscriptionTier,
            subscriptionIsActive = currentInfo.subscriptionIsActive,
            subscriptionExpiresAt = currentInfo.subscriptionExpiresAt,
        )
    }

    // Обновляет тариф подписки в кэше DataStore + в state.userInfo по переданному SubscriptionStatusDto
    private suspend fun applySubscriptionToStore(sub: SubscriptionStatusDto) {
        // The state is rebuilt from this snapshot rather than from the value inside update, so any
        // userInfo change made during saveUserInfo is replaced by it.
        val current = _state.value.userInfo
        tokenStore.saveUserInfo(
            email = current.email,
            name = current.name,
            role = current.role,
            lastLogin = current.lastLogin,
            phone = current.phone,
            username = current.username,
            organizationId = current.organizationId,
            organizationName = current.organizationName,
            inviteCode = current.inviteCode,
            profilePhotoPath = current.profilePhotoPath,
            subscriptionTier = sub.tier,
            subscriptionIsActive = sub.isActive,
            subscriptionExpiresAt = sub.expiresAt ?: "",
        )
        // Runs only after saveUserInfo returns, so the state shows the new subscription only once
        // it has been written. A null expiresAt is kept as an empty string in both places.
        _state.update {
            it.copy(
                userInfo = current.copy(
                    subscriptionTier = sub.tier,
                    subscriptionIsActive = sub.isActive,
                    subscriptionExpiresAt = sub.expiresAt ?: "",
                )
            )
        }
    }

}
