/*
 * Asks the sessions repository to clear its paging state; the use case adds no logic of its own.
 */
package com.almefen.flow.core.domain.audio.usecase

import com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository

class ClearTranscriptionPagedUsecase(
    private val transcriptionRepository: TranscriptionSessionsRepository,
) {
    operator fun invoke() = transcriptionRepository.clearPaging()
}
