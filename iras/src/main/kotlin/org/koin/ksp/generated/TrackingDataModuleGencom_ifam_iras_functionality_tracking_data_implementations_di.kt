/*
 * Builds the Koin module that stands for TrackingDataModule, and each read of the property creates
 * a new Module. It holds one TrackingRepositoryImpl, resolvable by that type or as
 * TrackingRepository. The extension property at the end makes it reachable as
 * TrackingDataModule.module.
 */
package org.koin.ksp.generated

import com.drareto.iras.functionality.tracking.abstractions.TrackingRepository
import com.drareto.iras.functionality.tracking.data.implementations.TrackingRepositoryImpl
import com.drareto.iras.functionality.tracking.data.implementations.di.TrackingDataModule

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

public val com_drareto_iras_functionality_tracking_data_implementations_di_TrackingDataModule: Module get() = module {
  // Because createdAtStart is false, the instance is built on first request. get() then needs a
  // FirebaseAnalyticsDataSource registered in the container.
  single(qualifier = null, createdAtStart = false) {
    TrackingRepositoryImpl(firebaseAnalyticsDataSource = get())
  } bind(TrackingRepository::class)
}

public val TrackingDataModule.module: Module get() = com_drareto_iras_functionality_tracking_data_implementations_di_TrackingDataModule
