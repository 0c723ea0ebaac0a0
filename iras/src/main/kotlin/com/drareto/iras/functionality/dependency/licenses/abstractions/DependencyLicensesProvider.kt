/*
 * Contract giving the list of used libraries as a LoadingEvent flow.
 */
package com.drareto.iras.functionality.dependency.licenses.abstractions

import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.dependency.licenses.entities.Library
import kotlinx.coroutines.flow.Flow

interface DependencyLicensesProvider {
    fun getLibraries(): Flow<LoadingEvent<List<Library>>>
}
