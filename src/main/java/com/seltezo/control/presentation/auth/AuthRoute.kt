/*
 * Wires the auth screen to its Hilt-provided view model, forwarding every UI event to a view model
 * handler.
 */
package com.seltezo.control.presentation.auth

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

@Composable
fun AuthRoute(
    onLoggedIn: () -> Unit
) {
    // Recompositions get the same instance, held by the current ViewModelStoreOwner.
    val viewModel: AuthViewModel = hiltViewModel()
    val uiState = viewModel.uiState
    // Demo login and submit take onLoggedIn, so they are lambdas rather than method references.
    AuthScreen(
        uiState = uiState,
        onEmailChange = viewModel::onEmailChange,
        onPasswordChange = viewModel::onPasswordChange,
        onConfirmPasswordChange = viewModel::onConfirmPasswordChange,
        onInviteCodeChange = viewModel::onInviteCodeChange,
        onCodeChange = viewModel::onCodeChange,
        onToggleMode = viewModel::toggleMode,
        onForgotPasswordMode = viewModel::setForgotPasswordMode,
        onDemoClick = { viewModel.loginDemo(onLoggedIn) },
        onSendCode = viewModel::sendCode,
        onVerifyCode = viewModel::verifyCode,
        onSubmit = { viewModel.submit(onLoggedIn) }
    )
}
