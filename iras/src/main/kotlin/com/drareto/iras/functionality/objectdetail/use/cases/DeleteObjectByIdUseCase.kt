/*
 * Deletes one stored object by its id by passing the call to the object detail repository and
 * returning that repository's flow of loading events.
 */
package com.drareto.iras.functionality.objectdetail.use.cases

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.objectdetail.abstractions.ObjectDetailRepository
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class DeleteObjectByIdUseCase @Inject constructor(
    private val objectDetailRepository: ObjectDetailRepository,
) {
    /**
     * Adds no logic of its own, so whatever flow deleteById returns, including when it runs and
     * how it fails, reaches the caller unchanged.
     */
    operator fun invoke(
        objectId: IrasObjectId
    ): Flow<LoadingEvent<Unit?>> = objectDetailRepository.deleteById(objectId)
}
