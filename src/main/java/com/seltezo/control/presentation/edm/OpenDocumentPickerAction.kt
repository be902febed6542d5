/*
 * Wraps a launcher that takes a String array and yields a nullable Uri, so a no-argument call runs
 * openDocumentPicker.
 */
package com.seltezo.control.presentation.edm

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

internal class OpenDocumentPickerAction(
    private val scanPicker: ManagedActivityResultLauncher<Array<String>, Uri?>
) : () -> Unit {
    override fun invoke() = openDocumentPicker(scanPicker)
}
