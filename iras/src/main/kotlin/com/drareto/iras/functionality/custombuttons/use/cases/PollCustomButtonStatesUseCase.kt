/*
 * Wraps the repository's state polling for one object in a class that can be invoked, and returns
 * the CustomButtonRepository's Flow of LoadingEvent-wrapped button state lists as is. This class
 * adds no timing or filtering of its own.
 */
package com.drareto.iras.functionality.custombuttons.use.cases

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.custombuttons.abstractions.CustomButtonRepository
import com.drareto.iras.functionality.custombuttons.entities.CustomButtonState
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class PollCustomButtonStatesUseCase @Inject constructor(
    private val repository: CustomButtonRepository
) {
    operator fun invoke(objectId: IrasObjectId): Flow<LoadingEvent<List<CustomButtonState>>> {
        return repository.pollCustomButtonStates(objectId)
    }
}
