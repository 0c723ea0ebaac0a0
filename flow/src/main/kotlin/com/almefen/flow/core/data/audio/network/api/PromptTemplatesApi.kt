/*
 * Fetches prompt templates from Supabase.
 */
package com.almefen.flow.core.data.audio.network.api

import com.almefen.flow.core.data.audio.network.dto.PromptTemplateDto
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from

interface PromptTemplatesApi {
    suspend fun getAllTemplates(): List<PromptTemplateDto>
}

class SupabasePromptTemplatesApi(
    private val supabaseClient: SupabaseClient,
) : PromptTemplatesApi {
    /**
     * Selects every row of prompt_templates, with no filter, and decodes each one into a
     * PromptTemplateDto.
     */
    override suspend fun getAllTemplates(): List<PromptTemplateDto> =
        supabaseClient.from("prompt_templates").select().decodeList()
}
