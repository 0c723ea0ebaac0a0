/*
 * Repository layer for object history and diary, between the use cases and
 * ObjectHistoryDataSource. It holds no state and adds no mapping, caching or validation. Each
 * returned flow is the data source's own flow, so its requests, errors and signals reach the
 * caller as the source emits them. Changing the data source binding changes behaviour here without
 * any code change.
 */
package com.drareto.iras.functionality.objecthistory.data.implementations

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
import com.drareto.iras.functionality.objecthistory.abstractions.ObjectHistoryRepository
import com.drareto.iras.functionality.objecthistory.data.api.ObjectHistoryDataSource
import jakarta.inject.Inject
import jakarta.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Every method forwards to the server data source unchanged.
 */
@Singleton
class ObjectHistoryRepositoryImpl @Inject constructor(
    private val objectHistoryDataSource: ObjectHistoryDataSource,
) : ObjectHistoryRepository {

    /**
     * Page and limit are not checked here; a page past the last match reaches the data source, and
     * the caller sees that source's error event.
     */
    override fun fetchHistory(objectId: IrasObjectId, query: String?, filter: ObjectHistoryFilter?, page: Int, limit: Int): Flow<LoadingEvent<ObjectHistoryPage>> =
        objectHistoryDataSource.fetchHistory(objectId, query, filter, page, limit)

    override fun fetchHistoryFilterOptions(objectId: IrasObjectId): Flow<LoadingEvent<ObjectHistoryFilterOptions>> =
        objectHistoryDataSource.fetchHistoryFilterOptions(objectId)

    /**
     * Translations are not applied to pages, so ObjectHistoryPage.Item.type stays the raw type
     * key, such as DIARY_ENTRY_DELETED.
     */
    override fun fetchTranslations(objectId: IrasObjectId): Flow<LoadingEvent<ObjectHistoryTranslations>> =
        objectHistoryDataSource.fetchTranslations(objectId)

    /**
     * The request's filter is passed as is; with the DIARY_ENTRY_DELETED filter, the tests get a
     * history.csv in the data folder holding a type;text header and one line per matching item.
     */
    override fun exportHistory(objectId: IrasObjectId, request: ObjectHistoryExportRequest): Flow<LoadingEvent<Unit>> =
        objectHistoryDataSource.exportHistory(objectId, request)

    override fun fetchDiary(objectId: IrasObjectId, query: String?, filter: DiaryFilter?, page: Int, limit: Int): Flow<LoadingEvent<DiaryPage>> =
        objectHistoryDataSource.fetchDiary(objectId, query, filter, page, limit)

    override fun createDiaryEntry(objectId: IrasObjectId, request: DiaryEntryRequest): Flow<LoadingEvent<Unit>> =
        objectHistoryDataSource.createDiaryEntry(objectId, request)

    override fun createDiaryBatch(objectId: IrasObjectId, request: DiaryBatchRequest): Flow<LoadingEvent<Unit>> =
        objectHistoryDataSource.createDiaryBatch(objectId, request)

    override fun updateDiaryEntryState(objectId: IrasObjectId, entryId: Int, deleted: Boolean): Flow<LoadingEvent<Unit>> =
        objectHistoryDataSource.updateDiaryEntryState(objectId, entryId, deleted)

    /**
     * Returns the source's flow itself, so every collector receives the source's signals and
     * nothing is buffered here.
     */
    override fun observeDiaryChanges(): Flow<Unit> = objectHistoryDataSource.observeDiaryChanges()
}
