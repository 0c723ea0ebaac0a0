/*
 * Records Koin metadata for PrepareMeetingSummaryInputUseCase in the meeting domain module. No
 * dependencies are listed, so the definition is built without resolving anything else from the
 * container.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for meeting domain.
 *
 * Class: com.almefen.flow.core.domain.meeting.usecases.PrepareMeetingSummaryInputUseCase
 * Function: prepareMeetingSummaryInputUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.meeting.di.prepareMeetingSummaryInputUseCase",
    moduleTagId = "78sxyf:ComCyreRiaCoreDomainMeetingDiMeetingDomainModule",
    binds = arrayOf("com.almefen.flow.core.domain.meeting.usecases.PrepareMeetingSummaryInputUseCase"),
)
/**
 * Carries only the annotation.
 */
class _KSP_ComCyreRiaCoreDomainMeetingDiPrepareMeetingSummaryInputUseCase
