/*
 * Contract for reading the app's build details, such as its version name.
 */
package com.drareto.iras.functionality.buildinfo.abstractions

import com.drareto.iras.functionality.buildinfo.entities.BuildInfo

interface BuildInfoProvider {
    fun getBuildInfo(): BuildInfo
}
