/*
 * Reads the classpath resource build-info.properties anew on every call and returns its
 * versionName; nothing is cached.
 */
package com.drareto.iras.functionality.buildinfo.data.implementations

import com.drareto.iras.functionality.buildinfo.abstractions.BuildInfoProvider
import com.drareto.iras.functionality.buildinfo.entities.BuildInfo
import jakarta.inject.Inject
import jakarta.inject.Singleton
import java.util.Properties

/**
 * Reads build-info.properties, which the build fills from the pom.
 */
@Singleton
class BuildInfoProviderImpl @Inject constructor() : BuildInfoProvider {
    override fun getBuildInfo(): BuildInfo {
        val properties = Properties()
        // checkNotNull throws IllegalStateException with this message when the resource is absent
        // from the classpath.
        checkNotNull(javaClass.getResourceAsStream("/build-info.properties")) { "build-info.properties is missing" }
            .use(properties::load)
        return BuildInfo(versionName = properties.getProperty("versionName"))
    }
}
