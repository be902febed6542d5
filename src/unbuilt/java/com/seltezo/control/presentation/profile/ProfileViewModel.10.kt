package com.seltezo.control.presentation.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.SubscriptionApi
import com.seltezo.control.data.network.SubscriptionStatusDto
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.AppUpdateNotifier
import com.seltezo.control.domain.Organization
import com.seltezo.control.session.SessionManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val tokenStore: AuthTokenStore,
    private val activeOrgStore: ActiveOrgStore,
    private val appUpdateNotifier: AppUpdateNotifier,
    private val subscriptionApi: SubscriptionApi,
    private val sessionManager: SessionManager
) : ViewModel() {

    private val _state = MutableStateFlow(ProfileState())
    val state: StateFlow<ProfileState> = _state

    private var loadedOrganizations: List<Organization> = emptyList()

    private var pendingPaymentId: String? = null

    private fun watchActiveOrganization() {
        viewModelScope.launch {
            activeOrgStore.orgId.collect { orgId ->
                if (!orgId.isNullOrBlank()) {
                    val orgName = resolveActiveOrganizationName(orgId)
                    _state.value = _state.value.copy(activeOrganizationName = orgName)
                }
            }
        }
    }

    private fun resolveActiveOrganizationName(orgId: String): String {
        // Compares by the string form of each id, since orgId arrives as a String. Returns "" when
        // nothing matches, which includes the case where no organizations have been loaded yet.
        return loadedOrganizations.firstOrNull { it.id.toString() == orgId }?.name ?: ""
    }

    fun refreshSummary() {
        loadProfileSummary()
        refreshSubscription()
    }

    fun checkForUpdates() {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    isChecking = true,
                )
            }
            appUpdateNotifier.checkForUpdate(force = true)
            _state.update {
                it.copy(
                    isChecking = false,
                )
            }
        }
    }

    fun downloadAndInstallUpdate() {
        viewModelScope.launch {
            appUpdateNotifier.downloadAndInstall(
                onNeedUnknownAppsPermission = { appUpdateNotifier.openInstallPermissionSettings() }
            )
        }
    }

    fun dismissUpdateDialog() {
        appUpdateNotifier.dismiss(skipCurrent = true)
    }

    fun logout(onLoggedOut: () -> Unit) {
        viewModelScope.launch {
            // Clears any earlier error before trying. onLoggedOut runs only when endSession
            // returns normally.
            _state.value = _state.value.copy(isLogoutLoading = true, errorMessage = null)
            try {
                sessionManager.endSession()
                _state.value = _state.value.copy(isLogoutLoading = false)
                onLoggedOut()
            } catch (e: Exception) {
                _state.value = _state.value.copy(
                    isLogoutLoading = false,
                    errorMessage = "Ошибка выхода: ${e.localizedMessage}"
                )
            }
        }
    }


    fun subscribe(planId: String) {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    isSubscriptionLoading = true,
                    activatingPlanName = planId,
                    subscriptionMessage = null,
                    errorMessage = null
                )
            }
            try {
                // Takes only the current token. A null token is thrown as an error so the catch
                // block below shows it like any other failure.
                val token = tokenStore.tokenFlow.first()
                    ?: throw Exception("Необходимо войти в аккаунт")
                val response = subscriptionApi.createCheckout(token, planId)
                val confirmationUrl = response.confirmationUrl
                    ?: throw Exception("Ссылка на оплату не получена")

                // This may be null if the response has no payment id.
                pendingPaymentId = response.paymentId
                _state.update { state ->
                    val plan = response.plan
                    state.copy(
                        isSubscriptionLoading = false,
                        activatingPlanName = null,
                        // The chosen plan is shown as pending until the payment goes through
                        subscription = if (plan != null) {
                            // This is a placeholder that shows the chosen plan as inactive and
                            // pending. It is built only from the checkout response, so the real
                            // status can replace it later.
                            SubscriptionStatusDto(
                                status = "free",
                                isActive = false,
                                planTitle = plan.title,
                                priceRub = plan.priceRub,
                                currency = plan.currency,
                                periodDays = plan.periodDays,
                                features = plan.features,
                                isPending = true
                            )
                        } else {
                            // If the response carries no plan, the previous subscription is kept
                            // unchanged.
                            state.subscription
                        },
                        pendingPaymentUrl = confirmationUrl
                    )
                }
            } catch (e: Exception) {
                // Falls back to a fixed message when the exception has no localized message.
                _state.update {
                    it.copy(
                        isSubscriptionLoading = false,
                        activatingPlanName = null,
                        errorMessage = e.localizedMessage ?: "Не удалось начать оплату"
                    )
                }
            }
        }
    }

    /**
     * StateFlow replays its latest value to new collectors, so the URL must be cleared once
     * handled, or the payment page would open again.
     */
    fun consumeCheckoutUrl() {
        _state.update { it.copy(pendingPaymentUrl = null) }
    }

    fun clearSubscriptionMessage() {
        _state.update {
            it.copy(
                subscriptionMessage = null
            )
        }
    }

}
