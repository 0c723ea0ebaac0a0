/*
 * Takes the bytes of an import file and a password and hands both straight to the repository,
 * which decrypts them into objects.
 */
package com.drareto.iras.functionality.objectimportexport.use.cases

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObject
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.objectimportexport.abstractions.ObjectImportExportRepository
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class DecryptImportFileUseCase @Inject constructor(
    private val repository: ObjectImportExportRepository,
) {
    /**
     * Returns the repository's flow as it is, so every loading event, result and failure comes
     * from the repository.
     */
    operator fun invoke(
        fileContent: ByteArray,
        password: String,
    ): Flow<LoadingEvent<List<IrasObject>>> = repository.decryptObjects(fileContent, password)
}
