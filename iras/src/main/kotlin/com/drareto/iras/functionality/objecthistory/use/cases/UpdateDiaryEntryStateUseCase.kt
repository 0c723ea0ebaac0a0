/*
 * Sets the deleted state of one diary entry belonging to an object through
 * ObjectHistoryRepository. It returns the repository's Flow of LoadingEvent unchanged, and the
 * class keeps no state.
 */
package com.drareto.iras.functionality.objecthistory.use.cases

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.objecthistory.abstractions.ObjectHistoryRepository
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class UpdateDiaryEntryStateUseCase @Inject constructor(
    private val objectHistoryRepository: ObjectHistoryRepository,
) {
    /**
     * The deleted flag is forwarded exactly as given, so this one call handles both true and
     * false. Nothing here checks that entryId belongs to objectId.
     */
    operator fun invoke(
        objectId: IrasObjectId,
        entryId: Int,
        deleted: Boolean,
    ): Flow<LoadingEvent<Unit>> =
        objectHistoryRepository.updateDiaryEntryState(
            objectId = objectId,
            entryId = entryId,
            deleted = deleted,
        )
}
