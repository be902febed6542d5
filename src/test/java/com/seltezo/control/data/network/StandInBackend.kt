package com.seltezo.control.data.network

import com.seltezo.control.ApiConfig
import com.seltezo.control.stub.StubServer

/** Starts the stand-in server on a free port and points ApiConfig at it. */
fun startStandIn() {
    val port = StubServer.start(0)
    System.setProperty(ApiConfig.BASE_URL_PROPERTY, "http://127.0.0.1:$port")
}

/** Registers a user the way the app does (send-code, the code from the server log, verify-code, register). */
suspend fun AuthApi.registerWithCode(email: String, password: String, name: String, phone: String): AuthResponse {
    sendCode(email)
    val code = StubServer.codeFor(email) ?: error("no code for $email")
    verifyCode(email, code)
    return register(email, password, name, phone)
}
