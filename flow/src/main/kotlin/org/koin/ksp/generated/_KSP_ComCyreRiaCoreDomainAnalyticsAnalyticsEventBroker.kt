/*
 * Declares an empty marker class whose annotation records Koin metadata for AnalyticsEventBroker:
 * the module tag it belongs to, three dependencies given as name:type pairs, and Loggeable as an
 * extra bound type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Each dependencies entry pairs a parameter name with a fully qualified type, so getUserIdUseCase
 * maps to the type GetUserIdUseCase.
 */
@MetaDefinition(
  value = "com.almefen.flow.core.domain.analytics.AnalyticsEventBroker",
  moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule",
  dependencies = ["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "analyticsTrackers:com.almefen.flow.core.domain.analytics.AnalyticsTracker", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"],
  binds = ["com.almefen.flow.core.domain.logging.Loggeable"],
)
public class _KSP_ComCyreRiaCoreDomainAnalyticsAnalyticsEventBroker
