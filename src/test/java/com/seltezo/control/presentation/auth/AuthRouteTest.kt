/*
 * Drives the auth screens through Compose UI actions against StubServer, with the view model built
 * by hand and placed in a ViewModelStoreOwner so AuthRoute picks it up. setUp points ApiConfig's
 * base-URL property at the server before anything reads ApiConfig.baseUrl, and installs the fake
 * keystore before AuthTokenStore is created. Each test reads server-side state (issued codes,
 * users, memberships) from StubServer.backend. It waits on visible text, the view model's state or
 * the onLoggedIn flag, idling the Robolectric main looper so network results reach the UI.
 */
package com.seltezo.control.presentation.auth

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.seltezo.control.ApiConfig
import com.seltezo.control.data.network.AuthApi
import com.seltezo.control.data.network.OrganizationApi
import com.seltezo.control.data.network.OrganizationRequest
import com.seltezo.control.data.repo.AuthRepositoryImpl
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.store.HistoryStore
import com.seltezo.control.stub.StubServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The auth route's three jobs through AuthRoute → AuthScreen → AuthViewModel → AuthRepositoryImpl →
 * AuthApi, joined as di/AppModule and AuthViewModel_Factory join them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class AuthRouteTest {
    /**
     * Not annotated as a rule on its own: it runs inside the chain below, after the activity is
     * registered.
     */
    val compose = createComposeRule()

    // The compose rule hosts its content in a ComponentActivity, which the app's manifest does not
    // declare (library manifests are not merged): make it known to the package manager first.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : TestWatcher() {
        // Runs before the compose rule launches its activity, because the chain makes this watcher
        // the outer rule.
        override fun starting(description: Description) {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var tokenStore: AuthTokenStore
    private lateinit var client: HttpClient
    private lateinit var viewModel: AuthViewModel
    /**
     * Set by AuthRoute's onLoggedIn callback; the tests poll it to know that sign-in finished.
     */
    private var loggedIn = false

    @Before
    fun setUp() {
        val port = StubServer.start()
        // Set before ApiConfig.baseUrl is read for the repository below, so requests go to this
        // test's port.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, "http://127.0.0.1:$port")
        // Must come before AuthTokenStore, whose encrypted preferences need an AndroidKeyStore
        // provider.
        FakeAndroidKeyStore.install()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        tokenStore = AuthTokenStore(context)
        // AppModule's client: lenient JSON, non-2xx statuses left to the Api classes.
        client = HttpClient(CIO) {
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            expectSuccess = false
        }
        val repository = AuthRepositoryImpl(AuthApi(client, ApiConfig.baseUrl))
        // A DataStore over the "app_prefs" file, created directly rather than through a Context
        // delegate.
        val historyStore = HistoryStore(PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("app_prefs") })
        viewModel = AuthViewModel_Factory.newInstance(repository, tokenStore, historyStore, context)
        // AuthRoute asks hiltViewModel() for its view model; outside a Hilt activity it gets the one
        // already held by the owner's store.
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        // The factory hands back the instance already built, so the provider keeps it in the
        // owner's store under AuthViewModel's key, where hiltViewModel() finds it.
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
        })[AuthViewModel::class.java]
        // Composed once per test in setUp, so every test starts on AuthRoute's first screen.
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                AuthRoute(onLoggedIn = { loggedIn = true })
            }
        }
    }

    @After
    fun tearDown() {
        client.close()
        StubServer.stop()
    }

    private fun waitForText(text: String) {
        // Polls the semantics tree for up to 10 s until some node shows the text, and fails the
        // test on timeout.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Runs what the network threads handed to the main thread (the view model's coroutines resume there). */
    private fun mainLooperIdle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitForLogin() {
        // Each poll first runs queued main-thread work; otherwise loggedIn, set from a resumed
        // coroutine, would never change.
        compose.waitUntil(10_000) { mainLooperIdle(); loggedIn }
    }

    /** Lets the 1.5 s "code verified" pause run out, so the wizard moves on to its step 2. */
    private fun passVerifiedPause() {
        // Waits until verification succeeds, then advances the paused main-looper clock 1.6 s,
        // just past the 1.5 s delay, instead of sleeping.
        compose.waitUntil(10_000) { mainLooperIdle(); viewModel.uiState.isCodeVerifiedSuccess }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        // Lets Compose settle on the step-2 form before the test types into it.
        compose.waitForIdle()
    }

    @Test
    fun logInRejectsAWrongPasswordWithTheServersMessageAndSignsInWithTheRightOne() {
        StubServer.backend.createUser("anna@example.org", "secret123", "Анна", null)

        compose.onNodeWithText("Email").performTextInput("Anna@Example.org")
        compose.onNodeWithText("Пароль").performTextInput("wrong-pass")
        compose.onNodeWithText("Войти").performClick()
        // The server's error text reaches the screen, and onLoggedIn is not called.
        waitForText("Неверный email или пароль")
        assertFalse(loggedIn)

        compose.onNodeWithText("Пароль").performTextClearance()
        compose.onNodeWithText("Пароль").performTextInput("secret123")
        compose.onNodeWithText("Войти").performClick()
        waitForLogin()

        val token = runBlocking { tokenStore.tokenFlow.first() }
        // Any non-blank token passes; its value comes from the server.
        assertTrue(token.isNullOrBlank().not())
        assertEquals("anna@example.org", runBlocking { tokenStore.userInfoFlow.first() }.email)
        // The e-mail is remembered and offered when the field is empty.
        compose.onNodeWithText("anna@example.org").performTextClearance()
        waitForText("anna@example.org")
    }

    @Test
    fun registerOnlyWithTheCodeTheServerSent() {
        // An owner's organization, whose invite code the new user types in.
        val owner = StubServer.backend.createUser("owner@example.org", "secret123", "Ольга", null)
        runBlocking {
            // Creating the organization through the API, with a token issued straight by the
            // backend, gives it an invite code without going through the UI.
            OrganizationApi(client, ApiConfig.baseUrl).createOrganization(StubServer.backend.issueTokens(owner).first, OrganizationRequest(name = "ООО Команда"))
        }
        // single() also checks that exactly one organization exists.
        val org = StubServer.backend.organizations.all().single()

        compose.onNodeWithText("Нет аккаунта? Создать").performClick()
        compose.onNodeWithText("Email").performTextInput("boris@example.org")
        compose.onNodeWithText("Отправить код").performClick()
        waitForText("Код из письма (6 цифр)")
        // Read from StubServer, as the user would read it from the e-mail.
        val code = checkNotNull(StubServer.codeFor("boris@example.org"))

        // Any six digits other than the real code; 111111 is used only when the real code is
        // 000000.
        val wrong = if (code == "000000") "111111" else "000000"
        compose.onNodeWithText("Код из письма (6 цифр)").performTextInput(wrong)
        compose.onNodeWithText("Проверить код").performClick()
        waitForText("Неверный или просроченный код")

        compose.onNodeWithText("Код из письма (6 цифр)").performTextClearance()
        compose.onNodeWithText("Код из письма (6 цифр)").performTextInput(code)
        compose.onNodeWithText("Проверить код").performClick()
        passVerifiedPause()

        compose.onNodeWithText("Пароль (мин. 6 симв.)").performTextInput("borispass")
        compose.onNodeWithText("Повторите пароль").performTextInput("borispass")
        // An unknown invite code is refused with the server's message and creates no user.
        compose.onNodeWithText("Код приглашения (опционально)").performTextInput("NOSUCH42")
        compose.onNodeWithText("Завершить регистрацию").performClick()
        waitForText("Неверный код приглашения")
        // The refused invite code must leave no half-created account on the server.
        assertEquals(null, StubServer.backend.userByEmail("boris@example.org"))

        compose.onNodeWithText("Код приглашения (опционально)").performTextClearance()
        // The organization's real invite code, taken from the JSON object StubServer holds.
        compose.onNodeWithText("Код приглашения (опционально)").performTextInput(org["invite_code"]!!.jsonPrimitive.content)
        compose.onNodeWithText("Завершить регистрацию").performClick()
        waitForLogin()
        val boris = checkNotNull(StubServer.backend.userByEmail("boris@example.org"))
        // The code joined the new user to its organization, and the app saved that organization.
        assertEquals("user", StubServer.backend.members[org["id"]!!.jsonPrimitive.content.toInt()]!![boris.id])
        assertEquals("ООО Команда", runBlocking { tokenStore.userInfoFlow.first() }.organizationName)
    }

    @Test
    fun resetPasswordWithItsCodeThenLogInWithTheNewOne() {
        StubServer.backend.createUser("vera@example.org", "oldpass1", "Вера", null)

        compose.onNodeWithText("Забыли пароль?").performClick()
        waitForText("Восстановление пароля")
        compose.onNodeWithText("Email").performTextInput("vera@example.org")
        compose.onNodeWithText("Отправить код").performClick()
        waitForText("Код из письма (6 цифр)")
        // Codes are kept per purpose, and "reset" selects the password-reset code rather than the
        // registration one.
        compose.onNodeWithText("Код из письма (6 цифр)").performTextInput(checkNotNull(StubServer.codeFor("vera@example.org", "reset")))
        compose.onNodeWithText("Проверить код").performClick()
        passVerifiedPause()

        compose.onNodeWithText("Новый пароль").performTextInput("newpass22")
        compose.onNodeWithText("Повторите пароль").performTextInput("newpass22")
        compose.onNodeWithText("Сменить пароль").performClick()
        waitForText("Пароль изменен. Войдите с новым паролем.")

        // Back on the login form with the e-mail and the new password still filled in.
        compose.onNodeWithText("Войти").performClick()
        waitForLogin()
        // StubServer keeps the password as given, so the new one is compared as plain text.
        assertEquals("newpass22", StubServer.backend.userByEmail("vera@example.org")?.password)
    }
}
