/*
 * Moves IrasObjects in and out of the app. exportObjects writes a password-protected file, and
 * pickImportFile reads one back. decryptObjects turns its bytes into objects with the same
 * password, and importObjects stores them.
 */
package com.drareto.iras.functionality.objectimportexport.abstractions

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObject
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import kotlinx.coroutines.flow.Flow

interface ObjectImportExportRepository {
    fun exportObjects(objects: List<IrasObject>, password: String): Flow<LoadingEvent<Unit>>

    fun decryptObjects(fileContent: ByteArray, password: String): Flow<LoadingEvent<List<IrasObject>>>

    fun importObjects(objects: List<IrasObject>): Flow<LoadingEvent<Unit>>

    suspend fun pickImportFile(): ByteArray?
}
