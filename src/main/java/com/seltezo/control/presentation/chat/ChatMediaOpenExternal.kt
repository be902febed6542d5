/*
 * Click handler that asks the system to view a file URL with any app, using a wildcard MIME type.
 */
package com.seltezo.control.presentation.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.grid.LazyGridItemScope

internal class ChatMediaOpenExternal(
    private val scope: LazyGridItemScope,
    private val fullUrl: String,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse(fullUrl), "*/*")
            // Required when context is not an Activity, so the viewer starts in a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Failures (e.g. no app able to open the file) are ignored.
        runCatching { context.startActivity(intent) }
    }
}
