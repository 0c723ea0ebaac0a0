package com.almefen.flow.core.domain.config.entity

import com.almefen.flow.core.domain.language.model.Language

/**
 * Settings stored on the user's record in the backend; the first language is the primary one.
 */
data class UserConfig(
    val languages: List<Language>,
    val autoDetect: Boolean,
    val interactionSounds: Boolean,
    val privacyMode: Boolean,
    val translationTargetLanguage: Language?,
)
