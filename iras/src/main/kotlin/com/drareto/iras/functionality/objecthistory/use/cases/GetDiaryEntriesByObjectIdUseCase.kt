/*
 * Fetches one page of diary entries for an object by passing search text, filter and paging values
 * straight to ObjectHistoryRepository.fetchDiary. It returns the resulting Flow of LoadingEvent of
 * DiaryPage without changing it.
 */
package com.drareto.iras.functionality.objecthistory.use.cases

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.objecthistory.abstractions.ObjectHistoryRepository
import com.drareto.iras.functionality.objecthistory.entities.DiaryFilter
import com.drareto.iras.functionality.objecthistory.entities.DiaryPage
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetDiaryEntriesByObjectIdUseCase @Inject constructor(
    private val objectHistoryRepository: ObjectHistoryRepository,
) {
    /**
     * query and filter may be null, and page and limit are forwarded unchecked. fetchDiary alone
     * decides what null, zero or negative values do and whether page counts from zero or one.
     */
    operator fun invoke(
        objectId: IrasObjectId,
        query: String?,
        filter: DiaryFilter?,
        page: Int,
        limit: Int,
    ): Flow<LoadingEvent<DiaryPage>> =
        objectHistoryRepository.fetchDiary(
            objectId = objectId,
            query = query,
            filter = filter,
            page = page,
            limit = limit,
        )
}
