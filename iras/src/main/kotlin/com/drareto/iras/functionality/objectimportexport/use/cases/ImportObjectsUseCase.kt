/*
 * Takes objects of the same type that DecryptImportFileUseCase emits and passes them to the
 * repository's import, so the two steps can be chained.
 */
package com.drareto.iras.functionality.objectimportexport.use.cases

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObject
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.objectimportexport.abstractions.ObjectImportExportRepository
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class ImportObjectsUseCase @Inject constructor(
    private val repository: ObjectImportExportRepository,
) {
    /**
     * The returned flow is the repository's own; its Unit payload carries nothing beyond the
     * events.
     */
    operator fun invoke(objects: List<IrasObject>): Flow<LoadingEvent<Unit>> = repository.importObjects(objects)
}
