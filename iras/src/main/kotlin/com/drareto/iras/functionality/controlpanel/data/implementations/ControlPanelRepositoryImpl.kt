/*
 * Implements the control panel repository by passing each call straight to the injected data
 * source, holding no state of its own. Both operations return the data source's flow of loading
 * events carrying a component list, which callers collect to follow polling or an update.
 */
package com.drareto.iras.functionality.controlpanel.data.implementations

import com.drareto.iras.functionality.controlpanel.abstractions.ControlPanelRepository
import com.drareto.iras.functionality.controlpanel.data.api.ControlPanelDataSource
import com.drareto.iras.functionality.controlpanel.entities.ControlPanelComponent
import com.drareto.iras.functionality.controlpanel.entities.SetControlPanelComponentRequest
import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import jakarta.inject.Inject
import jakarta.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
internal class ControlPanelRepositoryImpl @Inject constructor(
    private val controlPanelDataSource: ControlPanelDataSource,
) : ControlPanelRepository {

    override fun pollControlPanelComponents(
        objectId: IrasObjectId,
    ): Flow<LoadingEvent<List<ControlPanelComponent>>> {
        return controlPanelDataSource.pollControlPanelComponents(objectId)
    }

    /**
     * Returns the same event type as polling, so setting a component reports progress and a
     * resulting component list rather than a single acknowledgement.
     */
    override fun setControlPanelComponent(
        objectId: IrasObjectId,
        setControlPanelComponentRequest: SetControlPanelComponentRequest,
    ): Flow<LoadingEvent<List<ControlPanelComponent>>> {
        return controlPanelDataSource.setControlPanelComponent(objectId, setControlPanelComponentRequest)
    }
}
