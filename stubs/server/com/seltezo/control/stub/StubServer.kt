// Stand-in for the GOC Control backend (the REST API under /api and the chat websocket /ws/chat):
// a small Ktor server keeping everything in memory, for tests and local runs. It listens on 127.0.0.1
// only. Started by tests through StubServer.start(port = 0) and on its own through main().
package com.seltezo.control.stub

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.path
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.pingPeriod
import io.ktor.server.application.call
import kotlinx.coroutines.runBlocking
import kotlin.time.Duration.Companion.seconds

object StubServer {
    private var server: EmbeddedServer<*, *>? = null

    /** The running server's data: tests read codes from it and may grant roles through it. */
    @Volatile
    var backend: Backend = Backend()
        private set

    /**
     * Starts a server on 127.0.0.1, with fresh (empty) data unless a stopped server's data is given back;
     * port 0 picks a free port. Returns the bound port.
     */
    @Synchronized
    fun start(port: Int = 0, data: Backend = Backend()): Int {
        stop()
        backend = data
        val engine = embeddedServer(CIO, port = port, host = "127.0.0.1") { module(data) }
        engine.start(wait = false)
        server = engine
        val bound = runBlocking { engine.engine.resolvedConnectors().first().port }
        data.log("listening on http://127.0.0.1:$bound")
        return bound
    }

    @Synchronized
    fun stop() {
        server?.stop(100, 1000)
        server = null
    }

    /** The last code sent to [email] for [purpose] (register, reset, profile), as a tester reads it in the log. */
    fun codeFor(email: String, purpose: String = "register"): String? = backend.code(purpose, email)?.code

    /** Publishes an app build (what /api/app/info reports and /download/app.apk serves). */
    fun publishApp(versionCode: Int, versionName: String, apk: ByteArray) { backend.publishedApp = PublishedApp(versionCode, versionName, apk) }

    /** Makes a user admin: only a test's own call does this. */
    fun makeAdmin(email: String) { backend.userByEmail(email)?.role = "admin" }
}

fun Application.module(backend: Backend) {
    install(WebSockets) {
        pingPeriod = 30.seconds
    }
    // Every ApiError thrown by a route becomes {"error": ..., "message": ...} with its status.
    intercept(ApplicationCallPipeline.Call) {
        try {
            proceed()
        } catch (e: ApiError) {
            call.error(e.status, e.error, e.msg)
        } catch (e: Throwable) {
            backend.log("error on ${call.request.path()}: $e")
            throw e
        }
    }
    routing {
        authRoutes(backend)
        organizationRoutes(backend)
        productRoutes(backend)
        stockRoutes(backend)
        taskRoutes(backend)
        customerOrderRoutes(backend)
        edmRoutes(backend)
        chatRoutes(backend)
        miscRoutes(backend)
        // Anything else: 404 with the path, never 401.
        route("{unknown...}") {
            handle {
                call.error(HttpStatusCode.NotFound, "Endpoint not found", extra = mapOf("path" to call.request.path()))
            }
        }
    }
}

/** Runs the stand-in server on its own: `StubServerKt [port]` (default: a free port, printed in the log). */
fun main(args: Array<String>) {
    val port = StubServer.start(args.firstOrNull()?.toIntOrNull() ?: 0)
    println("Stand-in backend on http://127.0.0.1:$port (run the app with -Dseltezo.api.baseUrl=http://127.0.0.1:$port)")
    Thread.currentThread().join()
}
