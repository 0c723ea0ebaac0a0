/*
 * Mirrors prompt templates from a remote API into the local DAO and serves them by processing
 * context. Lookups read only the DAO and never call the API.
 */
package com.almefen.flow.core.data.audio.repository

import com.almefen.flow.core.data.audio.network.api.PromptTemplatesApi
import com.almefen.flow.core.data.audio.network.mapper.toDomain
import com.almefen.flow.core.data.audio.network.mapper.toEntity
import com.almefen.flow.core.data.database.dao.PromptTemplateDao
import com.almefen.flow.core.data.utils.runSafely
import com.almefen.flow.core.domain.audio.entities.PromptTemplate
import com.almefen.flow.core.domain.audio.enums.ProcessingContext
import com.almefen.flow.core.domain.audio.repository.PromptTemplatesRepository
import com.almefen.flow.core.domain.sync.Synchronizable
import com.almefen.flow.core.domain.values.Result

class DefaultPromptTemplatesRepository(
    private val promptTemplatesApi: PromptTemplatesApi,
    private val promptTemplatesDao: PromptTemplateDao
) : PromptTemplatesRepository, Synchronizable {

    /**
     * Synchronizing means downloading the templates again, so a sync has the same result as a
     * fetch.
     */
    override suspend fun sync(): Result<Unit> = fetchTemplates()

    override suspend fun fetchTemplates(): Result<Unit> = runSafely {
        val templates = promptTemplatesApi.getAllTemplates()
        // Each template is upserted one by one, so existing rows are replaced or added; this code
        // deletes no stored rows.
        templates.forEach { remote ->
            promptTemplatesDao.upsert(remote.toEntity())
        }
    }

    override suspend fun getTemplate(context: ProcessingContext): Result<PromptTemplate?> = runSafely {
        // The key is the enum constant's name, so renaming a constant changes the key; the result
        // is null when no row matches.
        promptTemplatesDao.getByContext(context.name)?.toDomain()
    }
}
