/*
 * Fetches one page of history records for an object by passing search text, filter and paging
 * values straight to ObjectHistoryRepository.fetchHistory. It returns the resulting Flow of
 * LoadingEvent of ObjectHistoryPage unchanged.
 */
package com.drareto.iras.functionality.objecthistory.use.cases

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.objecthistory.abstractions.ObjectHistoryRepository
import com.drareto.iras.functionality.objecthistory.entities.ObjectHistoryFilter
import com.drareto.iras.functionality.objecthistory.entities.ObjectHistoryPage
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetHistoryByObjectIdUseCase @Inject constructor(
    private val objectHistoryRepository: ObjectHistoryRepository,
) {
    /**
     * The call has the same shape as the diary fetch but uses ObjectHistoryFilter and
     * ObjectHistoryPage. Null query or filter and any page or limit value go through unvalidated,
     * so their meaning is set by fetchHistory.
     */
    operator fun invoke(
        objectId: IrasObjectId,
        query: String?,
        filter: ObjectHistoryFilter?,
        page: Int,
        limit: Int,
    ): Flow<LoadingEvent<ObjectHistoryPage>> =
        objectHistoryRepository.fetchHistory(
            objectId = objectId,
            query = query,
            filter = filter,
            page = page,
            limit = limit,
        )
}
