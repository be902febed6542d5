/*
 * Drives TendersViewModel through its public calls against the tender registry seeded in
 * OrgAreaEnv and checks its state flow after each step. Searches run asynchronously, so each step
 * polls env.await until the state shows the expected item count with loading finished. An
 * assertion made before such a wait would see the previous result. Each test tears the environment
 * down. The offline test stops StubServer midway, so a second view model has to fall back to the
 * favorites the first one stored locally.
 */
package com.seltezo.control.presentation.tenders

import android.app.Application
import com.seltezo.control.presentation.OrgAreaEnv
import com.seltezo.control.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Tender search, favorites and saved templates through TendersViewModel on the TenderRepositoryImpl
 * AppModule provides, against the stand-in's tender registry; offline, favorites come from Room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TendersJobsTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own environment. The
     * tests expect the unfiltered search there to return three tenders.
     */
    private val env = OrgAreaEnv()

    @After
    fun tearDown() = env.close()

    /**
     * Builds the view model through its generated factory with the environment's repository, so no
     * injection graph is needed. Each call gives an independent view model over the same
     * repository.
     */
    private fun newVm() = TendersViewModel_Factory.newInstance(env.tenderRepository)

    @Test
    fun searchFavoritesAndTemplates() {
        val vm = newVm()
        // Creating the view model starts the first search on its own. Checking isLoading as well
        // makes sure the count comes from a finished search.
        env.await("first search") { vm.state.value.items.size == 3 && !vm.state.value.isLoading }

        vm.onQueryChange("бумаг")
        env.await("query search") { vm.state.value.items.size == 1 && !vm.state.value.isLoading }
        val paper = vm.state.value.items.single()
        assertEquals("Поставка офисной бумаги", paper.title)

        // Favoriting keeps the list one item long and only flips that item's isFavorite flag.
        vm.toggleFavorite(paper)
        env.await("favorite") { vm.state.value.items.single().isFavorite }

        // A blank template name saves nothing and keeps the dialog open.
        vm.showSaveTemplateDialog()
        vm.saveTemplate()
        assertTrue(vm.state.value.isSaveDialogVisible)
        // The dialog closes only after a save with a name. Waiting on both the template list and
        // the visibility flag covers the save running asynchronously.
        vm.updateTemplateName("Бумага")
        vm.saveTemplate()
        env.await("template saved") { vm.state.value.templates.map { it.name } == listOf("Бумага") && !vm.state.value.isSaveDialogVisible }

        vm.onQueryChange("")
        env.await("all again") { vm.state.value.items.size == 3 && !vm.state.value.isLoading }
        // Applying the template restores its saved query "бумаг", which narrows the three results
        // back to one.
        vm.applyTemplate(vm.state.value.templates.single())
        env.await("template applied") { vm.state.value.items.size == 1 && !vm.state.value.isLoading }
        assertEquals("бумаг", vm.state.value.filter.query)

        vm.deleteTemplate(vm.state.value.templates.single().id)
        env.await("template deleted") { vm.state.value.templates.isEmpty() }

        // Tab 1 turns on onlyFavorites. Deleting the template left favorites alone, so the tender
        // favorited earlier is the only result.
        vm.selectTab(1)
        env.await("favorites tab") { vm.state.value.filter.onlyFavorites && !vm.state.value.isLoading }
        assertEquals(listOf(paper.id), vm.state.value.items.map { it.id })
    }

    @Test
    fun backOnTheFirstTabAllTendersShowAgain() {
        val vm = newVm()
        env.await("first search") { vm.state.value.items.size == 3 && !vm.state.value.isLoading }
        vm.selectTab(1)
        env.await("favorites tab") { vm.state.value.filter.onlyFavorites && !vm.state.value.isLoading }
        // Tab 0 has to clear onlyFavorites again and rerun the unfiltered search.
        vm.selectTab(0)
        env.await("all tenders") { vm.state.value.items.size == 3 && !vm.state.value.isLoading }
        assertFalse(vm.state.value.filter.onlyFavorites)
    }

    @Test
    fun aSearchCancelledByTheNextOneShowsNoError() {
        val vm = newVm()
        // The first search is still under way when the query changes.
        vm.onQueryChange("бумаг")
        // Checked right away: the cancelled first search must not surface its cancellation as an
        // error.
        assertNull(vm.state.value.error)
        env.await("query search") { vm.state.value.items.size == 1 && !vm.state.value.isLoading }
        assertNull(vm.state.value.error)
    }

    @Test
    fun offlineSearchFailsButFavoritesComeFromTheCache() {
        val online = newVm()
        env.await("first search") { online.state.value.items.size == 3 && !online.state.value.isLoading }
        online.toggleFavorite(online.state.value.items.first { it.title == "Ремонт складского помещения" })
        env.await("favorite") { online.state.value.items.count { it.isFavorite } == 1 }

        // From here every network search fails. The favorite marked above was already stored
        // locally.
        StubServer.stop()
        val offline = newVm()
        // The failed search leaves an error and an empty list rather than any items.
        env.await("offline search") { offline.state.value.error != null && !offline.state.value.isLoading }
        assertEquals(emptyList<Any>(), offline.state.value.items)

        // The favorites tab reads from the local cache, so it still yields the one tender
        // favorited while online.
        offline.selectTab(1)
        env.await("cached favorites") { offline.state.value.items.isNotEmpty() && !offline.state.value.isLoading }
        assertEquals(listOf("Ремонт складского помещения"), offline.state.value.items.map { it.title })
    }
}
