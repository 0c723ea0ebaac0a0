/*
 * Applies a caller's change to the user config by copying the changed fields onto the user record
 * and saving that record. The user and the current config are read together, block produces the
 * new config, and selected fields are written onto a copy of the user. UserRepository saves the
 * copy, and UserConfigChanged is emitted only after a successful save.
 */
package com.almefen.flow.core.domain.config.usecase

import com.almefen.flow.core.domain.auth.repositories.UserRepository
import com.almefen.flow.core.domain.auth.usecases.GetUserUseCase
import com.almefen.flow.core.domain.config.entity.UserConfig
import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.events.UserConfigChanged
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.flatMap
import com.almefen.flow.core.domain.values.map
import com.almefen.flow.core.domain.values.onSuccess
import com.almefen.flow.core.domain.values.zip
import org.koin.core.annotation.Factory

@Factory
class UpdateUserConfigUseCase(
    private val getUserConfigUseCase: GetUserConfigUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val userRepository: UserRepository,
    private val eventDispatcher: EventDispatcher,
) {
    /**
     * zip pairs the two reads, so block runs only when both the user and the config are available.
     */
    suspend operator fun invoke(block: (UserConfig) -> UserConfig): Result<Unit>
        = getUserUseCase().zip(getUserConfigUseCase())
            .map { (user, userConfig) ->
                val newUserConfig = block(userConfig)
                // Only these five fields are carried over, so other changes block makes to the
                // config are not persisted. Languages are stored as codes, for example two
                // languages coded "en" and "de" become ["en", "de"], and a null target language
                // stays null.
                user.copy(
                    languages = newUserConfig.languages.map { it.code },
                    autoDetect = newUserConfig.autoDetect,
                    interactionSounds = newUserConfig.interactionSounds,
                    privacyMode = newUserConfig.privacyMode,
                    translationTargetLanguage = newUserConfig.translationTargetLanguage?.code,
                )
            }
            .flatMap { user -> userRepository.save(user) }
            .onSuccess { eventDispatcher.emit(UserConfigChanged) }
}
