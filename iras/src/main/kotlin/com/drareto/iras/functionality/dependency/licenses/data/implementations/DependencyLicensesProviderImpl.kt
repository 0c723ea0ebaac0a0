/*
 * Reads the bundled dependency-licenses.txt resource and turns each non-blank line into a Library,
 * returned through loadingEventFlow; nothing is cached, so each collection reads the resource
 * again.
 */
package com.drareto.iras.functionality.dependency.licenses.data.implementations

import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.core.utils.loading.loadingEventFlow
import com.drareto.iras.functionality.dependency.licenses.abstractions.DependencyLicensesProvider
import com.drareto.iras.functionality.dependency.licenses.entities.Library
import jakarta.inject.Inject
import jakarta.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Lists the libraries from dependency-licenses.txt (name|version|licence per line), whose versions
 * the build fills from the pom.
 */
@Singleton
class DependencyLicensesProviderImpl @Inject constructor() : DependencyLicensesProvider {
    override fun getLibraries(): Flow<LoadingEvent<List<Library>>> = loadingEventFlow {
        // A missing resource throws IllegalStateException with this message inside the flow. Blank
        // lines, such as the one after a final newline, are dropped. "Koin|4.2.2|Apache-2.0" gives
        // name Koin and version 4.2.2; a line with fewer than three fields throws
        // IndexOutOfBoundsException, and extra fields are ignored.
        checkNotNull(javaClass.getResource("/dependency-licenses.txt")) { "dependency-licenses.txt is missing" }
            .readText().lines().filter { it.isNotBlank() }
            .map { line -> line.split('|').let { Library(name = it[0], version = it[1], license = it[2]) } }
    }
}
