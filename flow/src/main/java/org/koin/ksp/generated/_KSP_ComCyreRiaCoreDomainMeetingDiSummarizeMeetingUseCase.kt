/*
 * Records Koin metadata for SummarizeMeetingUseCase in the meeting domain module. Its one
 * dependency is AITextRepository, which comes from the audio domain package rather than the
 * meeting one.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for meeting domain.
 *
 * Class: com.almefen.flow.core.domain.meeting.usecases.SummarizeMeetingUseCase
 * Function: summarizeMeetingUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.meeting.di.summarizeMeetingUseCase",
    moduleTagId = "78sxyf:ComCyreRiaCoreDomainMeetingDiMeetingDomainModule",
    dependencies = arrayOf("aiTextRepository:com.almefen.flow.core.domain.audio.repository.AITextRepository"),
    binds = arrayOf("com.almefen.flow.core.domain.meeting.usecases.SummarizeMeetingUseCase"),
)
/**
 * Empty class; only the annotation is read.
 */
class _KSP_ComCyreRiaCoreDomainMeetingDiSummarizeMeetingUseCase
