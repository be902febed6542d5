package com.seltezo.control.push

import com.seltezo.control.data.store.AuthTokenStore
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** What ChatBootReceiver, which Hilt does not inject, takes from the singleton component. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ChatSyncEntryPoint {
    fun authTokenStore(): AuthTokenStore
    fun chatBackgroundSyncService(): ChatBackgroundSyncService
}
