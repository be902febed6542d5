package com.seltezo.control.presentation.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.SubscriptionApi
import com.seltezo.control.data.store.AuthTokenStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val subscriptionApi: SubscriptionApi,
    private val tokenStore: AuthTokenStore,
) : ViewModel() {
    private val _state = MutableStateFlow(ProfileState())
    val state: StateFlow<ProfileState> = _state
    private var pendingPaymentId: String? = null

    fun refreshSubscription() {
        viewModelScope.launch {
            // Clears the previous message so old text is not shown during the refresh.
            _state.update {
                it.copy(
                    isRefreshingSubscription = true,
                    subscriptionMessage = null
                )
            }

            try {
                val token = tokenStore.getTokenFlow().first() ?: return@launch
                // Copied to a local so the null check smart-casts the mutable property.
                val paymentToSync = pendingPaymentId
                if (paymentToSync != null) {
                    // A failed sync is ignored; the status request below still runs.
                    runCatching { subscriptionApi.syncPayment(token, paymentToSync) }
                }
                // Unlike the sync and plans calls, a failure here reaches the catch and its
                // message is shown.
                val subscriptionStatus = subscriptionApi.getStatus(token)
                applySubscriptionToStore(subscriptionStatus.subscription)
                // A failed plans request gives an empty list, which the ifEmpty fallbacks below
                // replace with the plans in the status.
                val paymentPlans = runCatching { subscriptionApi.getPlans().plans }.getOrElse { emptyList() }
                val hasActiveSubscription = subscriptionStatus.subscription.isActive
                // Must be computed before the state update below, since it compares the new status
                // with the subscription still shown. It is true only when a trial becomes a paid
                // active subscription.
                val activated = hasActiveSubscription &&
                    !subscriptionStatus.subscription.isTrial &&
                    _state.value.subscription?.isTrial == true
                if (hasActiveSubscription) {
                    // The pending payment is sent again on each refresh until the status reports
                    // an active subscription.
                    pendingPaymentId = null
                    _state.update {
                        it.copy(
                            subscription = subscriptionStatus.subscription,
                            plans = paymentPlans.ifEmpty { subscriptionStatus.subscription.plans },
                            isRefreshingSubscription = false,
                            subscriptionMessage = when {
                                activated -> "Оплата принята. Подписка продлится после пробного периода."
                                subscriptionStatus.subscription.isTrial -> "Пробный PRO активен"
                                subscriptionStatus.subscription.tier == "pro_plus" -> "Подписка PRO+ активна"
                                else -> "Подписка PRO активна"
                            }
                        )
                    }
                } else {
                    _state.update {
                        it.copy(
                            subscription = subscriptionStatus.subscription,
                            plans = paymentPlans.ifEmpty { subscriptionStatus.subscription.plans },
                            isRefreshingSubscription = false
                        )
                    }
                }
            } catch (error: Exception) {
                _state.update {
                    it.copy(
                        isRefreshingSubscription = false,
                        subscriptionMessage = error.localizedMessage
                    )
                }
            }
        }
    }

}
