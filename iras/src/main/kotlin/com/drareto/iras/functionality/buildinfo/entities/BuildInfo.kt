/*
 * Version details that BuildInfoProviderImpl reads from build-info.properties.
 */
package com.drareto.iras.functionality.buildinfo.entities

data class BuildInfo(
    val versionName: String,
)
