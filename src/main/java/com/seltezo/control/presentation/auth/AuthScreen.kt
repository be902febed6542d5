/*
 * Renders one authentication card that covers logging in, registering and resetting a password,
 * driven entirely by an AuthUiState and a set of callbacks. AuthScreen picks the mode from
 * isRegister and isForgotPassword. Login shows LoginFields, while the two other modes show
 * StepContent for uiState.step inside AnimatedContent, and a verified code swaps the fields for
 * SuccessCheckmarkAnimation. Every edit goes back out through a callback, so the caller owns all
 * form values. The only local state is each password field's visibility toggle and the checkmark's
 * animation values. The shared submit button is gated by canSubmit, which in the multi-step modes
 * only passes at step 2.
 */
package com.seltezo.control.presentation.auth

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.seltezo.control.presentation.common.GocLogo
import kotlinx.coroutines.launch

/**
 * Each field shows the value held in uiState and reports edits through its callback, so nothing
 * typed appears until the caller passes back a new uiState with that value.
 */
@Composable
fun AuthScreen(
    uiState: AuthUiState,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    onInviteCodeChange: (String) -> Unit,
    onCodeChange: (String) -> Unit,
    onToggleMode: () -> Unit,
    onForgotPasswordMode: (Boolean) -> Unit,
    onDemoClick: () -> Unit,
    onSendCode: () -> Unit,
    onVerifyCode: () -> Unit,
    onSubmit: () -> Unit
) {
    Scaffold { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f),
                            MaterialTheme.colorScheme.surface
                        )
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            ElevatedCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                shape = MaterialTheme.shapes.extraLarge
            ) {
                Column(
                    modifier = Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    GocLogo(
                        modifier = Modifier
                            .scale(1.2f)
                            .padding(bottom = 8.dp)
                    )
                    
                    // isForgotPassword is checked before isRegister, so if both flags are set the
                    // reset header wins; the bottom link at the end of this card follows the same
                    // precedence.
                    val headerText = when {
                        uiState.isForgotPassword -> "Восстановление пароля"
                        uiState.isRegister -> "Регистрация"
                        else -> "Вход в систему"
                    }
                    Text(
                        text = headerText,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineSmall
                    )

                    // Only the input fields are replaced by the checkmark; the message, error,
                    // submit button and bottom link below still render.
                    if (uiState.isCodeVerifiedSuccess) {
                        SuccessCheckmarkAnimation(modifier = Modifier.size(100.dp))
                    } else {
                        // Login mode needs both flags false. In the other modes each change of
                        // uiState.step fades the new step in over 400 ms while sliding it up from
                        // 10 px below, as the old step fades out.
                        if (!uiState.isRegister && !uiState.isForgotPassword) {
                            // LOGIN MODE
                            LoginFields(uiState, onEmailChange, onPasswordChange, onForgotPasswordMode)
                        } else {
                            // REGISTER OR FORGOT PASSWORD WIZARD
                            AnimatedContent(
                                targetState = uiState.step,
                                transitionSpec = {
                                    (fadeIn(animationSpec = tween(400)) + slideInVertically(animationSpec = tween(400)) { 10 }) togetherWith 
                                    (fadeOut(animationSpec = tween(400)))
                                },
                                label = "AuthSteps"
                            ) { step ->
                                StepContent(
                                    step, uiState, onEmailChange, onCodeChange, 
                                    onPasswordChange, onConfirmPasswordChange, onInviteCodeChange, 
                                    onSendCode, onVerifyCode
                                )
                            }
                        }
                    }

                    // message and error are independent, so both can show at once, the message in
                    // the primary colour above the error.
                    uiState.message?.let {
                        Text(
                            text = it,
                            color = MaterialTheme.colorScheme.primary,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }

                    uiState.error?.let {
                        Text(
                            text = it,
                            color = MaterialTheme.colorScheme.error,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }

                    // For example, login with email "a@b" and password "x" enables the button,
                    // while register at step 0 or 1 keeps it disabled whatever the fields hold.
                    Button(
                        onClick = onSubmit,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        enabled = canSubmit(uiState) && !uiState.isLoading,
                        shape = MaterialTheme.shapes.medium
                    ) {
                        // While loading, the spinner replaces the label and the button is also
                        // disabled, so onSubmit cannot fire twice from here.
                        if (uiState.isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = MaterialTheme.colorScheme.onPrimary
                            )
                        } else {
                            // The label checks the step-2 cases first. The fallback label
                            // therefore only appears on steps 0 and 1 of the wizards, where
                            // canSubmit keeps the button disabled.
                            Text(
                                text = when {
                                    uiState.isForgotPassword && uiState.step == 2 -> "Сменить пароль"
                                    uiState.isRegister && uiState.step == 2 -> "Завершить регистрацию"
                                    !uiState.isRegister && !uiState.isForgotPassword -> "Войти"
                                    else -> "Продолжить"
                                }
                            )
                        }
                    }

                    // In reset mode the link leaves through onForgotPasswordMode(false) and not
                    // onToggleMode, so the register flag is not flipped.
                    if (uiState.isForgotPassword) {
                        TextButton(onClick = { onForgotPasswordMode(false) }) {
                            ComposableSingletonsAuthScreenKt.backToLoginText(this)
                        }
                    } else {
                        // Outside reset mode the same link switches between login and register,
                        // and its text names the mode it will switch to.
                        TextButton(onClick = onToggleMode) {
                            Text(
                                text = if (uiState.isRegister) "Уже есть аккаунт? Войти"
                                else "Нет аккаунта? Создать"
                            )
                        }
                    }

                }
            }
        }
    }
}

/**
 * Login inputs plus the link that enters reset mode by calling onForgotPasswordMode(true).
 */
@Composable
fun LoginFields(
    uiState: AuthUiState,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onForgotPasswordMode: (Boolean) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        OutlinedTextField(
            value = uiState.email,
            onValueChange = onEmailChange,
            modifier = Modifier.fillMaxWidth(),
            label = { ComposableSingletonsAuthScreenKt.emailLabel() },
            leadingIcon = { ComposableSingletonsAuthScreenKt.emailIcon() },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
            shape = MaterialTheme.shapes.medium
        )
        
        // Suggestions show only while the email is blank. Tapping a chip sends the whole
        // suggestion to onEmailChange, and once the caller stores it the email is no longer blank
        // and the row disappears.
        if (uiState.emailSuggestions.isNotEmpty() && uiState.email.isBlank()) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(uiState.emailSuggestions) { suggestion ->
                    SuggestionChip(
                        onClick = { onEmailChange(suggestion) },
                        label = { Text(suggestion) }
                    )
                }
            }
        }
        
        // The password field gets its own show/hide toggle from AnimatedPasswordTextField.
        AnimatedPasswordTextField(
            value = uiState.password,
            onValueChange = onPasswordChange,
            modifier = Modifier.fillMaxWidth(),
            label = { ComposableSingletonsAuthScreenKt.passwordLabel() },
            leadingIcon = { ComposableSingletonsAuthScreenKt.passwordIcon() }
        )
        
        // The parent column aligns to Start, so this full-width Box with CenterEnd is what pushes
        // the link to the right edge; zero content padding keeps it flush with the fields.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            TextButton(
                onClick = { onForgotPasswordMode(true) },
                contentPadding = PaddingValues(0.dp)
            ) {
                ComposableSingletonsAuthScreenKt.forgotPasswordText(this)
            }
        }
    }
}

/**
 * Renders one wizard step: 0 is email, 1 is code and 2 is passwords, and any other value leaves
 * the column empty. step comes in separately from uiState because AnimatedContent passes each
 * child its own target, so the outgoing step keeps rendering its old layout while reading the
 * current uiState.
 */
@Composable
fun StepContent(
    step: Int,
    uiState: AuthUiState,
    onEmailChange: (String) -> Unit,
    onCodeChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    onInviteCodeChange: (String) -> Unit,
    onSendCode: () -> Unit,
    onVerifyCode: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        when (step) {
            0 -> {
                // STEP 1: Email
                OutlinedTextField(
                    value = uiState.email,
                    onValueChange = onEmailChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { ComposableSingletonsAuthScreenKt.resetEmailLabel() },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    singleLine = true,
                    shape = MaterialTheme.shapes.medium
                )
                
                // Same suggestion rule as the login form: the chips show only while the email is
                // blank.
                if (uiState.emailSuggestions.isNotEmpty() && uiState.email.isBlank()) {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(uiState.emailSuggestions) { suggestion ->
                            SuggestionChip(
                                onClick = { onEmailChange(suggestion) },
                                label = { Text(suggestion) }
                            )
                        }
                    }
                }

                // The send button only checks for an "@" and that nothing is loading, so "user@"
                // enables it while "user" does not.
                Button(
                    onClick = onSendCode,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    enabled = uiState.email.contains("@") && !uiState.isLoading,
                    shape = MaterialTheme.shapes.medium
                ) {
                    ComposableSingletonsAuthScreenKt.sendCodeText(this)
                }
            }
            // Code step: the code is verified with onVerifyCode, and a new code is requested with
            // onSendCode once the timer runs out.
            1 -> {
                // STEP 2: Code (with Resend timer)
                OutlinedTextField(
                    value = uiState.verificationCode,
                    onValueChange = onCodeChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { ComposableSingletonsAuthScreenKt.resetCodeLabel() },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    shape = MaterialTheme.shapes.medium
                )
                
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Verify needs exactly six characters; weight(1f) lets the button take
                    // whatever row width the spacer and the timer or resend link leave.
                    Button(
                        onClick = onVerifyCode,
                        modifier = Modifier
                            .weight(1f)
                            .height(50.dp),
                        enabled = uiState.verificationCode.length == 6 && !uiState.isLoading,
                        shape = MaterialTheme.shapes.medium
                    ) {
                        ComposableSingletonsAuthScreenKt.verifyCodeText(this)
                    }
                    
                    Spacer(modifier = Modifier.width(8.dp))
                    
                    // A positive timer is shown as a countdown, for example 5 becomes "0:05" and
                    // 42 becomes "0:42". At zero the resend link appears and reuses onSendCode,
                    // the same callback as step 0.
                    if (uiState.timerSeconds > 0) {
                        Text(
                            text = "Повтор через 0:${uiState.timerSeconds.toString().padStart(2, '0')}",
                            style = MaterialTheme.typography.labelSmall
                        )
                    } else {
                        TextButton(
                            onClick = onSendCode,
                            enabled = !uiState.isLoading,
                            contentPadding = PaddingValues(horizontal = 4.dp, vertical = 0.dp)
                        ) {
                            ComposableSingletonsAuthScreenKt.resendCodeText(this)
                        }
                    }
                }
            }
            // Password step; only the first field's label differs between reset and register.
            2 -> {
                // STEP 3: Password & Invite Code
                AnimatedPasswordTextField(
                    value = uiState.password,
                    onValueChange = onPasswordChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { 
                        Text(
                            text = if (uiState.isForgotPassword) "Новый пароль" else "Пароль (мин. 6 симв.)"
                        ) 
                    }
                )
                
                // confirmPassword has its own callback so the caller can compare it against
                // password.
                AnimatedPasswordTextField(
                    value = uiState.confirmPassword,
                    onValueChange = onConfirmPasswordChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { ComposableSingletonsAuthScreenKt.confirmPasswordLabel() }
                )

                // The invite field appears only when registering, and only once the password has
                // at least six characters and matches the confirmation. At step 2 this is the same
                // condition canSubmit checks, so the field shows up just as submit becomes
                // enabled.
                if (uiState.isRegister) {
                    AnimatedVisibility(visible = uiState.password.length >= 6 && uiState.password == uiState.confirmPassword) {
                        OutlinedTextField(
                            value = uiState.inviteCode,
                            onValueChange = onInviteCodeChange,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                            label = { ComposableSingletonsAuthScreenKt.inviteCodeLabel() },
                            placeholder = { ComposableSingletonsAuthScreenKt.inviteCodePlaceholder() },
                            leadingIcon = { ComposableSingletonsAuthScreenKt.inviteCodeIcon() },
                            singleLine = true,
                            shape = MaterialTheme.shapes.medium
                        )
                    }
                }
            }
        }
    }
}

/**
 * Password input with a trailing eye button. The button toggles between masked and plain text and
 * gives the icon a small spring pop.
 */
@Composable
fun AnimatedPasswordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable () -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null
) {
    // Held with plain remember, so each call site toggles on its own. A field starts masked again
    // whenever it leaves and re-enters composition, for example on a step change.
    var passwordVisible by remember { mutableStateOf(false) }
    // The damping ratio is below 1, so the icon briefly overshoots 1.12 when revealed and springs
    // back to 1.0 when hidden.
    val eyeScale by animateFloatAsState(
        targetValue = if (passwordVisible) 1.12f else 1.0f,
        animationSpec = spring(dampingRatio = 0.55f, stiffness = 400f),
        label = "passwordEyeScale"
    )

    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = label,
        leadingIcon = leadingIcon,
        trailingIcon = {
            IconButton(onClick = { passwordVisible = !passwordVisible }) {
                // The eye icon swaps by fading and scaling: the new one grows from 0.6 over 180 ms
                // while the old one shrinks to 0.6 over 120 ms.
                AnimatedContent(
                    targetState = passwordVisible,
                    transitionSpec = {
                        (fadeIn(animationSpec = tween(180)) + scaleIn(animationSpec = tween(180), initialScale = 0.6f)) togetherWith
                        (fadeOut(animationSpec = tween(120)) + scaleOut(animationSpec = tween(120), targetScale = 0.6f))
                    },
                    label = "passwordVisibilityIcon"
                ) { visible ->
                    Icon(
                        imageVector = if (visible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                        contentDescription = if (visible) "Скрыть пароль" else "Показать пароль",
                        modifier = Modifier.graphicsLayer {
                            // eyeScale is read inside the graphicsLayer block, so the spring
                            // frames update the layer rather than recomposing the text field.
                            scaleX = eyeScale
                            scaleY = eyeScale
                        }
                    )
                }
            }
        },
        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        singleLine = true,
        shape = MaterialTheme.shapes.medium
    )
}

/**
 * Plays once on entry: a faint disc fades and bounces in while a check mark is stroked from its
 * left end to its right end.
 */
@Composable
fun SuccessCheckmarkAnimation(modifier: Modifier = Modifier) {
    // progress is the fraction of the check path drawn, from 0 (nothing) to 1 (the full mark).
    val progress = remember { Animatable(0f) }
    // Starts at half size; checkmarkScaleAnimation takes it past 1 and back.
    val scaleAnim = remember { Animatable(0.5f) }
    // Starts fully transparent, so the first frames show nothing.
    val alphaAnim = remember { Animatable(0f) }

    // Keyed on Unit, so the effect runs once per entry into composition. The three child
    // coroutines run concurrently: alpha is done at 300 ms, while scale and progress finish
    // together at 600 ms.
    LaunchedEffect(Unit) {
        launch { checkmarkProgressAnimation(progress) }
        launch { checkmarkScaleAnimation(scaleAnim) }
        launch { checkmarkAlphaAnimation(alphaAnim) }
    }

    val successColor = MaterialTheme.colorScheme.primary
    
    // scale and alpha are read during composition, so this Box recomposes on each of their frames,
    // whereas progress is only read inside the draw block.
    Box(
        modifier = modifier
            .scale(scaleAnim.value)
            .alpha(alphaAnim.value),
        contentAlignment = Alignment.Center
    ) {
        // The disc uses half the smaller side as its radius, so it fits the box; at the 100 dp
        // size AuthScreen passes, the radius is 50 dp.
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Background circle
            drawCircle(
                color = successColor.copy(alpha = 0.1f),
                radius = size.minDimension / 2f
            )

            val width = size.width
            val height = size.height

            // Points are fractions of the canvas, so the mark scales with it. On 100 x 100 px it
            // runs (25,50) to (45,70) to (75,35).
            val checkPath = Path().apply {
                moveTo(width * 0.25f, height * 0.5f)
                lineTo(width * 0.45f, height * 0.7f)
                lineTo(width * 0.75f, height * 0.35f)
            }

            // On 100 x 100 px the short leg is about 28.3 and the long leg about 46.1, so the
            // length is about 74.4.
            val pathMeasure = PathMeasure().apply { setPath(checkPath, false) }
            val totalLength = pathMeasure.length
            // Created fresh on every draw, so segments from earlier frames never pile up.
            val dstPath = Path()
            
            // At progress 0.5 the segment ends near 37.2, which covers the whole short leg and
            // about 8.9 px of the long one. startWithMoveTo begins the copy at the path's first
            // point.
            pathMeasure.getSegment(0f, totalLength * progress.value, dstPath, true)
            
            // The round cap and join keep the growing end and the corner of the mark smooth as
            // progress advances.
            drawPath(
                path = dstPath,
                color = successColor,
                style = Stroke(
                    width = 8.dp.toPx(),
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round
                )
            )
        }
    }
}

/**
 * For the wizards, step 2 with "abc123" in both password fields passes, but "abc12" or a mismatch
 * fails. Login only needs both fields non-blank, with no length or format check, and the invite
 * code is never required.
 */
fun canSubmit(uiState: AuthUiState): Boolean {
    return if (uiState.isRegister || uiState.isForgotPassword) {
        // In multi-step flows, Submit button validates password/confirmation in Step 2
        uiState.step == 2 && uiState.password.length >= 6 && uiState.password == uiState.confirmPassword
    } else {
        uiState.email.isNotBlank() && uiState.password.isNotBlank()
    }
}

// The three checkmark animations, one per Animatable (variants 0, 1 and 2 of the decompiled
// unnamed/AnimationSequence.kt).
private suspend fun checkmarkProgressAnimation(progress: Animatable<Float, AnimationVector1D>) {
    // Draws the stroke from 0 to full length over 600 ms, quick at first and slowing toward the
    // end.
    progress.animateTo(1f, tween(600, easing = FastOutSlowInEasing))
}

private suspend fun checkmarkScaleAnimation(scale: Animatable<Float, AnimationVector1D>) {
    // Overshoots to 1.1 and then settles at 1, taking 600 ms in total, like the progress.
    scale.animateTo(1.1f, tween(400))
    // Second leg of the bounce, from 1.1 back to 1.
    scale.animateTo(1f, tween(200))
}

private suspend fun checkmarkAlphaAnimation(alpha: Animatable<Float, AnimationVector1D>) {
    // Fades in to full opacity over 300 ms, half the time the stroke takes.
    alpha.animateTo(1f, tween(300))
}
