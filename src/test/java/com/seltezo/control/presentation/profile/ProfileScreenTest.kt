/*
 * Compose test of ProfileScreen under Robolectric on a 411 × 891 dp screen, backed by
 * ProfileTestEnv and StubServer. The view model is built by the env and put into a private
 * ViewModelStore, whose owner is provided as LocalViewModelStoreOwner. ProfileScreen, called with
 * callbacks only, gets its view model through that owner and so uses the prepared instance. The
 * test waits for the user's data and plan text, chooses a theme and checks that it is both stored
 * in AuthTokenStore and reflected in state, then taps support.
 */
package com.seltezo.control.presentation.profile

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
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
 * ProfileScreen as MainScreen calls it, on the ProfileViewModel that ProfileViewModel_Factory
 * builds, against the stand-in server: the signed-in user, the free tier with the plan that cannot
 * be paid here, the theme choice, and the way out to support.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class ProfileScreenTest {
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : TestWatcher() {
        override fun starting(description: Description) {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    /**
     * Created in the test body, after the rules have started, so the server and the stores exist
     * only for the test that builds them.
     */
    private lateinit var env: ProfileTestEnv

    @After
    fun tearDown() = env.close()

    private fun waitForText(text: String) {
        // Polls for up to 10 000 ms, idling the main looper each round; the substring match lets
        // formatted lines that include the text count.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun showsTheUserTheFreeTierAndSavesTheChosenTheme() {
        env = ProfileTestEnv()
        val viewModel = env.profileViewModel()
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        // The factory returns the prepared instance, so it is stored in owner's store under
        // ProfileViewModel's default key, and a later lookup of that class there returns it
        // instead of building another.
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
        })[ProfileViewModel::class.java]
        var supportOpened = false
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                ProfileScreen(onHomeClick = {}, onOrganizations = {}, onSupport = { supportOpened = true }, onLoggedOut = {})
            }
        }

        waitForText("vera@example.org")
        // The phone is stored as plain digits after +7 and appears grouped with parentheses and
        // dashes.
        waitForText("+7 (900) 123-45-67")
        waitForText("Бесплатный тариф")
        waitForText("990 ₽ / 30 дн.")
        compose.onNodeWithText("Платежи временно недоступны", substring = true).performScrollTo().assertExists()

        compose.onNodeWithText("Тёмная").performScrollTo().performClick()
        // Requires both the value persisted in AuthTokenStore and the view model's currentTheme,
        // so a state change alone or a save alone does not pass.
        env.await("theme saved and shown") {
            runBlocking { env.tokenStore.themeFlow.first() } == "dark" && viewModel.state.value.currentTheme == "dark"
        }

        compose.onNodeWithText("Техподдержка").performScrollTo().performClick()
        // The support callback runs during the click, so the flag can be checked right away
        // without waiting.
        assertTrue(supportOpened)
    }
}
