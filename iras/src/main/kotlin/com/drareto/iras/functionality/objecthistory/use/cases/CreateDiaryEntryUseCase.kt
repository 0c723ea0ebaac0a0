/*
 * Sends a request to create a single diary entry for one object straight to
 * ObjectHistoryRepository. It returns the repository's Flow of LoadingEvent with no mapping or
 * checks, and the class keeps no state.
 */
package com.drareto.iras.functionality.objecthistory.use.cases

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.objecthistory.abstractions.ObjectHistoryRepository
import com.drareto.iras.functionality.objecthistory.entities.DiaryEntryRequest
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class CreateDiaryEntryUseCase @Inject constructor(
    private val objectHistoryRepository: ObjectHistoryRepository,
) {
    /**
     * Nothing here checks the contents of request, so any rule on them is enforced by
     * createDiaryEntry or not at all.
     */
    operator fun invoke(
        objectId: IrasObjectId,
        request: DiaryEntryRequest,
    ): Flow<LoadingEvent<Unit>> =
        objectHistoryRepository.createDiaryEntry(objectId = objectId, request = request)
}
