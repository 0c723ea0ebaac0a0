/*
 * Records Koin metadata for the SummarizeMeetingUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It is tagged to DomainModule. Its single dependency, AITextRepository, comes from the audio
 * repository package.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.meeting.usecases.SummarizeMeetingUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["aiTextRepository:com.almefen.flow.core.domain.audio.repository.AITextRepository"])
public class _KSP_ComCyreRiaCoreDomainMeetingUsecasesSummarizeMeetingUseCase
