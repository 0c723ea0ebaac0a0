/*
 * Converts local config rows to the domain model and back. The theme is stored as its enum name
 * and the trigger hotkeys as a JSON array string.
 */
package com.almefen.flow.core.data.config

import com.almefen.flow.core.data.database.entity.LocalConfigEntity
import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.entity.ThemeMode
import kotlinx.serialization.json.Json

/**
 * A stored theme name that is not a ThemeMode entry makes valueOf throw, while a null theme stays
 * null.
 */
fun LocalConfigEntity.toDomain() = LocalConfig(
    id, enableTranslation, liveTranscription, onboarded, bubbleEnabled, themeMode?.let(ThemeMode::valueOf),
    selectedMicrophoneId, Json.decodeFromString<List<String>>(triggerHotkeysJson), aiEnhancement, smartFormat,
)

fun LocalConfig.toEntity() = LocalConfigEntity(
    id, enableTranslation, liveTranscription, onboarded, bubbleEnabled, themeMode?.name, selectedMicrophoneId,
    Json.encodeToString(triggerHotkeys), aiEnhancement, smartFormat,
)
