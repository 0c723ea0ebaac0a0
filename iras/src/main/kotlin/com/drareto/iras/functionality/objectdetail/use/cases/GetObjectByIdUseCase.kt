/*
 * Reads one object by id from the object detail repository and returns the repository's flow of
 * loading events to the caller.
 */
package com.drareto.iras.functionality.objectdetail.use.cases

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObject
import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.objectdetail.abstractions.ObjectDetailRepository
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetObjectByIdUseCase @Inject constructor(
    private val objectDetailRepository: ObjectDetailRepository,
) {
    /**
     * Returns the observeObjectById flow as it is, so whether it emits once or keeps emitting on
     * later changes is decided by the repository and not here.
     */
    operator fun invoke(
        objectId: IrasObjectId
    ): Flow<LoadingEvent<IrasObject?>> = objectDetailRepository.observeObjectById(objectId)
}
