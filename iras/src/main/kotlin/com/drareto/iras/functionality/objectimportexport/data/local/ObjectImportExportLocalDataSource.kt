/*
 * File-based half of import and export: encrypts objects to a file, reads the import file and
 * decrypts its bytes; storing objects is not part of it.
 */
package com.drareto.iras.functionality.objectimportexport.data.local

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObject
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import kotlinx.coroutines.flow.Flow

/**
 * Password-encrypted object files on this machine.
 */
interface ObjectImportExportLocalDataSource {
    fun exportObjects(objects: List<IrasObject>, password: String): Flow<LoadingEvent<Unit>>

    fun decryptObjects(fileContent: ByteArray, password: String): Flow<LoadingEvent<List<IrasObject>>>

    suspend fun pickImportFile(): ByteArray?
}
