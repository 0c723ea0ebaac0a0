/*
 * Hands each DAO to Koin as a singleton, each obtained from the AppDatabase that DataModule
 * builds, so every class that injects a DAO shares the same instance and the same database.
 */
package com.almefen.flow.core.data.database.di

import com.almefen.flow.core.data.database.AppDatabase
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

/**
 * The DAOs, each taken from the one [AppDatabase].
 */
@Module
class DatabaseModule {
    /**
     * The AppDatabase parameter is resolved from the container, and DataModule includes this
     * module, so it receives that module's single database.
     */
    @Single
    fun analyticsConfigDao(database: AppDatabase) = database.analyticsConfigDao()

    @Single
    fun languageDao(database: AppDatabase) = database.languageDao()

    @Single
    fun localConfigDao(database: AppDatabase) = database.localConfigDao()

    @Single
    fun promptTemplateDao(database: AppDatabase) = database.promptTemplateDao()

    @Single
    fun sttProviderDao(database: AppDatabase) = database.sttProviderDao()

    @Single
    fun transcriptionSessionDao(database: AppDatabase) = database.transcriptionSessionDao()

    @Single
    fun transcriptionStatsDao(database: AppDatabase) = database.transcriptionStatsDao()

    @Single
    fun userDao(database: AppDatabase) = database.userDao()

    @Single
    fun userDictationProfileDao(database: AppDatabase) = database.userDictationProfileDao()

    @Single
    fun userUsageDao(database: AppDatabase) = database.userUsageDao()
}
