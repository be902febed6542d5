/*
 * Keeps one chat WebSocket open for whatever auth token the token store currently holds, decodes
 * its text frames into envelopes and publishes them to subscribers. start collects token changes;
 * each change cancels the job of the previous connection loop, then either closes the session when
 * the token is null or blank, or launches a new reconnecting loop under a fresh job. connectLoop
 * sets the session field and the connected state, and waits with a growing delay between attempts.
 * awaitConnected lets callers suspend until connected turns true or the timeout passes.
 */
package com.seltezo.control.data.network

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import com.seltezo.control.ApiConfig
import com.seltezo.control.data.store.AuthTokenStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.delay
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChatSocketClient @Inject constructor(private val tokenStore: AuthTokenStore) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val json: Json = Json { ignoreUnknownKeys = true }

    private val client: HttpClient =
        HttpClient(OkHttp) {
            engine {
                config {
                    connectTimeout(20, TimeUnit.SECONDS)
                    // A zero read timeout disables OkHttp's read timeout, so an idle socket is not
                    // dropped for silence; the 30-second pings keep the connection checked
                    // instead.
                    readTimeout(0, TimeUnit.MILLISECONDS)
                    writeTimeout(30, TimeUnit.SECONDS)
                    pingInterval(30, TimeUnit.SECONDS)
                    retryOnConnectionFailure(true)
                }
            }
            install(WebSockets)
        }

    /**
     * With no replay, envelopes emitted while nobody collects are lost; the 128 extra slots let
     * the read loop run ahead of slow collectors before emit suspends it.
     */
    private val _events = MutableSharedFlow<ChatSocketEnvelope>(extraBufferCapacity = 128)
    val events: SharedFlow<ChatSocketEnvelope> = _events.asSharedFlow()
    private val _connected = MutableStateFlow(false)
    val connected: StateFlow<Boolean> = _connected.asStateFlow()

    private var session: DefaultClientWebSocketSession? = null

    /**
     * Parent of the current connection loop; start replaces it on every token change, and
     * connectLoop polls it to know when to stop.
     */
    private var connectJob: Job = SupervisorJob()

    fun start() {
        scope.launch {
            tokenStore.tokenFlow.collect { token ->
                connectJob.cancel()
                connectJob = SupervisorJob()
                if (token.isNullOrBlank()) {
                    disconnect()
                } else {
                    launch(connectJob) {
                        connectLoop(token)
                    }
                }
            }
        }
    }

    private suspend fun connectLoop(token: String) {
        var attempt = 0
        while (scope.isActive && connectJob.isActive) {
            try {
                val wsUrl = "${ApiConfig.chatSocketUrl}?token=$token"
                val webSocketSession = client.webSocketSession(wsUrl).apply { session = this }
                _connected.value = true
                // A successful connection restarts the backoff sequence
                attempt = 0
                Log.d(TAG, "WebSocket connected")
                for (frame in webSocketSession.incoming) {
                    if (frame !is Frame.Text) continue
                    val envelope =
                        runCatching {
                            json.decodeFromString(ChatSocketEnvelope.serializer(), frame.readText())
                        }.getOrNull() ?: continue
                    _events.emit(envelope)
                }
            } catch (error: Exception) {
                Log.w(TAG, "WebSocket error: ${error.message}")
            } finally {
                _connected.value = false
                // NonCancellable lets the close complete even when the loop is ending because its
                // job was cancelled.
                withContext(NonCancellable) { session?.close() }
                session = null
            }
            // Attempts 0 to 3 wait 1000, 2000, 4000 and 8000 ms; from attempt 4 on the shift stays
            // at 4, giving 16000 ms, so the 30000 cap is not reached.
            val backoffMs = (1000L shl minOf(attempt, 4)).coerceAtMost(30000L)
            attempt++
            delay(backoffMs)
        }
    }

    private suspend fun disconnect() {
        _connected.value = false
        // Used when the token becomes null or blank, right after the loop's job was cancelled.
        session?.close()
        session = null
    }
    
    /**
     * Ожидание готовности WebSocket соединения
     * Возвращает true если соединение установлено, false при таймауте
     */
    suspend fun awaitConnected(timeoutMs: Long = 5000): Boolean {
        if (_connected.value) return true
        
        // On timeout withTimeoutOrNull yields null, and the comparison with true turns that into
        // false.
        return kotlinx.coroutines.withTimeoutOrNull(timeoutMs) {
            connected.filter { it }.first()
            true
        } == true
    }

    companion object {
        private const val TAG = "ChatSocket"
    }
}
