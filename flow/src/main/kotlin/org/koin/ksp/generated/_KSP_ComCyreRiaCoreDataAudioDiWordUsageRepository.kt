/*
 * Declares WordUsageRepository, built from WordUsageApi and UserUsageDao; both must be resolvable
 * for the definition's dependency list to be satisfied.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.di.wordUsageRepository",
    moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule",
    binds = ["com.almefen.flow.core.domain.audio.repository.WordUsageRepository"],
    dependencies = ["wordUsageApi:com.almefen.flow.core.data.audio.network.api.WordUsageApi", "userUsageDao:com.almefen.flow.core.data.database.dao.UserUsageDao"]
)
class _KSP_ComCyreRiaCoreDataAudioDiWordUsageRepository
