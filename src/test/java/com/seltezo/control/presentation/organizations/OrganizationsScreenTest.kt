/*
 * Renders OrganizationsScreen over an OrganizationsViewModel built from OrgAreaEnv's repositories
 * and stores, in a fixed-size Robolectric window. As in the other screen tests, the activity is
 * registered in a rule chain ahead of the compose rule. The single test waits for the first load
 * and checks the empty state, then opens the form through the view model. It types a name and
 * saves from the UI, then checks that the new card is shown as active. Finally it checks that the
 * card's members button passes the organization's id to onOpenUsers.
 */
package com.seltezo.control.presentation.organizations

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.seltezo.control.presentation.OrgAreaEnv
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** OrganizationsScreen as AppNavGraph shows it: an organization created from its form, then its members opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class OrganizationsScreenTest {
    /**
     * Not annotated as a rule itself: it runs only inside the chain below, after the activity has
     * been registered.
     */
    val compose = createComposeRule()

    // The compose rule's ComponentActivity is not in the app's manifest: make it known first.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : TestWatcher() {
        override fun starting(description: Description) {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    /**
     * A fresh OrgAreaEnv for each test instance; tearDown closes it.
     */
    private val env = OrgAreaEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun organizationCreatedFromTheFormOpensItsMembers() {
        val vm = OrganizationsViewModel_Factory.newInstance(
            env.orgRepository, env.productRepository, env.activeOrgStore, env.tokenStore,
            env.subscriptionApi, env.historyStore, env.sessionManager
        )
        // Set by onOpenUsers with the organization id that the screen passes.
        var openedUsers: Int? = null
        compose.setContent { OrganizationsScreen(onBack = {}, onOpenUsers = { openedUsers = it }, vm = vm) }
        // Unlike the jobs test's helper, the factory call does not wait, so the first load is
        // awaited here after the content is set.
        env.await("organizations loaded") { !vm.state.value.isLoading && vm.state.value.currentUserId != null }
        // waitForIdle lets the screen recompose from the loaded state before its text is checked.
        compose.waitForIdle()
        compose.onNodeWithText("Нет организаций").assertExists()

        // The add button in the top bar (an icon without a label) opens the form.
        vm.showForm()
        // Matches the editable field with the Название text, so the type goes into the field
        // rather than some other node with that text.
        compose.onNode(hasSetTextAction() and hasText("Название")).performTextInput("ООО Ромашка")
        // Save may lie below the visible part of the 891dp window, so it is scrolled into view
        // before the click.
        compose.onNodeWithText("Сохранить").performScrollTo().performClick()
        env.await("organization saved") { vm.state.value.items.isNotEmpty() }
        compose.waitForIdle()
        compose.onNodeWithText("ООО Ромашка").assertExists()
        // The only organization is also shown as the active one.
        compose.onNodeWithText("Активная").assertExists()

        compose.onNodeWithText("Управление сотрудниками").performClick()
        // The members button reports the saved organization's id.
        assertEquals(vm.state.value.items.single().id, openedUsers)
    }
}
