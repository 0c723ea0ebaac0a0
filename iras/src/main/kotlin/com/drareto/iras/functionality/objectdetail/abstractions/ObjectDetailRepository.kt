/*
 * Reads and changes single stored IrasObjects, each as a flow of LoadingEvents; observeObjectById
 * emits again whenever the object is replaced, renamed or deleted, as the tests check.
 */
package com.drareto.iras.functionality.objectdetail.abstractions

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObject
import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import kotlinx.coroutines.flow.Flow

interface ObjectDetailRepository {
    fun observeObjectById(objectId: IrasObjectId): Flow<LoadingEvent<IrasObject?>>

    fun getFirstByBoxId(boxId: String): Flow<LoadingEvent<IrasObject?>>

    /**
     * The nullable payload lets an unknown id end in Success(null) rather than an error.
     */
    fun updateName(objectId: IrasObjectId, name: String): Flow<LoadingEvent<Unit?>>

    fun deleteById(objectId: IrasObjectId): Flow<LoadingEvent<Unit?>>
}
