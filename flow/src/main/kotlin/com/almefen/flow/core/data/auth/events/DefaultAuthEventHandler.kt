/*
 * Turns Supabase auth status and auth events into one stream of the app's own AuthEvent values,
 * bound through Koin as the single AuthEventHandler.
 */
package com.almefen.flow.core.data.auth.events

import com.almefen.flow.core.domain.auth.events.AuthEvent
import com.almefen.flow.core.domain.auth.events.AuthEventHandler
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.status.SessionStatus
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import org.koin.core.annotation.Single
import io.github.jan.supabase.auth.event.AuthEvent as SupabaseAuthEvent

@Single(binds = [AuthEventHandler::class])
class DefaultAuthEventHandler(private val supabase: SupabaseClient) : AuthEventHandler {
	override suspend fun listen() = merge(
		supabase.auth.sessionStatus.map {
			// Only Authenticated counts as SignedIn; every other status is reported as SignedOut.
			when (it) {
				is SessionStatus.Authenticated -> AuthEvent.SignedIn
				else -> AuthEvent.SignedOut
			}
		},
		supabase.auth.events.map {
			// Only refresh failures pass; other events map to null and filterNotNull drops them.
			when(it) {
				is SupabaseAuthEvent.RefreshFailure -> AuthEvent.RefreshFailure
				else -> null
			}
		}.filterNotNull()
	)
}
