/*
 * Carries metadata naming the build-info module object and its id, which the use-case definition's
 * module tag refers back to.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
      value = "com.drareto.iras.functionality.buildinfo.use.cases.di.BuildInfoFunctionalityModule", 
      id = "4r4ele", 
      configurations = ["default"],
      isObject = true
    )
public class _KSP_ComIfamIrasFunctionalityBuildinfoUseCasesDiBuildInfoFunctionalityModule
