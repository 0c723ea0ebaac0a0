/*
 * Supplies the stream of AuthEvent values for callers to collect.
 */
package com.almefen.flow.core.domain.auth.events

import kotlinx.coroutines.flow.Flow

interface AuthEventHandler {
    suspend fun listen(): Flow<AuthEvent>
}
