package com.seltezo.control.data.store

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * This device's chat registration. AppModule hands it to ChatRepositoryImpl; no caller in the
 * tree reads or writes it yet, so it has no members beyond its context.
 */
@Singleton
class ChatDeviceStore @Inject constructor(
    @ApplicationContext private val context: Context
)
