/*
 * Asks ObjectHistoryRepository for the history translations of one object. It returns the
 * repository's Flow of LoadingEvent unchanged, with no caching or state in this class.
 */
package com.drareto.iras.functionality.objecthistory.use.cases

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.objecthistory.abstractions.ObjectHistoryRepository
import com.drareto.iras.functionality.objecthistory.entities.ObjectHistoryTranslations
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class FetchObjectHistoryTranslationsUseCase @Inject constructor(
    private val objectHistoryRepository: ObjectHistoryRepository,
) {
    /**
     * A new call to the repository is made on each invocation, because nothing is kept between
     * calls here.
     */
    operator fun invoke(objectId: IrasObjectId): Flow<LoadingEvent<ObjectHistoryTranslations>> =
        objectHistoryRepository.fetchTranslations(objectId = objectId)
}
