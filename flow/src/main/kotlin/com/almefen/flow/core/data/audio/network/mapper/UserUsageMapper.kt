/*
 * Copies a user's id, word count and word limit between the backend DTO, the database entity and
 * the domain UserUsage.
 */
package com.almefen.flow.core.data.audio.network.mapper

import com.almefen.flow.core.data.auth.network.dto.UserUsageDto
import com.almefen.flow.core.data.database.entity.UserUsageEntity
import com.almefen.flow.core.domain.auth.entities.UserUsage

fun UserUsageDto.toDomain() = UserUsage(userId, words, wordLimit)

fun UserUsage.toEntity() = UserUsageEntity(userId, words, wordLimit)

fun UserUsageEntity.toDomain() = UserUsage(userId, words, wordLimit)
