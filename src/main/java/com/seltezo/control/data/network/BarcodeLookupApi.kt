/*
 * Looks up a barcode in the Open Products Facts product API and reduces the reply to a name, brand
 * and category record, or null when nothing usable comes back. Each instance builds one HTTP
 * client, with JSON decoding and timeouts, that serves every call. The private serializable
 * classes mirror only the JSON fields that are read.
 */
package com.seltezo.control.data.network

import com.seltezo.control.ApiConfig
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.HttpResponse
import io.ktor.http.encodeURLPathPart
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Справочный lookup штрихкода через Open Products Facts.
 */
class BarcodeLookupApi {

    data class OpenProductLookup(
        val barcode: String,
        val name: String,
        val brand: String?,
        val category: String?,
    )

    private val client = HttpClient(CIO) {
        install(ContentNegotiation) {
            json(Json { ignoreUnknownKeys = true })
        }
        install(HttpTimeout) {
            requestTimeoutMillis = 15_000
            connectTimeoutMillis = 8_000
            socketTimeoutMillis = 15_000
        }
        /**
         * Non-2xx responses return normally, so the status check below turns them into null
         * instead of an exception.
         */
        expectSuccess = false
    }

    suspend fun lookupOpenProductsFacts(barcode: String): OpenProductLookup? {
        // Path-encoding the barcode keeps characters such as "/" from changing the request path.
        val response: HttpResponse = client.prepareGet(
            "${ApiConfig.openProductsFactsUrl}/api/v2/product/${barcode.encodeURLPathPart()}.json",
        ) {
            header("User-Agent", "GOC Control Android - Contact: support@scanner-app.example")
        }.execute()
        if (response.status.value !in 200..299) return null
        // Only decoding failures become null here; errors thrown by execute above are not caught.
        val body = runCatching { response.body<OpenProductResponse>() }.getOrNull() ?: return null
        // A missing status defaults to 0, so only an explicit 1 passes.
        if (body.status != 1) return null
        val product = body.product ?: return null
        // The Russian name is preferred over the generic one, and a blank name counts as missing.
        // With neither name present there is no result.
        val name = product.productNameRu?.takeIf(String::isNotBlank)
            ?: product.productName?.takeIf(String::isNotBlank)
            ?: return null
        val brand = product.brands?.takeIf(String::isNotBlank)
        // Only the first comma-separated category is kept, so " Snacks, Chips" gives "Snacks".
        val category = product.categories
            ?.split(",")
            ?.firstOrNull()
            ?.trim()
            ?.takeIf(String::isNotBlank)
        return OpenProductLookup(
            barcode = barcode,
            name = name,
            brand = brand,
            category = category,
        )
    }

    @Serializable
    private data class OpenProductResponse(
        val status: Int = 0,
        val product: OpenProductDto? = null,
    )

    @Serializable
    private data class OpenProductDto(
        val code: String? = null,
        @SerialName("product_name") val productName: String? = null,
        @SerialName("product_name_ru") val productNameRu: String? = null,
        val brands: String? = null,
        val categories: String? = null,
    )
}
