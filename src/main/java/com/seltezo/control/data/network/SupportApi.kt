package com.seltezo.control.data.network

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

/**
 * Reads the whole body first so its text is carried into the exception.
 */
private suspend fun HttpResponse.toException(): Exception {
    val body = this.bodyAsText()
    return ResponseException(this, body)
}
