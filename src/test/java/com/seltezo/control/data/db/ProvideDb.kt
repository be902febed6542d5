package com.seltezo.control.data.db

import android.content.Context
import androidx.room.Room

/**
 * Opens the database exactly as di/AppModule.provideDb does (same builder, file name and
 * migrations list), for as long as AppModule itself is not in the build.
 */
fun provideDbAsAppModule(ctx: Context): AppDatabase =
    Room.databaseBuilder(ctx, AppDatabase::class.java, "goc.db")
        .addMigrations(
            MIGRATION_13_14,
            MIGRATION_14_15,
            MIGRATION_15_16,
            MIGRATION_16_17,
            MIGRATION_17_18,
            MIGRATION_18_19,
            MIGRATION_19_20,
            MIGRATION_20_21,
            MIGRATION_21_22,
            MIGRATION_22_23,
            MIGRATION_23_24,
            MIGRATION_24_25,
            MIGRATION_25_26,
            MIGRATION_26_27,
            MIGRATION_27_28,
            MIGRATION_28_29,
            MIGRATION_29_30,
        )
        .build()
