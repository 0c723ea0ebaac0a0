/*
 * Keeps transcription sessions in a local database and, when asked, mirrors writes to a remote
 * API, while exposing a paged list built by a remote paging source. Writes and refreshes go to the
 * DAO first and then invalidate the newest paging source so the list reloads. The paging flow is
 * built once and cached in an IO scope. A logged-out auth event drops both the cached flow and the
 * source, so the next request builds a fresh pager. Lookups by id prefer the API, store its result
 * locally, and fall back to the database.
 */
package com.almefen.flow.core.data.audio.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.almefen.flow.core.data.audio.network.api.TranscriptionSessionsApi
import com.almefen.flow.core.data.audio.network.mapper.toDomain
import com.almefen.flow.core.data.audio.network.mapper.toDto
import com.almefen.flow.core.data.audio.network.mapper.toEntity
import com.almefen.flow.core.data.audio.source.TranscriptionSessionsRemotePagingSource
import com.almefen.flow.core.data.database.dao.TranscriptionSessionDao
import com.almefen.flow.core.domain.audio.entities.TranscriptionSession
import com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository
import com.almefen.flow.core.domain.auth.events.AuthEvent
import com.almefen.flow.core.domain.auth.events.AuthEventHandler
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.logging.Loggeable

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class DefaultTranscriptionSessionsRepository(
    private val transcriptionSessionsApi: TranscriptionSessionsApi,
    private val transcriptionSessionDao: TranscriptionSessionDao,
    private val authEventHandler: AuthEventHandler,
    coroutineContextProvider: CoroutineContextProvider
) : TranscriptionSessionsRepository, Loggeable {
    /**
     * SupervisorJob keeps a failing child, such as the auth listener, from cancelling the scope
     * that also holds the cachedIn paging state.
     */
    private val repositoryScope = CoroutineScope(coroutineContextProvider.io + SupervisorJob())

    // Reactive paging flow
    private var _cachedPagingFlow: Flow<PagingData<TranscriptionSession>>? = null
    /**
     * Paging calls the factory in createPagingFlow again after each invalidate, and that factory
     * overwrites this field, so it tracks the most recently created source.
     */
    private var currentPagingSource: TranscriptionSessionsRemotePagingSource? = null
    
    override fun getTranscriptionSessionsPaged(userId: String): Flow<PagingData<TranscriptionSession>> {
        // userId is read only when the flow is first built; a later call with another userId gets
        // the same cached flow until clearPaging runs.
        return _cachedPagingFlow ?: createPagingFlow(userId).also {
            _cachedPagingFlow = it
        }
    }
    
    // Sync API
    override suspend fun syncSession(session: TranscriptionSession, saveToCloud: Boolean) {
        // Always save locally first
        transcriptionSessionDao.insertSession(session.toEntity())
        
        // Invalidate paging source to refresh UI
        currentPagingSource?.invalidate()
        
        // Save to cloud if requested
        if (saveToCloud) {
            // A cloud failure is logged and not rethrown, so the local insert and the invalidation
            // above stay in effect.
            try {
                transcriptionSessionsApi.upsertSession(session.toDto())
            } catch (e: Exception) {
                error(e) { "Failed to sync session" }
            }
        }
    }
    
    override suspend fun deleteSession(sessionId: String, saveToCloud: Boolean) {
        // Delete locally
        transcriptionSessionDao.deleteSession(sessionId)
        
        // Invalidate paging source
        currentPagingSource?.invalidate()
        
        // Delete from cloud if requested
        if (saveToCloud) {
            try {
                transcriptionSessionsApi.deleteSession(sessionId)
            } catch (e: Exception) {
                error(e) { "Failed to delete from cloud" }
            }
        }
    }
    
    // Cloud operations
    override suspend fun refreshSessions(userId: String) {
        try {
            // Only this one request is made, so only what comes back in its data is stored
            // locally; no further pages are fetched here.
            val cloudSessions = transcriptionSessionsApi.getSessionsPaged(userId, 0, 50)
            // Store all cloud sessions locally
            val sessions = cloudSessions.data.map { it.toEntity() }
            transcriptionSessionDao.insertSessions(sessions)
            // Invalidating after the insert lets the reloaded source see the new rows.
            currentPagingSource?.invalidate()
        } catch (e: Exception) {
            error(e) { "Failed to refresh from cloud" }
        }
    }
    
    override suspend fun getSessionById(sessionId: String): TranscriptionSession? {
        // Try cloud first
        val cloudSession = try {
            transcriptionSessionsApi.getSessionById(sessionId)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine does not fall through to the
            // local lookup.
            throw e
        } catch (e: Exception) {
            warn(e) { "Failed to fetch session from cloud" }
            null
        }

        return when(cloudSession) {
            // Fallback to local
            null -> transcriptionSessionDao
                .getSessionById(sessionId)
                ?.toDomain()
            else -> {
                // Storing the remote copy keeps the local fallback current for later offline
                // lookups.
                transcriptionSessionDao.insertSession(cloudSession.toEntity())
                cloudSession.toDomain()
            }
        }
    }
    
    private fun createPagingFlow(userId: String): Flow<PagingData<TranscriptionSession>> {
        // With prefetchDistance 3, the next page of 20 is requested when the list comes within 3
        // items of the loaded edge; placeholders are off, so no empty rows are shown.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                // The paging source reads page n at n * loadSize, so the first load is one page too.
                initialLoadSize = 20,
                prefetchDistance = 3,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                TranscriptionSessionsRemotePagingSource(
                    api = transcriptionSessionsApi,
                    dao = transcriptionSessionDao,
                    userId = userId
                ).also {
                    // The source is captured here so that local writes can invalidate it.
                    currentPagingSource = it
                }
            }
        ).flow.cachedIn(repositoryScope)
    }
    
    /**
     * Drops the cached paging flow and the current paging source
     */
    override fun clearPaging() {
        debug { "Clear Paging" }
        // cachedIn on the old flow stays tied to repositoryScope; the next
        // getTranscriptionSessionsPaged call builds a new Pager.
        _cachedPagingFlow = null
        currentPagingSource = null
    }
    
    // Clears paging state on matching auth events
    private fun observeAuthEvents() {
        // Collection runs for as long as repositoryScope lives.
        repositoryScope.launch {
            authEventHandler.listen()
                .filter { it is AuthEvent.LoggedOut }
                .collect { clearPaging() }
        }
    }

    init {
        // The init block comes after repositoryScope is declared, so the scope already exists when
        // the listener is launched.
        observeAuthEvents()
    }
}
