/*
 * Exercises TaskViewModel over OrgAreaEnv's repositories, with organizations made through the org
 * API and StubServer's backend acting as the server. A new task is first only local and queued. It
 * reaches the server when the test runs SyncWorker itself or, in the last test, when a freshly
 * initialised WorkManager replays the queue on its own. After a sync, loadTasks shows the server's
 * task with its server id and keeps the assignee, and a completed status is sent to the server.
 * Another test stores a task whose assignee value the app cannot parse and checks that a parse
 * error is reported instead of an empty list.
 */
package com.seltezo.control.presentation.tasks

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.seltezo.control.OnlineConnectivityManager
import com.seltezo.control.data.network.OrganizationRequest
import com.seltezo.control.data.network.OrganizationResponse
import com.seltezo.control.data.network.TaskRequest
import com.seltezo.control.presentation.OrgAreaEnv
import com.seltezo.control.stub.StubServer
import com.seltezo.control.stub.with
import io.ktor.client.call.body
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A task created in TaskViewModel (queued, replayed by SyncWorker) and completed through the
 * server, on the repositories AppModule provides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TasksJobsTest {
    private val compose = createComposeRule()

    // The compose rule hosts its content in a plain ComponentActivity, which the app manifest does
    // not declare; it is registered with the package manager before the rule starts it.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        base
    }.around(compose)

    /**
     * A new environment for each test; tearDown closes it.
     */
    private val env = OrgAreaEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun taskIsCreatedWithAnAssigneeSyncedAndCompleted() {
        // The new organization's id is read back as the last entry of the list the API returns.
        val orgId = runBlocking {
            env.sync.orgApi.createOrganization(env.sync.token, OrganizationRequest(name = "ООО Задачи"))
            env.sync.orgApi.getOrganizations(env.sync.token).body<List<OrganizationResponse>>().last().id
        }
        env.activeOrgStore.setOrg(orgId.toString())
        val vm = TaskViewModel_Factory.newInstance(env.taskRepository, env.activeOrgStore, env.orgRepository, env.context)
        // Waits until the ViewModel has taken up the active organization and finished loading.
        env.await("tasks loaded") { vm.state.value.selectedOrganizationId == orgId.toString() && !vm.state.value.isLoading }

        vm.showForm()
        // The current user must be listed as an assignee before selectAssignee can pick them.
        env.await("assignees") { vm.state.value.assignees.any { it.id == env.userId } && !vm.state.value.assigneesLoading }
        // A blank title leaves the form open and queues nothing.
        vm.createTask()
        env.await("idle") { true }
        assertTrue(vm.state.value.showForm)
        // No sync action exists, so the blank-title create never reached the queue.
        assertEquals(0, runBlocking { env.db.syncActionDao().getAll().size })

        vm.updateForm(title = "Сдать отчёт", description = "РСВ за квартал", dueDate = "2026-12-25")
        vm.selectAssignee(env.userId)
        vm.createTask()
        env.await("task listed") { vm.state.value.items.any { it.title == "Сдать отчёт" } }
        // single: exactly one item, the local copy before any sync.
        val local = vm.state.value.items.single()
        assertEquals(env.userId, local.assignedToUserId)
        assertEquals(false, vm.state.value.showForm)

        // Replays the queued create; afterwards the backend holds exactly one task.
        env.runSyncWorker()
        val serverTask = StubServer.backend.tasks.all().single()
        val taskId = serverTask["id"]!!.jsonPrimitive.content.toInt()
        assertEquals("2026-12-25", serverTask["due_date"]!!.jsonPrimitive.content)
        // The assignee reaches the server and stays on the row the server's task replaces.
        assertEquals(env.userId.toString(), serverTask["assigned_to_user_id"]!!.jsonPrimitive.content)

        // Reloading shows the server's task, recognised by its server id, with the assignee
        // unchanged.
        vm.loadTasks()
        env.await("server id") { vm.state.value.items.singleOrNull()?.id == taskId }
        assertEquals(env.userId, vm.state.value.items.single().assignedToUserId)
        // The screen's "done" is sent, and both the app and the server then report the status as
        // "completed".
        vm.updateStatus(taskId, "done")
        env.await("completed") { vm.state.value.items.single().status == "completed" }
        assertEquals("completed", StubServer.backend.tasks.all().single()["status"]!!.jsonPrimitive.content)
    }

    @Test
    fun aTaskListTheAppCannotReadIsReportedNotShownEmpty() {
        val orgId = runBlocking {
            env.sync.orgApi.createOrganization(env.sync.token, OrganizationRequest(name = "ООО Разбор"))
            env.sync.orgApi.getOrganizations(env.sync.token).body<List<OrganizationResponse>>().last().id
        }
        // The server names the assignee where the app reads a user id.
        val id = runBlocking { env.sync.taskApi.createTask(env.sync.token, TaskRequest(title = "Сверка", organizationId = orgId)).id }
        // Replaces the stored task with a copy whose assigned_to_user_id holds a name instead of a
        // number.
        StubServer.backend.tasks.put(id, StubServer.backend.tasks[id]!!.with("assigned_to_user_id" to "Иван"))
        env.activeOrgStore.setOrg(orgId.toString())
        val vm = TaskViewModel_Factory.newInstance(env.taskRepository, env.activeOrgStore, env.orgRepository, env.context)
        env.await("tasks loaded") { vm.state.value.selectedOrganizationId == orgId.toString() && !vm.state.value.isLoading }
        // The error text also serves as the assertion message, so a failure shows what was
        // reported instead.
        assertTrue(vm.state.value.error.orEmpty(), vm.state.value.error.orEmpty().startsWith("Ошибка разбора ответа"))
    }

    @Test
    @Config(shadows = [OnlineConnectivityManager::class])
    fun aTaskCreatedOnTheScreenAndSentByWorkManagerIsCompletedThereWithItsTitle() {
        // WorkManager is built anew as GocAppTestRunner has it, with SyncTestEnv's worker factory, on
        // an online network: it replays the sync queue by itself while the screen is open.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        // Initialised with env.sync.workerFactory, so the workers WorkManager schedules are built
        // by that factory.
        WorkManager.initialize(env.context, Configuration.Builder().setWorkerFactory(env.sync.workerFactory).build())
        val orgId = runBlocking {
            env.sync.orgApi.createOrganization(env.sync.token, OrganizationRequest(name = "ООО Остатки"))
            env.sync.orgApi.getOrganizations(env.sync.token).body<List<OrganizationResponse>>().last().id
        }
        env.activeOrgStore.setOrg(orgId.toString())
        val vm = TaskViewModel_Factory.newInstance(env.taskRepository, env.activeOrgStore, env.orgRepository, env.context)
        // The screen is composed over the same ViewModel the test drives directly.
        compose.setContent { TasksScreen(onBack = {}, vm = vm) }
        env.await("tasks loaded") { vm.state.value.selectedOrganizationId == orgId.toString() && !vm.state.value.isLoading }

        // The add button carries no label; the form is opened as its click opens it.
        vm.showForm()
        env.await("form") { compose.onAllNodes(hasText("Создать")).fetchSemanticsNodes().isNotEmpty() }
        // Matches the editable node carrying the title label, so a plain text node with the same
        // words is not picked.
        compose.onNode(hasText("Заголовок") and hasSetTextAction()).performTextInput("Сверить остатки")
        compose.onNodeWithText("Создать").performClick()
        // The complete button appears once the new card is listed.
        env.await("task listed") { compose.onAllNodes(hasText("Завершить")).fetchSemanticsNodes().isNotEmpty() }
        // The task reaches the server and the queue empties without leaving the screen.
        env.await("task sent") {
            StubServer.backend.tasks.all().size == 1 && runBlocking { env.db.syncActionDao().getAll().isEmpty() }
        }

        // Clicking complete on the card, with no manual sync, sends the status to the server.
        compose.onNodeWithText("Завершить").performClick()
        env.await("completed on the server") {
            StubServer.backend.tasks.all().single()["status"]!!.jsonPrimitive.content == "completed"
        }
        env.await("card completed") { vm.state.value.items.single().status == "completed" }
        // The card keeps its title, and its complete button is gone once it is completed.
        compose.onNodeWithText("Сверить остатки").assertExists()
        compose.onNodeWithText("Завершить").assertDoesNotExist()
    }
}
