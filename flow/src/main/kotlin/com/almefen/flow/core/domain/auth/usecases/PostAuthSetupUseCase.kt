/*
 * Runs the setup that follows sign-in: it ensures the user record exists, syncs, then ensures a
 * referral code, and reports whether the user is new. If ensuring the user fails, that failure
 * returns at once, with no sync and no event. Later failures still let UserLoggedIn be emitted
 * before the failure is returned.
 */
package com.almefen.flow.core.domain.auth.usecases

import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.events.UserLoggedIn
import com.almefen.flow.core.domain.referral.usecases.EnsureUserHasReferralCodeUseCase
import com.almefen.flow.core.domain.sync.SyncUseCase
import com.almefen.flow.core.domain.values.Result
import org.koin.core.annotation.Factory

@Factory
class PostAuthSetupUseCase(
    private val ensureUserExistsUseCase: EnsureUserExistsUseCase,
    private val ensureUserHasReferralCodeUseCase: EnsureUserHasReferralCodeUseCase,
    private val syncUseCase: SyncUseCase,
    private val eventDispatcher: EventDispatcher
) {
    suspend operator fun invoke(): Result<Boolean> {
        val ensureUserExistsResult = ensureUserExistsUseCase()

        if (ensureUserExistsResult is Result.Failure) {
            return ensureUserExistsResult
        }

        // The cast holds because a Failure has already returned; this Boolean is what the caller
        // gets on success.
        val isNewUser = (ensureUserExistsResult as Result.Success).data

        // Sync runs first; the referral code is only ensured when sync succeeded
        val setupResult =
            when (val syncResult = syncUseCase()) {
                is Result.Success ->
                    ensureUserHasReferralCodeUseCase()
                is Result.Failure -> syncResult
            }

        // Emit UserLoggedIn event after all setup is complete, whether it succeeded or not
        eventDispatcher.emit(UserLoggedIn)

        return when (setupResult) {
            is Result.Success -> Result.Success(isNewUser)
            is Result.Failure -> setupResult
        }
    }
}
