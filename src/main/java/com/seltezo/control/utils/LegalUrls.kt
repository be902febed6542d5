/*
 * Holds the web addresses of the legal, subscription and download pages, all built on one base
 * address, and opens any address in an external viewer.
 */
package com.seltezo.control.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object LegalUrls {
    const val BASE = "https://portal.example"
    const val PRIVACY = "$BASE/privacy.html"
    const val TERMS = "$BASE/terms.html"
    const val COOKIES = "$BASE/cookies.html"
    const val SUBSCRIPTION_OFFER = "$BASE/subscription-offer.html"
    const val CONSENT = "$BASE/consent.html"
    const val DOWNLOAD_PAGE = "$BASE/#download"
    const val DOWNLOAD_APK = "$BASE/download/app.apk"

    /**
     * Fires an ACTION_VIEW intent for the parsed URL. If no installed app can handle it,
     * startActivity throws ActivityNotFoundException.
     */
    fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
