/*
 * Creates GocFirebaseMessagingService with Robolectric, feeds it RemoteMessage bundles, and checks
 * the rows it stores, the notifications it shows and the navigation and unread state it sets.
 * PushTestApp exposes its database, PushNavigationStore, ChatUnreadStore and AppUpdateNotifier as
 * fields. Its component injects those same instances into the service, so the test reads exactly
 * what the service wrote. The component's builder ignores which service it is given and builds a
 * ServiceComponent whose inject method runs the generated MembersInjector. handleMessage returns a
 * job the test joins before asserting, or null when the push is dropped.
 */
package com.seltezo.control.push

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.seltezo.control.ApiConfig
import com.seltezo.control.data.db.AppDatabase
import com.seltezo.control.data.network.AppApi
import com.seltezo.control.data.network.PushApi
import com.seltezo.control.data.repo.PushRepositoryImpl
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.di.AppModule
import com.seltezo.control.domain.AppUpdateNotifier
import com.seltezo.control.domain.AppUpdateUiState
import com.seltezo.control.domain.ChatRepository
import com.seltezo.control.presentation.auth.FakeAndroidKeyStore
import com.seltezo.control.security.ChatLocalStorageCrypto
import com.seltezo.control.utils.AppUpdateManager
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dagger.internal.InstanceFactory
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * GocApplication and its Hilt component are not in the build yet: this application hands a Hilt
 * service its ServiceComponent the way the generated component does, which injects
 * GocFirebaseMessagingService through its generated MembersInjector, with the singletons built as
 * di/AppModule builds them.
 */
class PushTestApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Lazy, so FakeAndroidKeyStore is installed before the database is first built; the component
     * and the test share this one instance.
     */
    val db: AppDatabase by lazy { FakeAndroidKeyStore.install(); AppModule.provideDb(this) }
    val navigation = PushNavigationStore()
    val unread = ChatUnreadStore()
    /**
     * The update notifier gets its own token store and HTTP client, separate from the component's.
     */
    val notifier: AppUpdateNotifier by lazy {
        FakeAndroidKeyStore.install()
        val client = AppModule.provideHttpClient(AuthTokenStore(this))
        AppUpdateNotifier(AppUpdateManager(AppApi(client, ApiConfig.baseUrl), client, this), this)
    }

    private val component by lazy {
        FakeAndroidKeyStore.install()
        val tokenStore = AuthTokenStore(this)
        val client = AppModule.provideHttpClient(tokenStore)
        val seen = ChatSeenStore(this)
        // No chat call is made for a push: ChatRepository only has to be injected.
        val repository = Proxy.newProxyInstance(ChatRepository::class.java.classLoader, arrayOf(ChatRepository::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as ChatRepository
        // The factories are passed in the order the generated create takes them. InstanceFactory
        // returns its one object on every get, so the service receives exactly these instances.
        val injector = GocFirebaseMessagingService_MembersInjector.create(
            InstanceFactory.create(PushTokenManager(PushRepositoryImpl(PushApi(client, ApiConfig.baseUrl), tokenStore))),
            InstanceFactory.create(
                ChatBackgroundSyncService(this, tokenStore, repository, db.chatDao(), seen, unread, db.notificationDao(), ChatLocalStorageCrypto(this))
            ),
            InstanceFactory.create(repository),
            InstanceFactory.create(db.notificationDao()),
            InstanceFactory.create(navigation),
            InstanceFactory.create(seen),
            InstanceFactory.create(unread),
            InstanceFactory.create(notifier),
        )
        object : ServiceComponentBuilderEntryPoint, GeneratedComponent {
            override fun serviceComponentBuilder() = object : ServiceComponentBuilder {
                // Returning the builder itself ignores which service is being built, so one
                // component serves every service instance.
                override fun service(service: Service) = this
                // Implementing GocFirebaseMessagingService_GeneratedInjector lets Hilt's generated
                // service base class cast the component and call injectGocFirebaseMessagingService
                // on it.
                override fun build(): ServiceComponent = object : ServiceComponent, GocFirebaseMessagingService_GeneratedInjector {
                    override fun injectGocFirebaseMessagingService(gocFirebaseMessagingService: GocFirebaseMessagingService) =
                        injector.injectMembers(gocFirebaseMessagingService)
                }
            }
        }
    }

    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class)
class GocFirebaseMessagingServiceTest {
    private val app = ApplicationProvider.getApplicationContext<PushTestApp>()

    /**
     * Each pair becomes a string extra in the bundle RemoteMessage reads. Keys under
     * gcm.notification form its notification part, and the rest form its data.
     */
    private fun push(vararg extras: Pair<String, String>) = RemoteMessage(Bundle().apply { extras.forEach { (k, v) -> putString(k, v) } })

    /**
     * Sorting by type puts the rows in the order app_update, chat, news.
     */
    private fun stored() = runBlocking { app.db.notificationDao().getAll().first().map { Triple(it.title, it.message, it.type) }.sortedBy { it.third } }

    /**
     * Keeps notifications with non-empty text, except the one tagged goc_chat_messages. Each is
     * keyed by its tag, or by its id as a string when untagged.
     */
    private fun shown() = app.getSystemService(NotificationManager::class.java)!!.activeNotifications
        .filter { !it.notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).isNullOrEmpty() && it.tag != "goc_chat_messages" }
        .associate { (it.tag ?: it.id.toString()) to it.notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString() }

    @Test
    fun eachPushTypeIsStoredShownAndOpensItsScreen() = runBlocking {
        // The host delivers pushes to the service that Android created and Hilt injected.
        val service = Robolectric.buildService(GocFirebaseMessagingService::class.java).create().get()

        // A chat push, delivered twice (FCM may repeat it): announced once, opens that chat.
        val chat = push("type" to "chat", "contactId" to "42", "messageId" to "7", "senderName" to "Анна", "body" to "Счёт оплачен")
        // join waits until handling finishes. Both deliveries carry messageId 7, so only one chat
        // row is expected below.
        repeat(2) { service.handleMessage(chat)!!.join() }
        // The chat push leaves contact 42 pending and asks for the chat tab.
        assertEquals(42, app.navigation.pendingChatContactId.value)
        assertEquals(true, app.navigation.pendingOpenChatTab.value)
        assertEquals(true, app.unread.hasUnread.value)

        // An update push: offered by the update notifier and opens the update screen.
        service.handleMessage(push("type" to "app_update", "versionCode" to "96", "versionName" to "2.96"))!!.join()
        // The navigation event carries the push's versionCode and versionName.
        assertEquals(PushNavigationEvent(96, "2.96", ""), app.navigation.appUpdate.value)
        // The notifier's state becomes Available with the same version code.
        assertEquals(96, (app.notifier.state.value as AppUpdateUiState.Available).info.versionCode)

        // Any other push shows its notification part; without a body it is dropped.
        service.handleMessage(push("type" to "news", "gcm.notification.title" to "Подписка", "gcm.notification.body" to "Тариф продлён"))!!.join()
        // A push with a title but no body returns null, so there is nothing to join, and no row or
        // notification follows from it.
        assertNull(service.handleMessage(push("type" to "news", "gcm.notification.title" to "Пусто")))

        assertEquals(
            listOf(
                Triple("Доступно обновление 2.96", "Нажмите, чтобы установить новую версию", "app_update"),
                Triple("Анна", "Счёт оплачен", "chat"),
                Triple("Подписка", "Тариф продлён", "news"),
            ),
            stored()
        )
        // The chat in its contact's slot, the update under its version's id, the other one on its own.
        val shown = shown()
        // Three texts are shown, one per kind of push; the repeated chat push added none.
        assertEquals(listOf("Нажмите, чтобы установить новую версию", "Счёт оплачен", "Тариф продлён"), shown.values.sorted())
        // The chat is shown under tag chat_contact_42, built from its contactId, and the update
        // under the key "900096" for version 96.
        assertEquals(listOf("Счёт оплачен", "Нажмите, чтобы установить новую версию"), listOf(shown["chat_contact_42"], shown["900096"]))
    }

    @Test
    fun aChatPushWithoutMessageIdDoesNotHideTheNextMessages() = runBlocking {
        val service = Robolectric.buildService(GocFirebaseMessagingService::class.java).create().get()

        // Both are announced: the push without an id leaves no watermark that a real id is below.
        service.handleMessage(push("type" to "chat", "contactId" to "43", "senderName" to "Анна", "body" to "Вы здесь?"))!!.join()
        // Carrying messageId 8, this message still counts as new, so both texts are stored.
        service.handleMessage(push("type" to "chat", "contactId" to "43", "messageId" to "8", "senderName" to "Анна", "body" to "Машина на месте"))!!.join()
        // Both rows have type chat, so they are compared sorted by text.
        assertEquals(listOf("Вы здесь?", "Машина на месте"), stored().map { it.second }.sorted())
    }
}
