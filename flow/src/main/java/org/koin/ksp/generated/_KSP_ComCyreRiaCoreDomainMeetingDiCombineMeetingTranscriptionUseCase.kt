/*
 * Records Koin metadata for a meeting-domain definition of CombineMeetingTranscriptionUseCase. It
 * lists no dependencies, so nothing else has to be resolved from the container to build it.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for meeting domain.
 *
 * Class: com.almefen.flow.core.domain.meeting.usecases.CombineMeetingTranscriptionUseCase
 * Function: combineMeetingTranscriptionUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.meeting.di.combineMeetingTranscriptionUseCase",
    moduleTagId = "78sxyf:ComCyreRiaCoreDomainMeetingDiMeetingDomainModule",
    binds = arrayOf("com.almefen.flow.core.domain.meeting.usecases.CombineMeetingTranscriptionUseCase"),
)
/**
 * Empty class that exists only to carry the annotation.
 */
class _KSP_ComCyreRiaCoreDomainMeetingDiCombineMeetingTranscriptionUseCase
