/*
 * Fetches the first object tied to a box id by passing the call to the object detail repository
 * and returning its flow of loading events.
 */
package com.drareto.iras.functionality.objectdetail.use.cases

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObject
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.objectdetail.abstractions.ObjectDetailRepository
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetFirstObjectByBoxIdUseCase @Inject constructor(
    private val objectDetailRepository: ObjectDetailRepository,
) {
    /**
     * The box id is not checked here, so an empty or unknown id is handled however getFirstByBoxId
     * handles it, and the payload type is nullable.
     */
    operator fun invoke(boxId: String): Flow<LoadingEvent<IrasObject?>> {
        return objectDetailRepository.getFirstByBoxId(boxId)
    }
}
