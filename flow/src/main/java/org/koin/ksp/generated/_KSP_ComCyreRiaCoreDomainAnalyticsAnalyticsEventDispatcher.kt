/*
 * Declares AnalyticsEventDispatcher to Koin's metadata as a domain module definition with no
 * listed dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.almefen.flow.core.domain.analytics.AnalyticsEventDispatcher", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule")

internal class _KSP_ComCyreRiaCoreDomainAnalyticsAnalyticsEventDispatcher
