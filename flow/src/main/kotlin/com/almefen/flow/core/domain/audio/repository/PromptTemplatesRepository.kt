/*
 * fetchTemplates reports only success or failure. getTemplate returns a context's template, or
 * null when there is none.
 */
package com.almefen.flow.core.domain.audio.repository

import com.almefen.flow.core.domain.audio.entities.PromptTemplate
import com.almefen.flow.core.domain.audio.enums.ProcessingContext
import com.almefen.flow.core.domain.values.Result

interface PromptTemplatesRepository {
    suspend fun fetchTemplates(): Result<Unit>
    suspend fun getTemplate(context: ProcessingContext): Result<PromptTemplate?>
}
