/*
 * Declares eventDispatcher in the platform data module; its internalEventDispatcher dependency
 * carries the internal qualifier, so it resolves the qualified EnvelopeEventDispatcher, and it
 * binds EventDispatcher.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.di.eventDispatcher",
  moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule",
  dependencies = arrayOf("internalEventDispatcher:com.almefen.flow.core.domain.events.EnvelopeEventDispatcher_Q_internal"),
  binds = arrayOf("com.almefen.flow.core.domain.events.EventDispatcher"),
)
public class _KSP_ComCyreRiaCoreDataDiEventDispatcher
