/*
 * Marker class registering ValidateTriggerHotkeysUseCase under the domain module tag with a single
 * dependency, triggerKeyProvider of type TriggerKeyProvider.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.settings.ValidateTriggerHotkeysUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["triggerKeyProvider:com.almefen.flow.core.domain.settings.TriggerKeyProvider"])
public class _KSP_ComCyreRiaCoreDomainSettingsValidateTriggerHotkeysUseCase
