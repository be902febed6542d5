/*
 * Renders a lock screen that unlocks with a four-digit PIN or a strong biometric prompt. When no
 * PIN is set, it offers only an emergency button that turns the lock off. AppLockScreen holds the
 * entry state (the PIN text, a feedback phase and a verifying flag), and three LaunchedEffects
 * drive it: one opens the biometric prompt once, one submits the PIN when the fourth digit
 * arrives, and one plays the shake or pulse animation and resets after a rejection. PinDotsField
 * draws the text field as four coloured boxes, and launchBiometric reports failures through a
 * MutableState that the screen shows as an error line.
 */
package com.seltezo.control.presentation.security

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executor
import kotlinx.coroutines.delay

/**
 * The caller owns verification and unlocking. onSubmitPin receives the digits plus a callback that
 * must be invoked with true or false, because that callback is the only thing that moves the
 * screen out of Verifying. The message parameter is shown only while the phase is Neutral.
 */
@Composable
fun AppLockScreen(
    hasPin: Boolean,
    biometricAvailable: Boolean,
    biometricEnabled: Boolean,
    message: String?,
    onSubmitPin: (String, (Boolean) -> Unit) -> Unit,
    onBiometricSuccess: () -> Unit,
    onEmergencyDisable: () -> Unit
) {
    var pin by remember { mutableStateOf("") }
    // The phase goes Neutral, then Verifying on the fourth digit, then Success or Error through
    // the onSubmitPin callback; Error returns to Neutral after the shake.
    var pinFeedback by remember { mutableStateOf(PinEntryFeedback.Neutral) }
    // Blocks resubmitting while the callback is pending. Only the Error branch clears it, so after
    // Success it stays true.
    var isVerifying by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // The cast is null when the hosting context is not a FragmentActivity, and launchBiometric
    // then returns without showing anything.
    val activity = context as? FragmentActivity
    // Keyed on activity so the main-thread executor is fetched again only if the activity instance
    // changes.
    val executor = remember(activity) {
        activity?.let { ContextCompat.getMainExecutor(it) }
    }
    val biometricErrorState = remember { mutableStateOf<String?>(null) }
    // Because this flag is remembered, the automatic prompt fires at most once while this
    // composable stays in composition, even if the three key flags change later.
    val hasRequestedBiometric = remember { mutableStateOf(false) }
    val shakeOffset = remember { Animatable(0f) }
    val successPulse = remember { Animatable(1f) }

    // Offer the biometric prompt once automatically when it is available and enabled.
    LaunchedEffect(hasPin, biometricEnabled, biometricAvailable) {
        if (!hasRequestedBiometric.value && hasPin && biometricEnabled && biometricAvailable) {
            hasRequestedBiometric.value = true
            launchBiometric(activity, executor, biometricErrorState, onBiometricSuccess)
        }
    }

    // Runs again on every keystroke and phase change, but submits only when there are exactly four
    // digits, a PIN exists, no check is running and the phase is not Success. For example, typing
    // 1, 2 and 3 does nothing; a fourth digit 7 sends "1237".
    LaunchedEffect(pin, hasPin, isVerifying, pinFeedback) {
        if (hasPin && pin.length == 4 && !isVerifying && pinFeedback != PinEntryFeedback.Success) {
            isVerifying = true
            pinFeedback = PinEntryFeedback.Verifying
            // Clearing focus hides the soft keyboard while the check runs.
            focusManager.clearFocus()
            val submitted = pin
            onSubmitPin(submitted) { ok ->
                pinFeedback = if (ok) PinEntryFeedback.Success else PinEntryFeedback.Error
            }
        }
    }

    // Keyed on the phase, so a phase change cancels an animation still running from the previous
    // phase.
    LaunchedEffect(pinFeedback) {
        when (pinFeedback) {
            PinEntryFeedback.Error -> {
                shakeOffset.snapTo(0f)
                // Three swings of plus and minus 12 dp at 50 ms each, plus the 50 ms return to
                // zero, take 350 ms. With the 280 ms pause after it, the error stays visible for
                // about 630 ms before the field clears.
                repeat(3) {
                    shakeOffset.animateTo(12f, tween(50))
                    shakeOffset.animateTo(-12f, tween(50))
                }
                shakeOffset.animateTo(0f, tween(50))
                delay(280)
                // Resetting the PIN, the phase and isVerifying together re-enables input, so the
                // submit effect can fire again on the next four digits.
                pin = ""
                pinFeedback = PinEntryFeedback.Neutral
                isVerifying = false
            }
            PinEntryFeedback.Success -> {
                // Springs the dots to 108 percent and leaves them there; nothing here animates the
                // scale back to 1.
                successPulse.animateTo(1.08f, spring(stiffness = 400f))
                delay(350)
            }
            else -> Unit
        }
    }

    // Input is locked during a check and after success. In Error it stays enabled, but digits
    // typed then cannot trigger a submit, because isVerifying is still true, and the reset
    // discards them.
    val inputEnabled = hasPin &&
            pinFeedback != PinEntryFeedback.Verifying &&
            pinFeedback != PinEntryFeedback.Success

    Surface(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                Text(
                    text = "Быстрый вход",
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )

                // This when has no else branch, so every phase needs its own text here.
                val feedbackText = when (pinFeedback) {
                    PinEntryFeedback.Success -> "Вход выполнен"
                    PinEntryFeedback.Error -> "Неверный код"
                    PinEntryFeedback.Verifying -> "Проверка…"
                    PinEntryFeedback.Neutral -> "Введите PIN-код из 4 цифр"
                }
                val feedbackColor = when (pinFeedback) {
                    PinEntryFeedback.Success -> Color(0xFF2E7D32)
                    PinEntryFeedback.Error -> MaterialTheme.colorScheme.error
                    else -> MaterialTheme.colorScheme.onSurfaceVariant
                }

                Text(
                    text = feedbackText,
                    style = MaterialTheme.typography.bodyMedium,
                    color = feedbackColor,
                    textAlign = TextAlign.Center
                )

                // Without a stored PIN, the dots and the biometric button are not shown, so the
                // emergency disable button is the only way forward.
                if (!hasPin) {
                    Text(
                        text = "Блокировка включена без PIN-кода. Отключите её, чтобы продолжить работу.",
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.Center
                    )
                    Button(
                        onClick = onEmergencyDisable,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("Экстренно отключить блокировку")
                    }
                } else {
                    PinDotsField(
                        pin = pin,
                        onPinChange = {
                            if (inputEnabled) {
                                // Non-digits are dropped and the value is cut to four characters,
                                // so a pasted "12a345" becomes "1234". Changes are ignored while
                                // input is disabled, which keeps the value fixed during
                                // verification.
                                pin = it.filter(Char::isDigit).take(4)
                            }
                        },
                        enabled = inputEnabled,
                        feedback = pinFeedback,
                        dotSize = 56.dp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        shakeOffset = shakeOffset.value,
                        successScale = successPulse.value
                    )

                    // Hidden after success. While a check runs, it stays visible but disabled
                    // through inputEnabled.
                    if (biometricAvailable && biometricEnabled && pinFeedback != PinEntryFeedback.Success) {
                        OutlinedButton(
                            onClick = { launchBiometric(activity, executor, biometricErrorState, onBiometricSuccess) },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = inputEnabled
                        ) {
                            Text("Использовать отпечаток")
                        }
                    }
                }

                // Biometric errors are hidden during the Verifying, Error and Success phases, so
                // only the phase text is shown then.
                val errorText = biometricErrorState.value?.takeIf {
                    it.isNotBlank() && pinFeedback == PinEntryFeedback.Neutral
                }
                errorText?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.error
                    )
                }

                message?.let {
                    if (it.isNotBlank() && pinFeedback == PinEntryFeedback.Neutral) {
                        Text(
                            text = it,
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.error
                        )
                    }
                }
            }
        }
    }
}

/**
 * Receives the animation values as plain floats, so it recomposes on every animation frame that
 * AppLockScreen reads.
 */
@Composable
private fun PinDotsField(
    pin: String,
    onPinChange: (String) -> Unit,
    enabled: Boolean,
    feedback: PinEntryFeedback,
    dotSize: Dp,
    shakeOffset: Float,
    successScale: Float,
    modifier: Modifier = Modifier
) {
    // Applies the four-character limit again, so a longer value never marks more than four boxes.
    val shown = pin.take(4)
    val successContainer = Color(0xFF4CAF50)
    val successLightContainer = successContainer.copy(alpha = 0.35f)
    val primaryContainer = MaterialTheme.colorScheme.primaryContainer
    val surfaceVariantContainer = MaterialTheme.colorScheme.surfaceVariant
    val errorContainer = MaterialTheme.colorScheme.errorContainer

    // The decoration box ignores the inner text field and draws only the four boxes. The Done key
    // does nothing, because submission comes only from the length check in AppLockScreen.
    BasicTextField(
        value = shown,
        onValueChange = onPinChange,
        enabled = enabled,
        singleLine = true,
        textStyle = TextStyle(color = Color.Transparent, textAlign = TextAlign.Center),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = { }),
        modifier = modifier,
        decorationBox = { _ ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(x = shakeOffset.dp)
                    .scale(successScale),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Box i counts as filled when i is less than the length, so "12" fills the first
                // two boxes and leaves two empty.
                repeat(4) { index ->
                    val filled = index < shown.length
                    // Filled boxes take the strong colour for the phase, and empty boxes take a
                    // faded one. Verifying looks the same as Neutral.
                    val dotColor = when (feedback) {
                        PinEntryFeedback.Success -> {
                            if (filled) successContainer else successLightContainer
                        }
                        PinEntryFeedback.Error -> {
                            if (filled) errorContainer else MaterialTheme.colorScheme.error.copy(alpha = 0.2f)
                        }
                        PinEntryFeedback.Verifying,
                        PinEntryFeedback.Neutral -> {
                            if (filled) primaryContainer else surfaceVariantContainer
                        }
                    }
                    // One colour animation is created per box inside repeat, always in the same
                    // order, so each box keeps its own 220 ms fade across recompositions.
                    val bgColor by animateColorAsState(
                        targetValue = dotColor,
                        animationSpec = tween(220),
                        label = "pinDotColor"
                    )
                    val textColor by animateColorAsState(
                        targetValue = when (feedback) {
                            PinEntryFeedback.Success -> Color.White
                            PinEntryFeedback.Error -> MaterialTheme.colorScheme.error
                            else -> MaterialTheme.colorScheme.onSurface
                        },
                        animationSpec = tween(220),
                        label = "pinDotText"
                    )
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 6.dp)
                            .size(dotSize)
                            .clip(MaterialTheme.shapes.medium)
                            .background(bgColor),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = if (filled) "•" else "",
                            style = MaterialTheme.typography.headlineMedium,
                            color = textColor
                        )
                    }
                }
            }
        }
    )
}

/**
 * Does nothing when the activity or executor is missing, and reports every failure only by writing
 * errorState. Success goes straight to onBiometricSuccess without passing through the PIN phases.
 */
private fun launchBiometric(
    activity: FragmentActivity?,
    executor: Executor?,
    errorState: androidx.compose.runtime.MutableState<String?>,
    onBiometricSuccess: () -> Unit
) {
    if (activity == null || executor == null) return

    // Checks only for strong biometrics. Any result other than success produces the same
    // not-set-up message, and no prompt is shown.
    val canAuthenticate = BiometricManager.from(activity)
        .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
    if (canAuthenticate != BiometricManager.BIOMETRIC_SUCCESS) {
        errorState.value = "Отпечаток не настроен на устройстве"
        return
    }

    val prompt = BiometricPrompt(
        activity,
        executor,
        object : BiometricPrompt.AuthenticationCallback() {
            // Clears a previous error before handing control to the caller.
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                errorState.value = null
                onBiometricSuccess()
            }

            // Other errors, such as a lockout after too many attempts, show the system's own text
            // below the dots.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // Cancelling or choosing PIN entry is not shown as an error.
                if (errorCode != BiometricPrompt.ERROR_USER_CANCELED &&
                    errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON
                ) {
                    errorState.value = errString.toString()
                }
            }

            // Sets an error message for a finger that was not recognised.
            override fun onAuthenticationFailed() {
                errorState.value = "Не удалось распознать отпечаток"
            }
        }
    )

    // Strong biometrics without a device-credential fallback need a negative button. Tapping it
    // ends the prompt with ERROR_NEGATIVE_BUTTON, which the handler above ignores, leaving the PIN
    // field to use.
    val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle("Вход в GOC Control")
        .setSubtitle("Подтвердите отпечаток")
        .setNegativeButtonText("Ввести PIN")
        .build()

    // The callbacks run on the main-thread executor, so the state writes and onBiometricSuccess
    // happen on the UI thread.
    prompt.authenticate(promptInfo)
}
