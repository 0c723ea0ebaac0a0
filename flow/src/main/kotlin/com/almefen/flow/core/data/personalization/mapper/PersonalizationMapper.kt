/*
 * Turns a stored dictation profile row into the domain profile and back, with the JSON text in
 * between produced by the injected Json.
 */
package com.almefen.flow.core.data.personalization.mapper

import com.almefen.flow.core.data.database.entity.UserDictationProfileEntity
import com.almefen.flow.core.data.personalization.repository.ProfileExportDto
import com.almefen.flow.core.domain.personalization.entities.UserDictationProfile
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Factory

/**
 * Stores a profile as the JSON of its export form.
 */
@Factory
class PersonalizationMapper(
    private val json: Json,
) {
    /**
     * The JSON has no user id, so it comes from the entity's column; malformed JSON makes decoding
     * throw.
     */
    fun toDomain(entity: UserDictationProfileEntity): UserDictationProfile =
        json.decodeFromString(ProfileExportDto.serializer(), entity.profileJson).toDomain(entity.userId)

    fun toEntity(profile: UserDictationProfile) = UserDictationProfileEntity(
        profile.userId,
        json.encodeToString(ProfileExportDto.serializer(), ProfileExportDto.fromDomain(profile)),
        profile.updatedAt,
    )
}
