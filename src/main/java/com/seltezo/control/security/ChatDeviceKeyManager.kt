package com.seltezo.control.security

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * This device's chat keys. AppModule hands it to ChatRepositoryImpl; no caller in the tree asks
 * it for a key yet, so it has no members beyond its context.
 */
@Singleton
class ChatDeviceKeyManager @Inject constructor(
    @ApplicationContext private val context: Context
)
