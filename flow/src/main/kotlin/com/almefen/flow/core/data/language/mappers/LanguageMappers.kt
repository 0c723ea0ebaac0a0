/*
 * Copy a language's code and name from backend row to stored row, and from stored row to domain
 * model.
 */
package com.almefen.flow.core.data.language.mappers

import com.almefen.flow.core.data.database.entity.LanguageEntity
import com.almefen.flow.core.data.language.network.LanguageDto
import com.almefen.flow.core.domain.language.model.Language

fun LanguageDto.toEntity() = LanguageEntity(code, name)

fun LanguageEntity.toDomain() = Language(code, name)
