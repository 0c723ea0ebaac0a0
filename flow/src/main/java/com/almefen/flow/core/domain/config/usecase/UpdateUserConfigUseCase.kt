package com.almefen.flow.core.domain.config.usecase

import com.almefen.flow.core.domain.auth.repositories.UserRepository
import com.almefen.flow.core.domain.auth.usecases.GetUserUseCase
import com.almefen.flow.core.domain.config.entity.UserConfig
import com.almefen.flow.core.domain.events.EventBus
import com.almefen.flow.core.domain.events.UserConfigChanged
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.map
import com.almefen.flow.core.domain.values.zip

/**
 * Domain use-case that updates a [UserConfig] and persists it via [UserRepository].
 *
 * The use-case reads the current user and user-config, applies [block] to obtain the desired
 * state, merges the relevant preference fields back into a copy of the current user, and saves
 * it. On success it emits a [UserConfigChanged] event.
 */
class UpdateUserConfigUseCase(
    private val getUserConfigUseCase: GetUserConfigUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val userRepository: UserRepository,
    private val eventBus: EventBus,
) {
    suspend operator fun invoke(block: UserConfig.() -> UserConfig): Result<Unit> {
        // Both reads must succeed. If either the user or the config read fails, that failure is
        // returned and nothing is saved.
        val current = zip(getUserUseCase(), getUserConfigUseCase())
            .map { (user, currentConfig) ->
                val next = currentConfig.block()
                // Only these preference fields are copied from the transformed config onto the
                // stored user. Languages are stored as their codes, and a null translation target
                // stays null.
                user.copy(
                    languages = next.languages.map { it.code },
                    autoDetect = next.autoDetect,
                    interactionSounds = next.interactionSounds,
                    privacyMode = next.privacyMode,
                    speechToTextProvider = next.sttProvider,
                    enableSpeakerDiarization = next.speakerDiarization,
                    translationTargetLanguage = next.targetLanguage?.code,
                )
            }
            .let { r -> if (r is Result.Failure) return r else (r as Result.Success).data }

        return userRepository.save(current).also { result ->
            if (result is Result.Success) {
                // The event is emitted only after the user is saved. It carries no payload, so
                // listeners must read the new config again.
                eventBus.emit(UserConfigChanged)
            }
        }
    }
}
