/*
 * Pages one user's transcription sessions by offset. Each load asks the remote API for a page,
 * saves any returned sessions through the DAO, then reads the same offset and limit back from the
 * database, so the pager shows local rows. A remote failure is logged and counts as an empty page.
 * If the rest of the load throws, a second local-only read is tried before an error is returned.
 */
package com.almefen.flow.core.data.audio.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.almefen.flow.core.data.audio.network.api.TranscriptionSessionsApi
import com.almefen.flow.core.data.audio.network.mapper.toDomain
import com.almefen.flow.core.data.audio.network.mapper.toEntity
import com.almefen.flow.core.data.database.dao.TranscriptionSessionDao
import com.almefen.flow.core.domain.audio.entities.TranscriptionSession
import com.almefen.flow.core.domain.logging.Loggeable

class TranscriptionSessionsRemotePagingSource(
    private val api: TranscriptionSessionsApi,
    private val dao: TranscriptionSessionDao,
    private val userId: String
) : PagingSource<Int, TranscriptionSession>(), Loggeable {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TranscriptionSession> {
        return try {
            val page = params.key ?: 0

            val pageSize = params.loadSize
            // Keys are page indexes starting at 0, so page 2 with a loadSize of 20 reads from
            // offset 40.
            val offset = page * pageSize

            // Try to fetch from cloud
            val cloudSessions = try {
                debug { "Fetching from cloud with offset: $offset and limit: $pageSize" }
                val cloudResponse = api.getSessionsPaged(
                    userId = userId,
                    offset = offset,
                    limit = pageSize
                )
                cloudResponse.data
            } catch (e: Exception) {
                warn(e) { "Failed to fetch from cloud" }
                // An empty list lets the load still serve cached rows when the network call fails.
                emptyList()
            }

            // Insert cloud sessions to DB
            if (cloudSessions.isNotEmpty()) {
                dao.insertSessions(cloudSessions.map { it.toEntity() })
            }

            // Always fetch and load from the database
            val sessions = dao.getSessionsSync(
                userId = userId,
                limit = pageSize,
                offset = offset
            ).map { it.toDomain() }

            // Calculate if there's more data
            val hasMoreCloudData = cloudSessions.size == pageSize
            // A full page from either source means more rows may exist; for example, 20 cloud rows
            // with a loadSize of 20 gives a next key of page + 1.
            val hasMoreLocalData = sessions.size == pageSize

            LoadResult.Page(
                data = sessions,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (hasMoreCloudData || hasMoreLocalData) page + 1 else null
            )
        } catch (e: Exception) {
            // On error, try to load from DB only
            try {
                val localData = dao.getSessionsSync(
                    userId = userId,
                    limit = params.loadSize,
                    offset = (params.key ?: 0) * params.loadSize
                ).map { it.toDomain() }

                // This fallback page never offers a previous key.
                LoadResult.Page(
                    data = localData,
                    prevKey = null,
                    nextKey = if (localData.size < params.loadSize) null else (params.key ?: 0) + 1
                )
            } catch (e2: Exception) {
                // The first exception is reported, not the one from the fallback read.
                LoadResult.Error(e)
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, TranscriptionSession>): Int? {
        // With no refresh key, a refresh restarts from page 0.
        return null
    }
}
