/*
 * Renders the profile tab from ProfileViewModel's state and appUpdateState flows, and sends every
 * user action back to the view model. Actions go either through a method reference or through the
 * small *Ref wrappers built per call with the view model. Each section reads ProfileState fields
 * directly. Dialogs are driven by boolean flags in the same state and are composed after the
 * Scaffold. Two effects tie the screen to the outside world: a lifecycle observer refreshes data
 * on each resume, and a checkout URL effect opens the payment page once. Photo and barcode files
 * come from GetContent launchers and reach the view model as a Uri.
 */
package com.seltezo.control.presentation.profile

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apartment
import androidx.compose.material.icons.filled.Assignment
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import coil.compose.AsyncImage
import com.seltezo.control.data.network.SubscriptionPlanDto
import com.seltezo.control.data.network.SubscriptionStatusDto
import com.seltezo.control.domain.AppUpdateUiState
import com.seltezo.control.utils.PhoneUtils
import java.io.File

/**
 * Профиль (вкладка главного экрана): личные данные, подписка, оформление, статистика,
 * безопасность, справочник штрих-кодов, обновления приложения и выход.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    onHomeClick: () -> Unit,
    onOrganizations: () -> Unit,
    onSupport: () -> Unit,
    onLoggedOut: () -> Unit,
    viewModel: ProfileViewModel = hiltViewModel()
) {
    // Collected without an initial value, so the flow is a StateFlow; any field change recomposes
    // the whole screen and its open dialogs.
    val state by viewModel.state.collectAsState()
    val appUpdateState by viewModel.appUpdateState.collectAsState()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val palette = rememberProfilePalette()

    // Summary and subscription are refreshed every time the screen comes back to the foreground,
    // for example after paying in the browser.
    DisposableEffect(viewModel, lifecycleOwner) {
        // Built once per viewModel and lifecycleOwner pair, because the effect restarts only when
        // one of those keys changes.
        val refreshSummary = RefreshSummaryRef(viewModel)
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) refreshSummary()
        }
        // A lifecycle brings a newly added observer up to its current state, so when the screen is
        // already resumed, ON_RESUME is delivered at once and the refresh also runs on first
        // entry.
        lifecycleOwner.lifecycle.addObserver(observer)
        // The block's result is what DisposableEffect disposes when a key changes or the screen
        // leaves composition; it receives the same owner and observer that were just added.
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }

    // The payment page opens once; the URL is cleared right away so it does not open again.
    LaunchedEffect(state.checkoutUrl) {
        // A null URL ends the effect; this is also what happens on the restart caused by consuming
        // the URL below.
        val url = state.checkoutUrl ?: return@LaunchedEffect
        // Consumed before startActivity, so the URL is already cleared even if starting the
        // browser throws.
        viewModel.consumeCheckoutUrl()
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an Activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    // GetContent yields a null Uri when the picker is cancelled; that case is ignored.
    val photoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.saveProfilePhoto(uri)
    }
    val barcodeFileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.importBarcodeCatalog(uri)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Профиль") },
                navigationIcon = {
                    IconButton(onClick = onHomeClick) {
                        Icon(Icons.Default.Home, contentDescription = "На главную")
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(palette.background)
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The same error text is also shown inside the change-password dialog when it is open.
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }

            // Tapping the avatar only sets the picker flag; the dialog itself is composed further
            // down, once state.isPhotoPickerVisible is true.
            ProfileHeader(state, palette, onPhotoClick = { viewModel.setPhotoPickerVisible(true) })

            ProfileSectionTitle("Личные данные", palette)
            // Edit mode replaces both the read-only rows and the change-password button with the
            // editable form.
            if (state.isEditMode) {
                ProfileEditCard(state, viewModel, palette)
            } else {
                ProfileCabinetCard(palette = palette) {
                    Column {
                        // The name, email and phone rows open edit mode on tap and get true. The
                        // organization row gets a null action and false.
                        ProfileDataRow(Icons.Default.Person, "Имя", state.userInfo.name, { viewModel.setEditMode(true) }, true, palette)
                        ProfileDataRow(Icons.Default.Email, "Email", state.userInfo.email, { viewModel.setEditMode(true) }, true, palette)
                        ProfileDataRow(Icons.Default.Phone, "Телефон", PhoneUtils.formatDisplay(state.userInfo.phone), { viewModel.setEditMode(true) }, true, palette)
                        ProfileDataRow(Icons.Default.Business, "Организация", state.activeOrganizationName, null, false, palette)
                    }
                }
                // Opens the dialog composed below under state.showChangePasswordDialog.
                OutlinedButton(
                    onClick = { viewModel.setChangePasswordDialogVisible(true) },
                    modifier = Modifier.fillMaxWidth(),
                    content = changePasswordButton
                )
            }

            ProfileSectionTitle("Подписка", palette)
            // The pay callback receives the id of the chosen plan, which is passed straight to
            // viewModel.subscribe.
            SubscriptionCard(state, palette, onPay = viewModel::subscribe, onRefresh = viewModel::refreshSubscription)

            ProfileSectionTitle("Оформление", palette)
            ProfileCabinetCard(palette = palette) {
                Column(Modifier.padding(8.dp)) {
                    // SetThemeRef wraps the view model and is invoked like a function with the
                    // chosen theme id.
                    val setTheme = SetThemeRef(viewModel)
                    // A radio is selected when its id equals state.currentTheme; if the stored
                    // value matches none of the ids, no radio is selected.
                    ThemeOptions.forEach { (id, title) ->
                        RadioRow(title, selected = state.currentTheme == id) { setTheme(id) }
                    }
                    Text(
                        "Стартовая вкладка",
                        modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                        color = palette.muted,
                        style = MaterialTheme.typography.labelSmall
                    )
                    // Same pattern as the theme choice, comparing against state.defaultMainTab.
                    val setDefaultMainTab = SetDefaultMainTabRef(viewModel)
                    MainTabOptions.forEach { (id, title) ->
                        RadioRow(title, selected = state.defaultMainTab == id) { setDefaultMainTab(id) }
                    }
                }
            }

            ProfileSectionTitle("Статистика", palette)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Both counts are shown with toString, without any formatting.
                ProfileStatGlowCard("Организаций", state.organizationsCount.toString(), Icons.Default.Apartment, palette)
                ProfileStatGlowCard("Задач", state.tasksCount.toString(), Icons.Default.Assignment, palette)
            }
            ProfileActionRow(Icons.Default.Apartment, "Организации", onClick = onOrganizations, palette = palette)
            ProfileActionRow(Icons.Default.SupportAgent, "Техподдержка", onClick = onSupport, palette = palette)

            ProfileSectionTitle("Безопасность", palette)
            ProfileCabinetCard(palette = palette) {
                Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    // The switches hold no local value; each one shows the state field and
                    // forwards the new Boolean to the view model, so a refused change leaves the
                    // switch where it was.
                    SwitchRow("Вход по PIN-коду", state.appLockEnabled, viewModel::setAppLockEnabled)
                    SwitchRow("Вход по отпечатку", state.appLockBiometricEnabled, viewModel::setAppLockBiometricEnabled)
                    SwitchRow("Быстрый вход", state.appLockQuickEntryEnabled, viewModel::setAppLockQuickEntryEnabled)
                    // Only the button label depends on appLockHasPin; the dialog that opens is
                    // controlled by state.showSetPinDialog.
                    TextButton(onClick = viewModel::openSetPinDialog) {
                        Text(if (state.appLockHasPin) "Сменить PIN-код" else "Задать PIN-код")
                    }
                }
            }

            ProfileSectionTitle("Справочник штрих-кодов", palette)
            ProfileCabinetCard(palette = palette) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("Записей: ${state.barcodeCatalogCount}", color = palette.text)
                    // SetBarcodeOnlineLookupRef is passed as the (Boolean) -> Unit switch handler.
                    SwitchRow("Онлайн-поиск", state.barcodeOnlineLookup, SetBarcodeOnlineLookupRef(viewModel))
                    // Disabled while isBarcodeImporting is true, so a second file cannot be picked
                    // until the current import finishes.
                    Button(
                        onClick = { barcodeFileLauncher.launch("*/*") },
                        enabled = !state.isBarcodeImporting,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        if (state.isBarcodeImporting) {
                            CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                            Spacer(Modifier.width(8.dp))
                        }
                        Text("Импортировать файл")
                    }
                    // The clearing itself waits for confirmation in the dialog composed under
                    // state.showBarcodeClearConfirm.
                    OutlinedButton(
                        onClick = RequestClearBarcodeCatalogRef(viewModel),
                        modifier = Modifier.fillMaxWidth(),
                        content = clearGuideButton
                    )
                    state.barcodeCatalogMessage?.let { Text(it, color = palette.muted, style = MaterialTheme.typography.bodySmall) }
                }
            }

            ProfileSectionTitle("Приложение", palette)
            ProfileCabinetCard(palette = palette) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Only UpToDate and Error carry a message shown here; every other
                    // AppUpdateUiState leaves the status line out.
                    val updateStatus = when (val update = appUpdateState) {
                        is AppUpdateUiState.UpToDate -> update.message
                        is AppUpdateUiState.Error -> update.message
                        else -> null
                    }
                    Text("Версия ${state.appVersionName}", color = palette.text, fontWeight = FontWeight.SemiBold)
                    updateStatus?.let { Text(it, color = palette.muted, style = MaterialTheme.typography.bodySmall) }
                    // Disabled while isCheckingUpdate, and the spinner inside is shown under the
                    // same flag.
                    Button(
                        onClick = viewModel::checkForUpdates,
                        enabled = !state.isCheckingUpdate,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        if (state.isCheckingUpdate) {
                            CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                            Spacer(Modifier.width(8.dp))
                        }
                        Text("Проверить обновления")
                    }
                    SwitchRow("Проверять обновления автоматически", state.autoUpdateCheckEnabled, viewModel::setAutoUpdateCheckEnabled)
                    SwitchRow("Скачивать обновления автоматически", state.autoUpdateDownloadEnabled, viewModel::setAutoUpdateDownloadEnabled)
                }
            }

            // Tapping the card is ignored while state.isLoading; otherwise logout gets onLoggedOut
            // to call.
            ProfileCabinetCard(
                modifier = Modifier.clickable(enabled = !state.isLoading) { viewModel.logout(onLoggedOut) },
                palette = palette,
                content = logoutRow
            )
        }
    }

    // Dialogs are composed after the Scaffold and each is keyed to its own state flag, so closing
    // one means the view model clearing that flag.
    if (state.isPhotoPickerVisible) {
        AlertDialog(
            onDismissRequest = { viewModel.setPhotoPickerVisible(false) },
            title = profilePhotoTitle,
            text = chooseActionTitle,
            confirmButton = {
                Column(horizontalAlignment = Alignment.End) {
                    // The picked image goes through photoLauncher's result to saveProfilePhoto; a
                    // cancelled pick changes nothing.
                    TextButton(onClick = { photoLauncher.launch("image/*") }, content = galleryButtonLabel)
                    // Delete is offered under the same non-blank path test that makes the header
                    // show a photo instead of the icon.
                    if (state.userInfo.profilePhotoPath.isNotBlank()) {
                        TextButton(onClick = viewModel::removeProfilePhoto, content = deleteCurrentLabel)
                    }
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.setPhotoPickerVisible(false) }, content = cancelActionLabel)
            }
        )
    }

    // Tapping outside and the cancel button both use DismissClearBarcodeCatalogRef, so the two
    // close the dialog the same way.
    if (state.showBarcodeClearConfirm) {
        AlertDialog(
            onDismissRequest = DismissClearBarcodeCatalogRef(viewModel),
            title = clearDialogTitle,
            text = clearDialogMessage,
            confirmButton = { TextButton(onClick = ClearBarcodeCatalogRef(viewModel), content = clearButtonLabel) },
            dismissButton = { TextButton(onClick = DismissClearBarcodeCatalogRef(viewModel), content = cancelLabel) }
        )
    }

    if (state.showChangePasswordDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.setChangePasswordDialogVisible(false) },
            title = changePasswordTitle,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Sending is disabled while isChangingPassword; after changePasswordCodeSent
                    // the label switches to the resend wording.
                    OutlinedButton(
                        onClick = SendPasswordChangeCodeRef(viewModel),
                        enabled = !state.isChangingPassword,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(if (state.changePasswordCodeSent) "Отправить код ещё раз" else "Отправить код на почту")
                    }
                    // The oldPasswordDraft field is labelled with codeFromEmailTitle and, unlike
                    // the two fields below, is not masked.
                    OutlinedTextField(
                        value = state.oldPasswordDraft,
                        onValueChange = UpdateOldPasswordDraftRef(viewModel),
                        label = codeFromEmailTitle,
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                    OutlinedTextField(
                        value = state.newPasswordDraft,
                        onValueChange = UpdateNewPasswordDraftRef(viewModel),
                        label = newPasswordLabel,
                        singleLine = true,
                        visualTransformation = PasswordVisualTransformation(),
                        modifier = Modifier.fillMaxWidth()
                    )
                    OutlinedTextField(
                        value = state.confirmPasswordDraft,
                        onValueChange = UpdateConfirmPasswordDraftRef(viewModel),
                        label = repeatPasswordLabel,
                        singleLine = true,
                        visualTransformation = PasswordVisualTransformation(),
                        modifier = Modifier.fillMaxWidth()
                    )
                    // Sending the code reports through changePasswordMessage, the change itself
                    // through error.
                    (state.error ?: state.changePasswordMessage)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
            },
            confirmButton = {
                TextButton(onClick = ChangePasswordRef(viewModel), enabled = !state.isChangingPassword) {
                    Text("Сменить")
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.setChangePasswordDialogVisible(false) }, content = cancelPasswordLabel)
            }
        )
    }

    // The PIN entry and its confirmation are separate drafts; pinMessage is shown in the error
    // colour under them.
    if (state.showSetPinDialog) {
        AlertDialog(
            onDismissRequest = CloseSetPinDialogRef(viewModel),
            title = pinLoginTitle,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // PinField masks input and asks for a numeric keyboard; it applies no length
                    // limit itself.
                    PinField(state.pinDraft, UpdatePinDraftRef(viewModel), pinLabel)
                    PinField(state.pinConfirmDraft, UpdatePinConfirmDraftRef(viewModel), repeatPinTitle)
                    state.pinMessage?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
                }
            },
            confirmButton = {
                TextButton(onClick = SavePinRef(viewModel), enabled = !state.isSavingPin, content = enableLabel)
            },
            dismissButton = { TextButton(onClick = CloseSetPinDialogRef(viewModel), content = cancelPinLabel) }
        )
    }

    // Opened with state.showConfirmPinForBiometricDialog; its draft and message are separate from
    // those of the PIN setup dialog.
    if (state.showConfirmPinForBiometricDialog) {
        AlertDialog(
            onDismissRequest = CloseConfirmPinForBiometricDialogRef(viewModel),
            title = confirmPinTitle,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    PinField(state.confirmPinForBiometricDraft, UpdateConfirmPinForBiometricDraftRef(viewModel), confirmPinLabel)
                    state.confirmPinForBiometricMessage?.let {
                        Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                    }
                }
            },
            confirmButton = { TextButton(onClick = ConfirmEnableBiometricWithPinRef(viewModel), content = enableLabel) },
            dismissButton = { TextButton(onClick = CloseConfirmPinForBiometricDialogRef(viewModel), content = cancelPinLabel) }
        )
    }
}

/**
 * Pairs of stored id and label; the first element is compared with state.currentTheme and passed
 * to SetThemeRef.
 */
private val ThemeOptions = listOf("light" to "Светлая", "dark" to "Тёмная", "system" to "Авто")

/**
 * Same id-to-label form, compared with state.defaultMainTab.
 */
private val MainTabOptions = listOf("warehouse" to "Склад", "chat" to "Чат")

/**
 * Card with a round tappable avatar and the user's name, email and optional phone. Tapping the
 * avatar calls onPhotoClick.
 */
@Composable
private fun ProfileHeader(state: ProfileState, palette: ProfilePalette, onPhotoClick: () -> Unit) {
    ProfileCabinetCard(palette = palette) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Clipping before background and clickable keeps both the tint and the touch area
            // inside the 72 dp circle.
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(CircleShape)
                    .background(palette.accent.copy(alpha = 0.15f))
                    .clickable(onClick = onPhotoClick),
                contentAlignment = Alignment.Center
            ) {
                val photoPath = state.userInfo.profilePhotoPath
                // A blank path shows the person icon; otherwise the file at that path is loaded by
                // Coil's AsyncImage and cropped to fill the circle.
                if (photoPath.isNotBlank()) {
                    AsyncImage(
                        model = File(photoPath),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize()
                    )
                } else {
                    Icon(Icons.Default.Person, contentDescription = null, tint = palette.accent, modifier = Modifier.size(36.dp))
                }
                // The small badge drawn over the avatar's bottom-end corner; it has no handler of
                // its own, so taps on it reach the avatar.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(24.dp)
                        .clip(CircleShape)
                        .background(palette.accent),
                    contentAlignment = Alignment.Center
                ) {
                    cameraIcon()
                }
            }
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // A blank name falls back to the fixed "Пользователь" label.
                Text(
                    state.userInfo.name.ifBlank { "Пользователь" },
                    color = palette.text,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.SemiBold
                )
                Text(state.userInfo.email, color = palette.muted, style = MaterialTheme.typography.bodySmall)
                // The phone line is shown only for a non-blank phone and uses the same PhoneUtils
                // display format as the read-only rows.
                if (state.userInfo.phone.isNotBlank()) {
                    Text(PhoneUtils.formatDisplay(state.userInfo.phone), color = palette.accent, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}

/**
 * Form for the name, phone and email drafts held in state, with the email code step and the save
 * and cancel actions. Every field shows a state value and writes back through the view model.
 */
@Composable
private fun ProfileEditCard(state: ProfileState, viewModel: ProfileViewModel, palette: ProfilePalette) {
    ProfileCabinetCard(palette = palette) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = state.nameDraft,
                onValueChange = viewModel::updateNameDraft,
                label = nameLabel,
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            // Input such as "12-34" reaches the view model as "1234"; a pasted 11-digit string
            // keeps its first 10 digits.
            OutlinedTextField(
                value = state.phoneDraft,
                // Digits only, at most 10 (national number without the country prefix).
                onValueChange = { viewModel.updatePhoneDraft(it.filter(Char::isDigit).take(10)) },
                label = phoneLabel,
                placeholder = phoneValue,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = state.emailDraft,
                onValueChange = viewModel::updateEmailDraft,
                label = emailLabel,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                modifier = Modifier.fillMaxWidth()
            )
            // Disabled while a code is being sent and while profileCodeResendSeconds is above
            // zero; for example, at 30 it reads "Повторно через 30 сек" and can't be tapped.
            OutlinedButton(
                onClick = viewModel::sendProfileVerificationCode,
                enabled = !state.isSendingProfileCode && state.profileCodeResendSeconds <= 0,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    if (state.profileCodeResendSeconds > 0) "Повторно через ${state.profileCodeResendSeconds} сек"
                    else "Отправить код на почту"
                )
            }
            // The code field appears only after profileCodeSent is true.
            if (state.profileCodeSent) {
                OutlinedTextField(
                    value = state.profileVerificationCode,
                    onValueChange = viewModel::updateProfileVerificationCode,
                    label = emailCodeTitle,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    modifier = Modifier.fillMaxWidth()
                )
            }
            state.profileVerificationMessage?.let { Text(it, color = palette.muted, style = MaterialTheme.typography.bodySmall) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { viewModel.setEditMode(false) }, content = cancelEmailLabel)
                // Save is disabled while state.isLoading; cancel only leaves edit mode through
                // setEditMode(false).
                Button(onClick = viewModel::saveProfileChanges, enabled = !state.isLoading) {
                    Text("Сохранить")
                }
            }
        }
    }
}

/**
 * Shows the current plan title with a refresh button. An active subscription shows its end date;
 * otherwise it lists payable plans with payment notes. onPay receives the id of the plan tapped.
 */
@Composable
private fun SubscriptionCard(
    state: ProfileState,
    palette: ProfilePalette,
    onPay: (String) -> Unit,
    onRefresh: () -> Unit
) {
    val subscription: SubscriptionStatusDto? = state.subscription
    ProfileCabinetCard(palette = palette) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Title fallback: planTitle if present, else tierTitle of the subscription's tier,
                // or of userInfo.subscriptionTier when there is no subscription; for example, no
                // subscription and tier "pro_plus" gives "PRO+".
                Text(
                    subscription?.planTitle ?: tierTitle(subscription?.tier ?: state.userInfo.subscriptionTier),
                    modifier = Modifier.weight(1f),
                    color = palette.text,
                    fontWeight = FontWeight.Bold
                )
                TextButton(onClick = onRefresh, enabled = !state.isSubscriptionLoading) {
                    Text(if (state.isSubscriptionLoading) "Обновление..." else "Обновить")
                }
            }
            // Compared with true, so a null subscription or a null isActive falls through to the
            // plan list.
            if (subscription?.isActive == true) {
                // Null or blank expiresAt shows "—"; otherwise only its first 10 characters are
                // shown.
                val until = subscription.expiresAt?.takeIf { it.isNotBlank() }?.take(10) ?: "—"
                Text("Активна до $until", color = palette.accent)
            } else {
                // Without a subscription the plans are treated as payable, so only an explicit
                // false disables them and shows the warning below.
                val paymentsConfigured = subscription?.paymentsConfigured ?: true
                // Every plan button is disabled while any checkout is loading; only the plan whose
                // id equals checkoutPlanId shows the spinner.
                state.availablePlans.forEach { plan ->
                    PlanRow(plan, palette, enabled = paymentsConfigured && !state.isCheckoutLoading, loading = state.checkoutPlanId == plan.id) {
                        onPay(plan.id)
                    }
                }
                Text(
                    "Оплата через ЮKassa. После оплаты вернитесь в приложение — статус обновится автоматически.",
                    color = palette.muted,
                    style = MaterialTheme.typography.bodySmall
                )
                if (!paymentsConfigured) {
                    Text(
                        "Платежи временно недоступны — администратору нужно настроить ЮKassa на сервере.",
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            state.subscriptionMessage?.let { Text(it, color = palette.muted, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/**
 * Maps a tier string to its display title; any value other than "pro" or "pro_plus", including an
 * empty one, gets the free-tier label.
 */
private fun tierTitle(tier: String): String = when (tier) {
    "pro" -> "PRO"
    "pro_plus" -> "PRO+"
    else -> "Бесплатный тариф"
}

/**
 * One plan block with title, price per period, at most the first four features and a pay button
 * that runs onPay.
 */
@Composable
private fun PlanRow(plan: SubscriptionPlanDto, palette: ProfilePalette, enabled: Boolean, loading: Boolean, onPay: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(plan.title, color = palette.text, fontWeight = FontWeight.SemiBold)
        // priceRub and periodDays are printed as they are, for example 299 and 30 give "299 ₽ / 30
        // дн.".
        Text("${plan.priceRub} ₽ / ${plan.periodDays} дн.", color = palette.accent)
        plan.features.take(4).forEach { feature ->
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                Text("•", color = MaterialTheme.colorScheme.primary)
                Text(feature, color = palette.text, style = MaterialTheme.typography.bodySmall)
            }
        }
        Button(onClick = onPay, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
            if (loading) {
                CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                Spacer(Modifier.width(8.dp))
            }
            Text("Оплатить")
        }
        Spacer(Modifier.height(4.dp))
    }
}

/**
 * Both the whole row and the RadioButton call onSelect, so tapping the label also selects the
 * option.
 */
@Composable
private fun RadioRow(title: String, selected: Boolean, onSelect: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = onSelect),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = onSelect)
        Text(title)
    }
}

/**
 * Only the Switch reacts to taps; the row and its title are not clickable.
 */
@Composable
private fun SwitchRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * Masked single-line field with a numeric password keyboard, shared by both PIN dialogs; the value
 * and its updates stay with the caller.
 */
@Composable
private fun PinField(value: String, onValueChange: (String) -> Unit, label: @Composable () -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = label,
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        modifier = Modifier.fillMaxWidth()
    )
}
