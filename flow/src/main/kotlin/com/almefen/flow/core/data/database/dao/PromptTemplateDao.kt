/*
 * Keeps one prompt template per context in prompt_templates.
 */
package com.almefen.flow.core.data.database.dao

import com.almefen.flow.core.data.database.AppDatabase
import com.almefen.flow.core.data.database.entity.PromptTemplateEntity

interface PromptTemplateDao {
    suspend fun upsert(template: PromptTemplateEntity)
    suspend fun getByContext(context: String): PromptTemplateEntity?

    class Sql(private val db: AppDatabase) : PromptTemplateDao {
        override suspend fun upsert(template: PromptTemplateEntity) = with(template) {
            // A second template for the same context replaces the first, because context is the
            // primary key.
            db.execute("INSERT OR REPLACE INTO prompt_templates VALUES (?,?,?)", context, systemPrompt, userPrompt)
        }

        // An unknown context gives null.
        override suspend fun getByContext(context: String) =
            db.query("SELECT * FROM prompt_templates WHERE context = ?", context) {
                PromptTemplateEntity(getText(0), getText(1), getText(2))
            }.firstOrNull()
    }
}
