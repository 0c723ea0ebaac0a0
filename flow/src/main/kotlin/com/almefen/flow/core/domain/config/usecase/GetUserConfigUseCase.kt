/*
 * Builds the user's configuration by fetching the user and the full language list and joining
 * them: the user's stored language codes are matched to Language objects, and the boolean settings
 * are copied across. Either fetch failing returns that failure unchanged, and the language list is
 * not requested if the user fetch fails.
 */
package com.almefen.flow.core.domain.config.usecase

import com.almefen.flow.core.domain.auth.usecases.GetUserUseCase
import com.almefen.flow.core.domain.config.entity.UserConfig
import com.almefen.flow.core.domain.language.model.Language
import com.almefen.flow.core.domain.language.repository.LanguageRepository
import com.almefen.flow.core.domain.values.Result
import org.koin.core.annotation.Factory

@Factory
class GetUserConfigUseCase(
    private val getUserUseCase: GetUserUseCase,
    private val languageRepository: LanguageRepository
) {
    suspend operator fun invoke(): Result<UserConfig> {
        val user =
            when (val userResult = getUserUseCase()) {
                is Result.Success -> userResult.data
                is Result.Failure -> return userResult
            }
        return when (val languagesResult: Result<List<Language>> = languageRepository.getAll()) {
            is Result.Success -> {
                val languages = languagesResult.data
                // Keeps the repository's order; user codes with no matching language are dropped.
                val userLanguages = languages.filter { it.code in user.languages }
                val autoDetect = user.autoDetect
                val interactionSounds = user.interactionSounds
                val privacyMode = user.privacyMode
                // Null if no language has that code.
                val translationTargetLang = languages.firstOrNull { it.code == user.translationTargetLanguage }
                Result.Success(UserConfig(userLanguages, autoDetect, interactionSounds, privacyMode, translationTargetLang))
            }
            is Result.Failure -> languagesResult
        }
    }
}
