/*
 * Saves an edited profile name and phone, and runs a host task under a given coroutine context.
 * The profile routine sends the normalized phone to the auth repository, then writes the result
 * both to stored profile data and to the view model's profile state. It sets isBusy before any
 * suspending call and clears it on every exit path.
 */
package unnamed

import com.seltezo.control.data.network.AuthUser
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class UpdateProfileContinuation(private val viewModel: ProfileViewModel) {
    suspend fun run() {
        val current = viewModel.profileState.value
        val user = current.user
        var name = viewModel.profileState.value.name.trim()
        // Keep the last ten digits of a full Russian number so it can be prefixed with +7
        val rawPhone = current.phone.filter { it.isDigit() }.let { if (it.length >= 11 && it.startsWith("7")) it.takeLast(10) else if (it.length >= 10) it.takeLast(10) else it }
        // The phone is normalized to "+7" plus ten digits, for example "8 (912) 345-67-89" gives
        // digits "89123456789", whose last ten give "+79123456789"; with fewer than ten digits the
        // trimmed input is sent as typed.
        var phone = if (rawPhone.length == 10) "+7$rawPhone" else current.phone.trim()

                // The busy flag is raised before the token read, so a missing token or a failed
                // call must also lower it in the catch blocks below.
                val busyState = viewModel.profileState.value.copy(isBusy = true)
                viewModel.profileState.value = busyState

                try {
                    // A null token throws, and the generic catch turns it into the "Ошибка:
                    // Unauthorized" error state.
                    val token = viewModel.organizationRepository.accessToken.first()
                        ?: throw Exception("Unauthorized")
                    viewModel.authRepository.updateProfile(token, name, phone)
                        .onSuccess { authUser: AuthUser ->
                            // Prefer the values confirmed by the server when they are not blank
                            authUser.phone?.takeIf { it.isNotBlank() }?.let { phone = it }
                            authUser.name?.takeIf { it.isNotBlank() }?.let { name = it }
                            // Only name and phone change here; every other field comes from the
                            // user snapshot taken when run started.
                            viewModel.organizationRepository.saveProfile(
                                user.login, name, user.email, user.position, phone, user.id,
                                user.organization, user.department, user.city, user.avatarUrl,
                                user.birthDate, user.isVerified, user.role
                            )
                            val state = viewModel.profileState.value
                            val updatedUser = user.copy(name = name, phone = phone)
                            viewModel.profileState.value = state.copy(
                                user = updatedUser,
                                name = name,
                                phone = phone.filter { it.isDigit() }.takeLast(10),
                                isEditing = false,
                                isBusy = false
                            )
                        }
                        .onFailure { error ->
                            viewModel.profileState.value = viewModel.profileState.value.copy(isBusy = false, error = "Ошибка сервера: ${error.localizedMessage}")
                        }
                } catch (e: CancellationException) {
                    // Cancellation clears busy without setting an error, and is rethrown so the
                    // caller still sees it. This catch must stay ahead of the generic Exception
                    // catch, which would otherwise swallow it.
                    viewModel.profileState.value = viewModel.profileState.value.copy(isBusy = false)
                    throw e
                } catch (e: Exception) {
                    viewModel.profileState.value = viewModel.profileState.value.copy(isBusy = false, error = "Ошибка: ${e.localizedMessage}")
                }
    }
}

class HostTask(
    private val host: TaskHost,
    private val context: CoroutineContext,
    private val target: TaskTarget,
    private val anchor: TaskAnchor,
    private val startCallback: TaskCallback,
    private val endCallback: TaskCallback,
    private val config: TaskConfig,
) {
    /**
     * TaskBlock runs as the withContext block under the supplied context.
     */
    suspend fun run(scope: CoroutineScope) {
        try {
            withContext(context, TaskBlock(endCallback, TaskProgress(), host.taskState, target, config, startCallback, anchor))
        } catch (e: CancellationException) {
            // Report the cancellation; only rethrow when the surrounding scope itself is no longer active
            host.listener?.onEvent(TaskCancelled)
            // If the given scope is still active, the cancellation is absorbed and run returns
            // normally after reporting TaskCancelled.
            if (!scope.isActive) throw e
        }
    }
}
