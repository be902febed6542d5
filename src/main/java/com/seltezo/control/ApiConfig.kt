package com.seltezo.control

/**
 * Where the app finds its backend.
 *
 * The base URL comes from the system property `seltezo.api.baseUrl` (for runs and tests it points at the
 * stand-in server on 127.0.0.1); it has no trailing slash, because every Api joins it with "/api/...".
 * The chat websocket URL is derived from it as well.
 */
object ApiConfig {
    const val BASE_URL_PROPERTY = "seltezo.api.baseUrl"

    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY).orEmpty().trim().trimEnd('/')

    /** Where the app's APK is offered for download. */
    val appDownloadUrl: String
        get() = "$baseUrl/download/app.apk"

    /**
     * Open Products Facts, the outside barcode directory (in production
     * https://world.openproductsfacts.org), from the system property `seltezo.openProductsFacts.baseUrl`;
     * without it the backend's own base URL, whose stand-in serves the same lookup from its catalogue.
     */
    val openProductsFactsUrl: String
        get() = System.getProperty("seltezo.openProductsFacts.baseUrl")?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() } ?: baseUrl

    /** The chat websocket: the base URL with its scheme turned into ws/wss. */
    val chatSocketUrl: String
        get() = baseUrl.replace("https://", "wss://").replace("http://", "ws://") + "/ws/chat"

    /** A server path ("/uploads/x.jpg" or "uploads/x.jpg") as a full URL; full URLs stay as they are. */
    fun resolveUrl(path: String?): String? {
        val p = path?.trim().orEmpty()
        if (p.isEmpty()) return null
        if (p.startsWith("http://") || p.startsWith("https://") || p.startsWith("data:")) return p
        return "$baseUrl/${p.trimStart('/')}"
    }

    /** A chat file path as a full URL: a bare file name is served under /api/chat/files/. */
    fun resolveChatFileUrl(path: String?): String? {
        val p = path?.trim().orEmpty()
        if (p.isEmpty()) return null
        if (!p.contains('/')) return "$baseUrl/api/chat/files/$p"
        return resolveUrl(p)
    }
}
