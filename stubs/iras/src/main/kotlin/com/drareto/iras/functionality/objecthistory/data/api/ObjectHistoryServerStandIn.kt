// Stand-in for the object history server: it keeps each object's diary and history in memory.
// Every diary change is recorded as a history item, pages are counted from 1, and an export is
// written as CSV into the data folder.
package com.drareto.iras.functionality.objecthistory.data.api

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.core.utils.loading.loadingEventFlow
import com.drareto.iras.functionality.core.utils.storage.irasDataDir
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
import kotlinx.coroutines.flow.MutableSharedFlow
import java.io.File

class ObjectHistoryServerStandIn : ObjectHistoryDataSource {
    private val diaries = mutableMapOf<IrasObjectId, MutableList<DiaryPage.Entry>>()
    private val histories = mutableMapOf<IrasObjectId, MutableList<ObjectHistoryPage.Item>>()
    private var nextEntryId = 1
    private val diaryChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 64)

    override fun fetchHistory(objectId: IrasObjectId, query: String?, filter: ObjectHistoryFilter?, page: Int, limit: Int): Flow<LoadingEvent<ObjectHistoryPage>> =
        loadingEventFlow {
            val items = history(objectId, query, filter)
            ObjectHistoryPage(items = pageOf(items, page, limit), page = page, totalCount = items.size)
        }

    override fun fetchHistoryFilterOptions(objectId: IrasObjectId): Flow<LoadingEvent<ObjectHistoryFilterOptions>> =
        loadingEventFlow { ObjectHistoryFilterOptions(history(objectId, null, null).map { it.type }.distinct()) }

    override fun fetchTranslations(objectId: IrasObjectId): Flow<LoadingEvent<ObjectHistoryTranslations>> =
        loadingEventFlow { ObjectHistoryTranslations(TRANSLATIONS) }

    override fun exportHistory(objectId: IrasObjectId, request: ObjectHistoryExportRequest): Flow<LoadingEvent<Unit>> =
        loadingEventFlow {
            val lines = history(objectId, null, request.filter).map { "${it.type};${it.text}" }
            File(irasDataDir(), request.fileName).writeText((listOf("type;text") + lines).joinToString("\n", postfix = "\n"))
        }

    override fun fetchDiary(objectId: IrasObjectId, query: String?, filter: DiaryFilter?, page: Int, limit: Int): Flow<LoadingEvent<DiaryPage>> =
        loadingEventFlow {
            val entries = synchronized(this) {
                diaries[objectId].orEmpty().filter {
                    (filter?.includeDeleted == true || !it.deleted) && (query == null || it.text.contains(query, ignoreCase = true))
                }
            }
            DiaryPage(entries = pageOf(entries, page, limit), page = page, totalCount = entries.size)
        }

    override fun createDiaryEntry(objectId: IrasObjectId, request: DiaryEntryRequest): Flow<LoadingEvent<Unit>> =
        createDiaryBatch(objectId, DiaryBatchRequest(listOf(request)))

    override fun createDiaryBatch(objectId: IrasObjectId, request: DiaryBatchRequest): Flow<LoadingEvent<Unit>> =
        loadingEventFlow {
            synchronized(this) {
                request.entries.forEach {
                    diaries.getOrPut(objectId) { mutableListOf() } += DiaryPage.Entry(nextEntryId++, it.text, deleted = false)
                    record(objectId, "DIARY_ENTRY_CREATED", it.text)
                }
            }
            diaryChanges.emit(Unit)
        }

    override fun updateDiaryEntryState(objectId: IrasObjectId, entryId: Int, deleted: Boolean): Flow<LoadingEvent<Unit>> =
        loadingEventFlow {
            synchronized(this) {
                val entries = diaries[objectId] ?: mutableListOf()
                val index = entries.indexOfFirst { it.entryId == entryId }
                require(index >= 0) { "Unknown diary entry $entryId" }
                entries[index] = entries[index].copy(deleted = deleted)
                record(objectId, if (deleted) "DIARY_ENTRY_DELETED" else "DIARY_ENTRY_RESTORED", entries[index].text)
            }
            diaryChanges.emit(Unit)
        }

    override fun observeDiaryChanges(): Flow<Unit> = diaryChanges

    private fun record(objectId: IrasObjectId, type: String, text: String) {
        histories.getOrPut(objectId) { mutableListOf() } += ObjectHistoryPage.Item(type, text)
    }

    private fun history(objectId: IrasObjectId, query: String?, filter: ObjectHistoryFilter?) = synchronized(this) {
        histories[objectId].orEmpty().filter {
            (filter == null || it.type in filter.types) && (query == null || it.text.contains(query, ignoreCase = true))
        }
    }

    /**
     * Pages start at 1; the first page may be empty, a later one must start within the list.
     */
    private fun <T> pageOf(items: List<T>, page: Int, limit: Int): List<T> {
        require(limit > 0 && page > 0) { "Page $page with limit $limit is not valid" }
        require(page == 1 || (page - 1) * limit < items.size) { "Page $page is past the end" }
        return items.drop((page - 1) * limit).take(limit)
    }

    private companion object {
        val TRANSLATIONS = mapOf(
            "DIARY_ENTRY_CREATED" to "Diary entry created",
            "DIARY_ENTRY_DELETED" to "Diary entry deleted",
            "DIARY_ENTRY_RESTORED" to "Diary entry restored",
        )
    }
}
