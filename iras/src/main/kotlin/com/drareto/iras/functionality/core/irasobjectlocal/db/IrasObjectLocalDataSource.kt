package com.drareto.iras.functionality.core.irasobjectlocal.db

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObject
import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import kotlinx.coroutines.flow.Flow

/**
 * The local object database. A null payload means no object matched; observeById emits again
 * after each change to the store.
 */
interface IrasObjectLocalDataSource {
    fun observeById(objectId: IrasObjectId): Flow<LoadingEvent<IrasObject?>>

    fun getFirstByBoxId(boxId: String): Flow<LoadingEvent<IrasObject?>>

    fun updateName(objectId: IrasObjectId, name: String): Flow<LoadingEvent<Unit?>>

    fun deleteById(objectId: IrasObjectId): Flow<LoadingEvent<Unit?>>

    fun upsertAll(objects: List<IrasObject>): Flow<LoadingEvent<Unit>>
}
