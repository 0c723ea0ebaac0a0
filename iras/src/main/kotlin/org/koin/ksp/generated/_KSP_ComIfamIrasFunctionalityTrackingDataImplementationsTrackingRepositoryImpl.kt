/*
 * Carries the same definition record for TrackingRepositoryImpl as the package's Unit property:
 * module tag, the FirebaseAnalyticsDataSource dependency and the TrackingRepository binding, here
 * on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  moduleTagId = "4e9zwe:ComIfamIrasFunctionalityTrackingDataImplementationsDiTrackingDataModule",
  value = "com.drareto.iras.functionality.tracking.data.implementations.TrackingRepositoryImpl",
  dependencies = arrayOf("firebaseAnalyticsDataSource:com.drareto.iras.functionality.core.firebase.analytics.FirebaseAnalyticsDataSource"),
  binds = arrayOf("com.drareto.iras.functionality.tracking.abstractions.TrackingRepository")
)
class _KSP_ComIfamIrasFunctionalityTrackingDataImplementationsTrackingRepositoryImpl
