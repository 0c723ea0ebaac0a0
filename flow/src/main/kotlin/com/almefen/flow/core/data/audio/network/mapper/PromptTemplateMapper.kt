/*
 * Converts prompt templates between the backend, database and domain shapes.
 */
package com.almefen.flow.core.data.audio.network.mapper

import com.almefen.flow.core.data.audio.network.dto.PromptTemplateDto
import com.almefen.flow.core.data.database.entity.PromptTemplateEntity
import com.almefen.flow.core.domain.audio.entities.PromptTemplate
import com.almefen.flow.core.domain.audio.enums.ProcessingContext

fun PromptTemplateDto.toEntity() = PromptTemplateEntity(context, systemPrompt, userPrompt)

/**
 * ProcessingContext.valueOf throws IllegalArgumentException when the stored context is not an
 * exact enum constant name.
 */
fun PromptTemplateEntity.toDomain() = PromptTemplate(ProcessingContext.valueOf(context), systemPrompt, userPrompt)
