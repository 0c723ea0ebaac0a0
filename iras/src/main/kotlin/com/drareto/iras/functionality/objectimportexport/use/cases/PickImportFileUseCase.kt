/*
 * Suspends until the repository's pickImportFile returns file bytes, passing a null result on
 * unchanged.
 */
package com.drareto.iras.functionality.objectimportexport.use.cases

import com.drareto.iras.functionality.objectimportexport.abstractions.ObjectImportExportRepository
import jakarta.inject.Inject

class PickImportFileUseCase @Inject constructor(
    private val repository: ObjectImportExportRepository,
) {
    /**
     * Callers must check for null before handing the bytes to DecryptImportFileUseCase.
     */
    suspend operator fun invoke(): ByteArray? = repository.pickImportFile()
}
