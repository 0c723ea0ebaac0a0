/*
 * Records Koin metadata for the CombineMeetingTranscriptionUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It is tagged to DomainModule and lists no dependencies or bound types.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.meeting.usecases.CombineMeetingTranscriptionUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule")
public class _KSP_ComCyreRiaCoreDomainMeetingUsecasesCombineMeetingTranscriptionUseCase
