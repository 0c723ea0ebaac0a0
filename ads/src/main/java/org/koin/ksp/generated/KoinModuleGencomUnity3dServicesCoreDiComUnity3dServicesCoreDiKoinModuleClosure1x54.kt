/*
 * Builds a FetchGLInfoDataMigration for Koin, wired to the GetOpenGLRendererInfo resolved from the
 * requesting Scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x54 : Function2<Scope,ParametersHolder,FetchGLInfoDataMigration> {
  /**
   * GetOpenGLRendererInfo is looked up without a qualifier, so one unnamed definition of that type
   * must be bound, or Scope.get throws.
   */
  override operator fun invoke(
    p1: Scope,
    p2: ParametersHolder,
  ): FetchGLInfoDataMigration = FetchGLInfoDataMigration(p1.get<GetOpenGLRendererInfo> (null, null),
  )}
