/*
 * Runs one of five profile view-model tasks picked by caseIndex. Three of them collect a flow into
 * ProfileFlowCollector, each with its own mode number, and suspend until that flow completes. One
 * matches the stored avatar path against the avatar file on disk, and one requests a checkout and
 * writes the outcome to state.
 */
package unnamed

import com.seltezo.control.data.network.SubscriptionStatusDto
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class ProfileSettingsLambda(
    private val caseIndex: Int,
    private val viewModel: ProfileViewModel,
) {
    suspend fun run(): Any? { return when (caseIndex) { 0 -> collectSettings(); 1 -> syncAvatar(); 2 -> startCheckout(); 3 -> collectOrgId(); else -> collectCommands() } }

    private suspend fun collectSettings() {
        viewModel.profileStore.profile.collect(ProfileFlowCollector(viewModel, 0))
    }

    private suspend fun syncAvatar() {
        val local = viewModel.profileStore.profile.first()
        val file = File(viewModel.context.filesDir, "profile_avatar.jpg")
        // A missing or zero-length file counts as absent, so path is null.
        val path = if (file.exists() && file.length() > 0L) file.absolutePath else null
        if (path != null && path != local.avatarPath) {
            viewModel.saveAvatarPath(local, path)
        } else if (local.avatarPath.startsWith("content://")) {
            viewModel.repairAvatarPath(local)
        } else if (!local.avatarPath.isBlank() && !File(local.avatarPath).exists()) {
            // Stored path no longer points to an existing file
            viewModel.repairAvatarPath(local)
        }
    }

    private suspend fun startCheckout() {
        // Sets the requesting flag and clears the earlier message and error before the network
        // call. Both the success and failure paths clear the flag again.
        viewModel.state.update { it.copy(isPaymentRequesting = true, billingMessage = null, billingError = null) }
        try {
            val token = viewModel.profileStore.authToken.first() ?: throw Exception("Необходимо войти в аккаунт")
            val response = viewModel.subscriptionApi.createCheckout(token)
            val confirmationUrl = response.confirmationUrl ?: throw Exception("Ссылка на оплату не получена")
            viewModel.paymentId = response.paymentId
            // When the response has a plan, subscription is replaced with a "free" status built
            // from the plan's fields. Otherwise the previous subscription is kept.
            viewModel.state.update {
                it.copy(
                    subscription = response.plan?.let { plan ->
                        SubscriptionStatusDto("free", false, null, null, plan.title, plan.priceRub, plan.currency, plan.periodDays, plan.features, true)
                    } ?: it.subscription,
                    isPaymentRequesting = false,
                    confirmationUrl = confirmationUrl,
                )
            }
        } catch (e: Exception) {
            viewModel.state.update { it.copy(isPaymentRequesting = false, billingError = e.localizedMessage ?: "Не удалось начать оплату") }
        }
    }

    private suspend fun collectOrgId() {
        viewModel.organizationRepository.getOrgId().collect(ProfileFlowCollector(viewModel, 1))
    }

    private suspend fun collectCommands() {
        viewModel.profileStore.commands.collect(ProfileFlowCollector(viewModel, 2))
    }
}
