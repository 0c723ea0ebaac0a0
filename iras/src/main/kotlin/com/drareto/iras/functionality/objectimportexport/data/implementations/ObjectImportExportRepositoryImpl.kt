/*
 * Routes import and export requests to two local sources. Encrypting, decrypting and file picking
 * go to the import/export source, while saving objects goes to the shared object store. The class
 * keeps no state of its own and passes back the flows those sources return unchanged. A list
 * emitted by decryptObjects has the element type that importObjects accepts, so a caller can hand
 * one to the other.
 */
package com.drareto.iras.functionality.objectimportexport.data.implementations

import com.drareto.iras.functionality.core.irasobjectlocal.db.IrasObjectLocalDataSource
import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObject
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.objectimportexport.abstractions.ObjectImportExportRepository
import com.drareto.iras.functionality.objectimportexport.data.local.ObjectImportExportLocalDataSource
import jakarta.inject.Inject
import jakarta.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * A single instance is kept, so every caller shares the same two data sources.
 */
@Singleton
class ObjectImportExportRepositoryImpl @Inject constructor(
    private val localDataSource: ObjectImportExportLocalDataSource,
    private val irasObjectLocalDataSource: IrasObjectLocalDataSource
) : ObjectImportExportRepository {

    override fun exportObjects(objects: List<IrasObject>, password: String): Flow<LoadingEvent<Unit>> =
        localDataSource.exportObjects(objects, password)

    override fun decryptObjects(fileContent: ByteArray, password: String): Flow<LoadingEvent<List<IrasObject>>> =
        localDataSource.decryptObjects(fileContent, password)

    /**
     * Importing does not use the import/export source at all; upsertAll on the object store
     * decides how objects that already exist are handled.
     */
    override fun importObjects(objects: List<IrasObject>): Flow<LoadingEvent<Unit>> =
        irasObjectLocalDataSource.upsertAll(objects)

    override suspend fun pickImportFile() = localDataSource.pickImportFile()
}
