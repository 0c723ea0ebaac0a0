/*
 * Contract for reading and writing one object's history and diary. Reads take a query, an optional
 * filter, a page and a limit, and return that page with a totalCount. Diary writes also show up in
 * the history: deleting an entry adds a DIARY_ENTRY_DELETED item. observeDiaryChanges signals each
 * diary change.
 */
package com.drareto.iras.functionality.objecthistory.abstractions

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.objecthistory.entities.DiaryBatchRequest
import com.drareto.iras.functionality.objecthistory.entities.DiaryEntryRequest
import com.drareto.iras.functionality.objecthistory.entities.DiaryFilter
import com.drareto.iras.functionality.objecthistory.entities.DiaryPage
import com.drareto.iras.functionality.objecthistory.entities.ObjectHistoryExportRequest
import com.drareto.iras.functionality.objecthistory.entities.ObjectHistoryFilter
import com.drareto.iras.functionality.objecthistory.entities.ObjectHistoryFilterOptions
import com.drareto.iras.functionality.objecthistory.entities.ObjectHistoryPage
import com.drareto.iras.functionality.objecthistory.entities.ObjectHistoryTranslations
import kotlinx.coroutines.flow.Flow

/**
 * An object's history and diary, kept on the server; every flow sends its request when collected.
 */
interface ObjectHistoryRepository {
    /**
     * In the tests, pages count from 1, and totalCount counts the matches left after the filter.
     * With one deleted entry, filtering on DIARY_ENTRY_DELETED gives page 1 with one item and
     * totalCount 1. A page beyond the matches ends in an error.
     */
    fun fetchHistory(
        objectId: IrasObjectId,
        query: String?,
        filter: ObjectHistoryFilter?,
        page: Int,
        limit: Int,
    ): Flow<LoadingEvent<ObjectHistoryPage>>

    fun fetchHistoryFilterOptions(objectId: IrasObjectId): Flow<LoadingEvent<ObjectHistoryFilterOptions>>

    fun fetchTranslations(objectId: IrasObjectId): Flow<LoadingEvent<ObjectHistoryTranslations>>

    fun exportHistory(objectId: IrasObjectId, request: ObjectHistoryExportRequest): Flow<LoadingEvent<Unit>>

    fun fetchDiary(
        objectId: IrasObjectId,
        query: String?,
        filter: DiaryFilter?,
        page: Int,
        limit: Int,
    ): Flow<LoadingEvent<DiaryPage>>

    fun createDiaryEntry(objectId: IrasObjectId, request: DiaryEntryRequest): Flow<LoadingEvent<Unit>>

    fun createDiaryBatch(objectId: IrasObjectId, request: DiaryBatchRequest): Flow<LoadingEvent<Unit>>

    fun updateDiaryEntryState(objectId: IrasObjectId, entryId: Int, deleted: Boolean): Flow<LoadingEvent<Unit>>

    /**
     * Emits Unit with no payload; the tests subscribe before writing and receive it after a single
     * new entry.
     */
    fun observeDiaryChanges(): Flow<Unit>
}
