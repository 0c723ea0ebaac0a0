/*
 * Exposes polling of an object's control panel components as a callable use case. It holds no
 * state of its own and hands the objectId to the repository unchanged.
 */
package com.drareto.iras.functionality.controlpanel.use.cases

import com.drareto.iras.functionality.controlpanel.abstractions.ControlPanelRepository
import com.drareto.iras.functionality.controlpanel.entities.ControlPanelComponent
import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

public class PollControlPanelComponentsUseCase @Inject constructor(
    private val repository: ControlPanelRepository
) {
    /**
     * Callers write useCase(objectId); the returned Flow is the repository's own, with no mapping
     * or filtering added here.
     */
    public operator fun invoke(
        objectId: IrasObjectId
    ): Flow<LoadingEvent<List<ControlPanelComponent>>> =
        repository.pollControlPanelComponents(objectId = objectId)
}
