/*
 * Builds an invitation text containing the app download link and sends it either as an SMS to a
 * given number or through the system share chooser. The SMS path falls back to the chooser when no
 * installed app handles smsto.
 */
package com.seltezo.control.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.seltezo.control.ApiConfig

object ChatInviteHelper {
    fun inviteMessage(contactName: String): String {
        val name = contactName.ifBlank { "коллега" }
        return "Привет, $name! Установи GOC Control — склад, документы и чат в одном приложении:\n${ApiConfig.appDownloadUrl}"
    }

    fun shareViaSms(context: Context, phone: String, contactName: String) {
        // Keeps only digits and '+', e.g. "+7 (900) 123-45-67" becomes "+79001234567".
        val cleanPhone = phone.filter { it.isDigit() || it == '+' }
        val smsUri = Uri.parse("smsto:$cleanPhone")
        val smsIntent = Intent(Intent.ACTION_SENDTO, smsUri).apply {
            putExtra("sms_body", inviteMessage(contactName))
        }
        // Checks that some app can handle the intent before starting it, because startActivity
        // would throw if none could.
        if (smsIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(smsIntent)
        } else {
            shareLink(context, contactName)
        }
    }

    fun shareLink(context: Context, contactName: String) {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, inviteMessage(contactName))
        }
        context.startActivity(Intent.createChooser(sendIntent, "Пригласить в GOC Control"))
    }
}
