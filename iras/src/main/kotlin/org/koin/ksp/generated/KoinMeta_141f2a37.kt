/*
 * Records TrackingRepositoryImpl's definition as annotation data on a property that returns only
 * Unit. The record gives the module tag, the one FirebaseAnalyticsDataSource dependency and the
 * binding to TrackingRepository.
 */
package org.koin.ksp.generated

import kotlin.Unit

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.drareto.iras.functionality.tracking.data.implementations.TrackingRepositoryImpl",
  moduleTagId = "4e9zwe:ComIfamIrasFunctionalityTrackingDataImplementationsDiTrackingDataModule",
  dependencies = arrayOf("firebaseAnalyticsDataSource:com.drareto.iras.functionality.core.firebase.analytics.FirebaseAnalyticsDataSource"),
  binds = arrayOf("com.drareto.iras.functionality.tracking.abstractions.TrackingRepository")
)
public val _KSP_ComIfamIrasFunctionalityTrackingAbstractionsTrackingRepository: Unit get() = Unit
