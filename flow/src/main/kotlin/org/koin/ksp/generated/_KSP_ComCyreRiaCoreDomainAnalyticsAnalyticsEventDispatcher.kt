/*
 * Holds Koin metadata for AnalyticsEventDispatcher under the same module tag, listing no
 * dependencies and binding Loggeable as well.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.analytics.AnalyticsEventDispatcher",
  moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule",
  binds = ["com.almefen.flow.core.domain.logging.Loggeable"],
)
public class _KSP_ComCyreRiaCoreDomainAnalyticsAnalyticsEventDispatcher
