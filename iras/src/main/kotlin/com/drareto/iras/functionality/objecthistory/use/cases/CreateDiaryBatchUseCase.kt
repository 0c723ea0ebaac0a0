/*
 * Sends a request to create a diary batch for one object straight to ObjectHistoryRepository. It
 * returns the repository's Flow of LoadingEvent with no mapping or checks, and the class keeps no
 * state.
 */
package com.drareto.iras.functionality.objecthistory.use.cases

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.objecthistory.abstractions.ObjectHistoryRepository
import com.drareto.iras.functionality.objecthistory.entities.DiaryBatchRequest
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class CreateDiaryBatchUseCase @Inject constructor(
    private val objectHistoryRepository: ObjectHistoryRepository,
) {
    /**
     * As an operator invoke, the use case is called like a function. objectId and request reach
     * createDiaryBatch unaltered.
     */
    operator fun invoke(
        objectId: IrasObjectId,
        request: DiaryBatchRequest,
    ): Flow<LoadingEvent<Unit>> =
        objectHistoryRepository.createDiaryBatch(objectId = objectId, request = request)
}
