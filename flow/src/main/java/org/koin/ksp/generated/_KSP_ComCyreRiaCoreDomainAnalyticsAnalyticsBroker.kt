/*
 * Declares AnalyticsBroker to Koin's annotation metadata as a definition in the domain module,
 * along with the four dependencies it needs.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The binds entry also makes the broker reachable when Loggeable is requested.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.analytics.AnalyticsBroker", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "analyticsTrackers:com.almefen.flow.core.domain.analytics.AnalyticsTracker", "crashTracker:com.almefen.flow.core.domain.analytics.CrashTracker", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"], binds = ["com.almefen.flow.core.domain.logging.Loggeable"])

internal class _KSP_ComCyreRiaCoreDomainAnalyticsAnalyticsBroker
