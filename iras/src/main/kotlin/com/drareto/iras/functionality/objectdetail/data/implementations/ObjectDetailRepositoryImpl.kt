/*
 * Serves the object-detail repository contract by passing each call straight to the local IRAS
 * object data source, with no caching, mapping or error handling of its own. Each method returns
 * the data source's Flow of LoadingEvent unchanged, so callers receive its loading, success and
 * failure states exactly as emitted.
 */
package com.drareto.iras.functionality.objectdetail.data.implementations

import com.drareto.iras.functionality.core.irasobjectlocal.db.IrasObjectLocalDataSource
import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObject
import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.objectdetail.abstractions.ObjectDetailRepository
import jakarta.inject.Inject
import jakarta.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * The Koin module registers this as a single, so one instance is shared; its only state is the
 * injected data source.
 */
@Singleton
class ObjectDetailRepositoryImpl @Inject constructor(
    private val irasObjectLocalDataSource: IrasObjectLocalDataSource
) : ObjectDetailRepository {

    override fun observeObjectById(objectId: IrasObjectId): Flow<LoadingEvent<IrasObject?>> =
        irasObjectLocalDataSource.observeById(objectId)

    /**
     * The payload type is nullable, so callers must handle an event that carries no object.
     */
    override fun getFirstByBoxId(boxId: String): Flow<LoadingEvent<IrasObject?>> =
        irasObjectLocalDataSource.getFirstByBoxId(boxId)
    
    override fun updateName(objectId: IrasObjectId, name: String): Flow<LoadingEvent<Unit?>> =
        irasObjectLocalDataSource.updateName(objectId, name)
    
    override fun deleteById(objectId: IrasObjectId): Flow<LoadingEvent<Unit?>> =
        irasObjectLocalDataSource.deleteById(objectId)
}
