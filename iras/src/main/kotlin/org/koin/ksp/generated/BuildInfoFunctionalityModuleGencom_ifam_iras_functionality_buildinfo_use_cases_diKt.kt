/*
 * Builds the Koin module for the build-info use cases and exposes it as an extension property on
 * the module object.
 */
package org.koin.ksp.generated

import com.drareto.iras.functionality.buildinfo.abstractions.BuildInfoProvider
import com.drareto.iras.functionality.buildinfo.use.cases.GetBuildInfoUseCase
import com.drareto.iras.functionality.buildinfo.use.cases.di.BuildInfoFunctionalityModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The getter runs the module block again on every access, so each read yields a separate Module
 * instance.
 */
@Suppress(names = ["UNCHECKED_CAST", "RedundantVisibilityModifier","UNUSED_PARAMETER","CAST_NEVER_SUCCEEDS","ektKeepUnusedImports"])
public val com_drareto_iras_functionality_buildinfo_use_cases_di_BuildInfoFunctionalityModule: Module
    get() = module {
        // A factory, so every lookup creates a new use case; Koin throws if no BuildInfoProvider
        // is defined in a loaded module.
        factory { _ ->
            GetBuildInfoUseCase(
                buildInfoProvider = get<BuildInfoProvider>()
            )
        }
    }

public val BuildInfoFunctionalityModule.module: Module get() =
    com_drareto_iras_functionality_buildinfo_use_cases_di_BuildInfoFunctionalityModule
