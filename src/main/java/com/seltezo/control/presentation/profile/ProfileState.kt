/*
 * Holds, as one immutable value, everything the profile screen shows or edits: user info, text
 * drafts, summary counts, theme and tab choices, update settings, subscription and checkout data,
 * barcode catalog settings, password change, app lock with PIN and biometrics, and push test
 * output. Because it is a data class, each change is made by copying it with some fields replaced,
 * and two states compare equal when every field matches.
 */
package com.seltezo.control.presentation.profile

import com.seltezo.control.data.network.SubscriptionPlanDto
import com.seltezo.control.data.network.SubscriptionStatusDto
import com.seltezo.control.data.store.UserInfo

/**
 * Calling it with no arguments gives the starting state: nothing loading or importing, every
 * dialog hidden, every draft empty, counts at zero, error and message fields null, and no
 * subscription or plans. The few switches that start on are online barcode lookup, automatic
 * update checks and quick entry for app lock. Draft fields hold typed text apart from userInfo, so
 * edits stay separate from the saved user data.
 */
data class ProfileState(
    val userInfo: UserInfo = UserInfo(),
    val nameDraft: String = "",
    val phoneDraft: String = "",
    val emailDraft: String = "",
    val profileVerificationCode: String = "",
    val profileCodeSent: Boolean = false,
    val isSendingProfileCode: Boolean = false,
    val profileCodeResendSeconds: Int = 0,
    val profileVerificationMessage: String? = null,
    val isEditMode: Boolean = false,
    val isPhotoPickerVisible: Boolean = false,
    val organizationsCount: Int = 0,
    val tasksCount: Int = 0,
    val activeOrganizationName: String = "",
    val isLoading: Boolean = false,
    val isSummaryLoading: Boolean = false,
    val currentTheme: String = "system",
    val defaultMainTab: String = "warehouse",
    val appVersionName: String = "2.68",
    val isCheckingUpdate: Boolean = false,
    val autoUpdateCheckEnabled: Boolean = true,
    val autoUpdateDownloadEnabled: Boolean = false,
    val subscription: SubscriptionStatusDto? = null,
    val availablePlans: List<SubscriptionPlanDto> = emptyList(),
    val checkoutPlanId: String? = null,
    val isSubscriptionLoading: Boolean = false,
    val isCheckoutLoading: Boolean = false,
    val subscriptionMessage: String? = null,
    val checkoutUrl: String? = null,
    val error: String? = null,
    val barcodeCatalogCount: Int = 0,
    val barcodeOnlineLookup: Boolean = true,
    val isBarcodeImporting: Boolean = false,
    val barcodeCatalogMessage: String? = null,
    val showBarcodeClearConfirm: Boolean = false,
    val showChangePasswordDialog: Boolean = false,
    val oldPasswordDraft: String = "",
    val newPasswordDraft: String = "",
    val confirmPasswordDraft: String = "",
    val changePasswordCodeSent: Boolean = false,
    val changePasswordMessage: String? = null,
    val isChangingPassword: Boolean = false,
    val appLockEnabled: Boolean = false,
    val appLockHasPin: Boolean = false,
    val appLockBiometricEnabled: Boolean = false,
    val appLockQuickEntryEnabled: Boolean = true,
    val showConfirmPinForBiometricDialog: Boolean = false,
    val confirmPinForBiometricDraft: String = "",
    val confirmPinForBiometricMessage: String? = null,
    val showSetPinDialog: Boolean = false,
    val pendingEnableLockAfterPin: Boolean = false,
    val pendingEnableBiometricAfterPin: Boolean = false,
    val pinDraft: String = "",
    val pinConfirmDraft: String = "",
    val pinMessage: String? = null,
    val isSavingPin: Boolean = false,
    val showPushTestMessage: Boolean = false,
    val pushTestMessage: String? = null
)
