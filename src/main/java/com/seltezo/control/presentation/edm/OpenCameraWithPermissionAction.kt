/*
 * Bundles a context, the permission and camera launchers and the shared photo Uri state, so a
 * no-argument call runs openCameraWithPermission with all four.
 */
package com.seltezo.control.presentation.edm

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

internal class OpenCameraWithPermissionAction(
    private val context: Context,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val tempPhotoUri: MutableState<Uri?>
) : () -> Unit {
    override fun invoke() {
        openCameraWithPermission(context, cameraPermissionLauncher, cameraLauncher, tempPhotoUri)
    }
}
