/*
 * Registers one LoggingFirebaseAnalyticsDataSource in Koin under the FirebaseAnalyticsDataSource
 * type, created on first lookup.
 */
package com.drareto.iras.functionality.core.firebase.analytics.di

import com.drareto.iras.functionality.core.firebase.analytics.FirebaseAnalyticsDataSource
import com.drareto.iras.functionality.core.firebase.analytics.LoggingFirebaseAnalyticsDataSource
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module
import org.koin.dsl.module

/**
 * Supplies the FirebaseAnalyticsDataSource that TrackingRepositoryImpl reports to.
 */
@Module
@Configuration
object FirebaseAnalyticsModule {
    /**
     * A getter, so each read builds a new Koin module object.
     */
    val module get() = module {
        single<FirebaseAnalyticsDataSource> { LoggingFirebaseAnalyticsDataSource() }
    }
}
