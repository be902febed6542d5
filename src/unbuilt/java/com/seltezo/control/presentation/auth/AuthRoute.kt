package com.seltezo.control.presentation.auth

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

@Composable
fun AuthRoute(
    onLoggedIn: () -> Unit
) {
    // hiltViewModel scopes the view model to the nearest ViewModelStoreOwner, so form state
    // survives recomposition.
    val viewModel: AuthViewModel = hiltViewModel()
    val uiState = viewModel.uiState
    // The WeChat button calls loginDemo, not submit; both are handed onLoggedIn, leaving
    // navigation to the view model.
    AuthScreen(
        state = uiState,
        onEmailChanged = viewModel::onEmailChange,
        onPasswordChanged = viewModel::onPasswordChange,
        onConfirmPasswordChanged = viewModel::onConfirmPasswordChange,
        onInviteCodeChanged = viewModel::onInviteCodeChange,
        onCodeChanged = viewModel::onCodeChange,
        onToggleMode = viewModel::toggleMode,
        onSetForgotPassword = viewModel::setForgotPasswordMode,
        onWechatLogin = { viewModel.loginDemo(onLoggedIn) },
        onSendCode = viewModel::sendCode,
        onVerifyCode = viewModel::verifyCode,
        onSubmit = { viewModel.submit(onLoggedIn) }
    )
}
