/*
 * Turns a request to set one custom button of an object to true or false into a repository call.
 * The object id, button id and state are passed through, and the repository's Flow of
 * LoadingEvent-wrapped state lists is returned.
 */
package com.drareto.iras.functionality.custombuttons.use.cases

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.custombuttons.abstractions.CustomButtonRepository
import com.drareto.iras.functionality.custombuttons.entities.CustomButtonState
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class SetCustomButtonStateUseCase @Inject constructor(
    private val repository: CustomButtonRepository
) {
    operator fun invoke(
        objectId: IrasObjectId,
        buttonId: Int,
        state: Boolean
    ): Flow<LoadingEvent<List<CustomButtonState>>> {
        return repository.setCustomButtonState(objectId, buttonId, state)
    }
}
