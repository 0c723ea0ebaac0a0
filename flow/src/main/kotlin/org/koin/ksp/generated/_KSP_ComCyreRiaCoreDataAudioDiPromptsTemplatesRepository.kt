/*
 * Declares the prompt templates repository, built from PromptTemplatesApi and PromptTemplateDao.
 * It is exposed both as PromptTemplatesRepository and as Synchronizable, so it can be resolved
 * through either type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.di.promptsTemplatesRepository",
    moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule",
    binds = ["com.almefen.flow.core.domain.audio.repository.PromptTemplatesRepository", "com.almefen.flow.core.domain.sync.Synchronizable", "com.almefen.flow.core.domain.audio.repository.PromptTemplatesRepository"],
    dependencies = ["promptTemplatesApi:com.almefen.flow.core.data.audio.network.api.PromptTemplatesApi", "promptTemplatesDao:com.almefen.flow.core.data.database.dao.PromptTemplateDao"]
)
class _KSP_ComCyreRiaCoreDataAudioDiPromptsTemplatesRepository
