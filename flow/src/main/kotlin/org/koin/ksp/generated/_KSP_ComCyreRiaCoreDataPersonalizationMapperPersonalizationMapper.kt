/*
 * Declares PersonalizationMapper with Json as its dependency and no binds, so it is registered
 * under its own class type, the type DefaultPersonalizationRepository asks for.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.personalization.mapper.PersonalizationMapper",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  dependencies = arrayOf("json:kotlinx.serialization.json.Json"),
)
public class _KSP_ComCyreRiaCoreDataPersonalizationMapperPersonalizationMapper
