/*
 * Runs one login or registration attempt against the repository behind the view model. It reads
 * phone, password and username from the view model's current state, and marks the state as loading
 * with the error cleared before calling out. A successful result's token and user are handed to a
 * UserSyncCoroutine, launched separately in viewModelScope. A failure clears loading and stores
 * the throwable's localized message as the error.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Logs in when [isLoginMode] is 0, otherwise registers, and reports the outcome to [viewModel]. */
class AuthCoroutine(
    private val viewModel: AuthViewModel,
    private val onAuthenticated: ActionCallback,
    private val isLoginMode: Int
) {
    suspend fun run(): Unit {
        // Any value other than 0, such as 1 or -1, selects registration.
        if (isLoginMode == 0) {
            // Clearing error here removes a message left by an earlier failed attempt before the
            // new request starts.
            viewModel.setState(viewModel.state().copy(isLoading = true, error = null))

            val result = viewModel.authRepository.login(
                viewModel.state().phone,
                viewModel.state().password
            )

            // The sync coroutine is launched rather than awaited, so run returns without waiting
            // for it, and isLoading is not reset on this path.
            result.fold(
                onSuccess = { response ->
                    val token = response.token
                    val user = response.user

                    viewModel.viewModelScope.launch(
                        block = UserSyncCoroutine(
                            viewModel,
                            user,
                            token,
                            onAuthenticated,
                            null,
                            1
                        )
                    )
                },
                onFailure = { throwable ->
                    viewModel.setState(
                        viewModel.state().copy(
                            isLoading = false,
                            error = throwable.localizedMessage
                        )
                    )
                }
            )
        } else {
            viewModel.setState(viewModel.state().copy(isLoading = true, error = null))
            // A blank username such as "  " is sent as null, while "ann" is passed unchanged.
            val result = viewModel.authRepository.register(
                viewModel.state().phone,
                viewModel.state().password,
                null,
                viewModel.state().username.takeIf { it.isNotBlank() }
            )
            // Same outcome handling as the login branch.
            result.fold(
                onSuccess = { response ->
                    val token = response.token
                    val user = response.user

                    viewModel.viewModelScope.launch(
                        block = UserSyncCoroutine(
                            viewModel,
                            user,
                            token,
                            onAuthenticated,
                            null,
                            1
                        )
                    )
                },
                onFailure = { throwable ->
                    viewModel.setState(
                        viewModel.state().copy(
                            isLoading = false,
                            error = throwable.localizedMessage
                        )
                    )
                }
            )
        }
    }
}
