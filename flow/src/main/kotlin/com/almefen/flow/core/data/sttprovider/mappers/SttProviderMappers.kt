/*
 * Turn each of the four speech-to-text catalogue rows from the backend into its stored row,
 * copying both fields unchanged.
 */
package com.almefen.flow.core.data.sttprovider.mappers

import com.almefen.flow.core.data.database.entity.SttFeatureEntity
import com.almefen.flow.core.data.database.entity.SttProviderEntity
import com.almefen.flow.core.data.database.entity.SttProviderFeatureEntity
import com.almefen.flow.core.data.database.entity.SttProviderLanguageEntity
import com.almefen.flow.core.data.sttprovider.network.SttFeatureDto
import com.almefen.flow.core.data.sttprovider.network.SttProviderDto
import com.almefen.flow.core.data.sttprovider.network.SttProviderFeatureDto
import com.almefen.flow.core.data.sttprovider.network.SttProviderLanguageDto

fun SttProviderDto.toEntity() = SttProviderEntity(key, name)

fun SttFeatureDto.toEntity() = SttFeatureEntity(key, name)

/**
 * Language and feature links stay as key pairs, one row per pair, as the backend sent them.
 */
fun SttProviderLanguageDto.toEntity() = SttProviderLanguageEntity(providerKey, languageCode)

fun SttProviderFeatureDto.toEntity() = SttProviderFeatureEntity(providerKey, featureKey)
