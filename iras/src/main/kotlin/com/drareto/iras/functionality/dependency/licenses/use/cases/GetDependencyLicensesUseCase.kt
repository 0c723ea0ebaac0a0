/*
 * Exposes the list of dependency libraries as a flow of loading events by passing the call
 * straight to an injected provider. The use case keeps no state of its own.
 */
package com.drareto.iras.functionality.dependency.licenses.use.cases

import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.dependency.licenses.abstractions.DependencyLicensesProvider
import com.drareto.iras.functionality.dependency.licenses.entities.Library
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetDependencyLicensesUseCase  @Inject constructor (
    private val dependencyLicensesProvider: DependencyLicensesProvider,
) {
    /**
     * Each call returns the provider's flow unchanged, so any loading or result states come only
     * from the provider's LoadingEvent values.
     */
    operator fun invoke(): Flow<LoadingEvent<List<Library>>> = dependencyLicensesProvider.getLibraries()
}
