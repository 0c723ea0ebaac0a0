/*
 * Exposes build information as a callable object: invoking it returns whatever the injected
 * provider reports, with no caching or transformation.
 */
package com.drareto.iras.functionality.buildinfo.use.cases

import com.drareto.iras.functionality.buildinfo.abstractions.BuildInfoProvider
import com.drareto.iras.functionality.buildinfo.entities.BuildInfo
import jakarta.inject.Inject

public class GetBuildInfoUseCase @Inject constructor(
    private val buildInfoProvider: BuildInfoProvider,
) {

    public operator fun invoke(): BuildInfo = buildInfoProvider.getBuildInfo()
}
