/*
 * Records DefaultPersonalizationRepository, which needs three dependencies,
 * UserDictationProfileDao as profileDao, PersonalizationMapper as mapper and Json as json, and
 * binds the domain PersonalizationRepository type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.personalization.repository.DefaultPersonalizationRepository",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  dependencies = arrayOf(
    "profileDao:com.almefen.flow.core.data.database.dao.UserDictationProfileDao",
    "mapper:com.almefen.flow.core.data.personalization.mapper.PersonalizationMapper",
    "json:kotlinx.serialization.json.Json",
  ),
  binds = arrayOf("com.almefen.flow.core.domain.personalization.repository.PersonalizationRepository"),
)
public class _KSP_ComCyreRiaCoreDataPersonalizationRepositoryDefaultPersonalizationRepository
