package com.almefen.flow.core.data.network

import com.almefen.flow.core.domain.logging.Loggeable
import io.github.jan.supabase.auth.SessionManager
import io.github.jan.supabase.auth.user.UserSession

internal class ValidatingSessionManager(
    private val delegate: SessionManager,
) : SessionManager, Loggeable {
    override suspend fun saveSession(session: UserSession) {
        delegate.saveSession(session)
    }

    override suspend fun loadSession(): UserSession {
        // A session that fails isStructurallyValid is deleted from the delegate and reported as
        // missing (loadSessionOrNull gives null), so callers only ever receive none or a
        // structurally valid session.
        val session = delegate.loadSession()
        if (session.isStructurallyValid()) {
            return session
        }

        warn { "Discarding invalid persisted Supabase session before Auth initialization" }
        // Deleting the stored copy keeps the same invalid session from being loaded and warned
        // about again on every later load.
        delegate.deleteSession()
        throw IllegalStateException("Invalid persisted session")
    }

    override suspend fun deleteSession() {
        delegate.deleteSession()
    }
}
