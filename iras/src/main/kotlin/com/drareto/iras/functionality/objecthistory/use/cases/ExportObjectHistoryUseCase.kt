/*
 * Sends a history export request for one object straight to ObjectHistoryRepository. It returns
 * the repository's Flow of LoadingEvent with no mapping or checks, and the class keeps no state.
 */
package com.drareto.iras.functionality.objecthistory.use.cases

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.objecthistory.abstractions.ObjectHistoryRepository
import com.drareto.iras.functionality.objecthistory.entities.ObjectHistoryExportRequest
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class ExportObjectHistoryUseCase @Inject constructor(
    private val objectHistoryRepository: ObjectHistoryRepository,
) {
    /**
     * The success type is Unit, so collecting this flow yields only the progress or failure
     * carried by LoadingEvent, never exported content.
     */
    operator fun invoke(
        objectId: IrasObjectId,
        request: ObjectHistoryExportRequest,
    ): Flow<LoadingEvent<Unit>> =
        objectHistoryRepository.exportHistory(objectId = objectId, request = request)
}
