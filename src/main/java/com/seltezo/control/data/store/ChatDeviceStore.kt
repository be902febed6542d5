package com.seltezo.control.data.store

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * This install's chat device id, under which the device registers with the server
 * (ChatApi.registerDevice) and reads its end-to-end queue (ChatApi.getQueue / ackQueue).
 */
@Singleton
class ChatDeviceStore @Inject constructor(
    @ApplicationContext context: Context
) {
    private val prefs = context.getSharedPreferences("goc_chat_device", Context.MODE_PRIVATE)

    /** Created once per install and kept until the app's data is cleared. */
    @Synchronized
    fun getOrCreateDeviceId(): String {
        prefs.getString(KEY_DEVICE_ID, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_DEVICE_ID, id).apply()
        return id
    }

    companion object {
        private const val KEY_DEVICE_ID = "device_id"
    }
}
