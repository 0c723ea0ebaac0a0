/*
 * Exposes the repository's observeDiaryChanges flow unchanged. Each emission is Unit, so it
 * carries only the fact of a signal and no data.
 */
package com.drareto.iras.functionality.objecthistory.use.cases

import com.drareto.iras.functionality.objecthistory.abstractions.ObjectHistoryRepository
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveDiaryChangesUseCase @Inject constructor(
    private val objectHistoryRepository: ObjectHistoryRepository,
) {
    operator fun invoke(): Flow<Unit> = objectHistoryRepository.observeDiaryChanges()
}
