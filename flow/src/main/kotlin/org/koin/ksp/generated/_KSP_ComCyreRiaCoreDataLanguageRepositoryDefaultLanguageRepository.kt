/*
 * Describes DefaultLanguageRepository, built from LanguageApi and LanguageDao and bound both to
 * LanguageRepository and to Synchronizable, so a request for either type yields this definition.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.language.repository.DefaultLanguageRepository",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  dependencies = arrayOf(
    "languageApi:com.almefen.flow.core.data.language.network.LanguageApi",
    "languageDao:com.almefen.flow.core.data.database.dao.LanguageDao",
  ),
  binds = arrayOf(
    "com.almefen.flow.core.domain.language.repository.LanguageRepository",
    "com.almefen.flow.core.domain.sync.Synchronizable",
  ),
)
public class _KSP_ComCyreRiaCoreDataLanguageRepositoryDefaultLanguageRepository
