/*
 * Asks ObjectHistoryRepository for the history filter options of one object. It returns the
 * repository's Flow of LoadingEvent unchanged, with no caching or state in this class.
 */
package com.drareto.iras.functionality.objecthistory.use.cases

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.objecthistory.abstractions.ObjectHistoryRepository
import com.drareto.iras.functionality.objecthistory.entities.ObjectHistoryFilterOptions
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class FetchObjectHistoryFilterOptionsUseCase @Inject constructor(
    private val objectHistoryRepository: ObjectHistoryRepository,
) {
    /**
     * objectId is the only input, so the options depend solely on that object and on what
     * fetchHistoryFilterOptions yields for it.
     */
    operator fun invoke(objectId: IrasObjectId): Flow<LoadingEvent<ObjectHistoryFilterOptions>> =
        objectHistoryRepository.fetchHistoryFilterOptions(objectId = objectId)
}
