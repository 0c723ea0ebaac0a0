/*
 * Carries metadata tying the build-info use case to its module through the shared tag id and
 * listing its single dependency, the provider parameter with its type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
      value = "com.drareto.iras.functionality.buildinfo.use.cases.GetBuildInfoUseCase", 
      moduleTagId = "4r4ele:ComIfamIrasFunctionalityBuildinfoUseCasesDiBuildInfoFunctionalityModule",
      dependencies = arrayOf("buildInfoProvider:com.drareto.iras.functionality.buildinfo.abstractions.BuildInfoProvider")
    )
public class _KSP_ComIfamIrasFunctionalityBuildinfoUseCasesGetBuildInfoUseCase
