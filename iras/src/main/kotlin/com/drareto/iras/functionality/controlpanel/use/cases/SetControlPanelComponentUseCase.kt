/*
 * Forwards a change to one control panel component of an object to the repository. The result has
 * the same component-list loading type as polling.
 */
package com.drareto.iras.functionality.controlpanel.use.cases

import com.drareto.iras.functionality.controlpanel.abstractions.ControlPanelRepository
import com.drareto.iras.functionality.controlpanel.entities.ControlPanelComponent
import com.drareto.iras.functionality.controlpanel.entities.SetControlPanelComponentRequest
import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Depends only on the repository abstraction, which is injected through the constructor.
 */
public class SetControlPanelComponentUseCase @Inject constructor(
    private val repository: ControlPanelRepository
) {
    /**
     * Both arguments go to the repository by name, unchanged; the flow reports loading progress
     * for the update and carries the resulting component list.
     */
    public operator fun invoke(
        objectId: IrasObjectId,
        setControlPanelComponentRequest: SetControlPanelComponentRequest
    ): Flow<LoadingEvent<List<ControlPanelComponent>>> =
        repository.setControlPanelComponent(
            objectId = objectId,
            setControlPanelComponentRequest = setControlPanelComponentRequest
        )
}
