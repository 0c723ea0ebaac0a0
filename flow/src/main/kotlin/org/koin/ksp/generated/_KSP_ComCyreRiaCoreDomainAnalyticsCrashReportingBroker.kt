/*
 * Holds Koin metadata for CrashReportingBroker. Like AnalyticsEventBroker, it sits under module
 * tag lowlkp, binds Loggeable and lists three dependencies. It differs only in taking crashTracker
 * where that one takes analyticsTrackers.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.analytics.CrashReportingBroker",
  moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule",
  dependencies = ["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "crashTracker:com.almefen.flow.core.domain.analytics.CrashTracker", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"],
  binds = ["com.almefen.flow.core.domain.logging.Loggeable"],
)
public class _KSP_ComCyreRiaCoreDomainAnalyticsCrashReportingBroker
