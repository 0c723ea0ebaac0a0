/*
 * Registers internalEventDispatcher under the qualifier internal, so a lookup has to name that
 * qualifier, as the one for eventDispatcher does, to receive this EnvelopeEventDispatcher.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.di.internalEventDispatcher",
  moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule",
  binds = arrayOf("com.almefen.flow.core.domain.events.EnvelopeEventDispatcher"),
  qualifier = "internal",
)
public class _KSP_ComCyreRiaCoreDataDiInternalEventDispatcher_Q_internal
