/*
 * Wraps the repository's configuration lookup in a class that can be invoked: invoking it passes
 * the object id to the injected CustomButtonRepository and returns that repository's Flow of
 * LoadingEvent-wrapped button groups unchanged.
 */
package com.drareto.iras.functionality.custombuttons.use.cases

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.custombuttons.abstractions.CustomButtonRepository
import com.drareto.iras.functionality.custombuttons.entities.CustomButtonGroup
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCustomButtonConfigurationUseCase @Inject constructor(
    private val repository: CustomButtonRepository,
) {
    operator fun invoke(
        objectId: IrasObjectId
    ): Flow<LoadingEvent<List<CustomButtonGroup>>> {
        return repository.getCustomButtonConfiguration(objectId)
    }
}
