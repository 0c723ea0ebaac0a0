/*
 * Exports a list of objects under a password by passing both to the repository and returning its
 * flow of loading events.
 */
package com.drareto.iras.functionality.objectimportexport.use.cases

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObject
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.objectimportexport.abstractions.ObjectImportExportRepository
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class ExportObjectsUseCase @Inject constructor(
    private val repository: ObjectImportExportRepository,
) {
    /**
     * The Unit type means the flow carries only loading events and no data; this class keeps no
     * state of its own.
     */
    operator fun invoke(
        objects: List<IrasObject>,
        password: String,
    ): Flow<LoadingEvent<Unit>> = repository.exportObjects(objects, password)
}
