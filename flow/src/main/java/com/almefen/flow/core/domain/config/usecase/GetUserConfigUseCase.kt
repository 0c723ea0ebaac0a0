/*
 * Builds a UserConfig by combining the current user's settings with the full language list. The
 * user is fetched first, and the languages are fetched only after that succeeds. The first failure
 * from either call is returned unchanged.
 */
package com.almefen.flow.core.domain.config.usecase

import com.almefen.flow.core.domain.auth.usecases.GetUserUseCase
import com.almefen.flow.core.domain.config.entity.UserConfig
import com.almefen.flow.core.domain.language.repository.LanguageRepository
import com.almefen.flow.core.domain.values.Result

class GetUserConfigUseCase(
    private val getUserUseCase: GetUserUseCase,
    private val languageRepository: LanguageRepository,
) {
    suspend operator fun invoke(): Result<UserConfig> {
        return when (val userResult = getUserUseCase.invoke()) {
            is Result.Success -> {
                val user = userResult.data

                when (val languagesResult = languageRepository.getAll()) {
                    is Result.Success -> {
                        val languages = languagesResult.data

                        // The user holds language codes, and these are matched against the fetched
                        // list. Codes with no matching language are dropped, and the result
                        // follows the list's order: codes [b, a] against the list [a, b, c] give
                        // [a, b]. targetLanguage is null when no language has the target code.
                        Result.Success(
                            UserConfig(
                                languages = languages.filter { it.code in user.languages },
                                autoDetect = user.autoDetect,
                                interactionSounds = user.interactionSounds,
                                privacyMode = user.privacyMode,
                                sttProvider = user.speechToTextProvider,
                                speakerDiarization = user.enableSpeakerDiarization,
                                targetLanguage = languages.firstOrNull { it.code == user.translationTargetLanguage },
                            )
                        )
                    }

                    is Result.Failure -> languagesResult
                }
            }

            is Result.Failure -> userResult
        }
    }
}
