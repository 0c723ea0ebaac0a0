package com.almefen.flow.core.domain.sync

import com.almefen.flow.core.domain.values.Result

/**
 * Something that brings its local data in line with the backend.
 */
interface Synchronizable {
    suspend fun sync(): Result<Unit>
}
