/*
 * Contract for reading and changing one object's control panel. Both calls take the object id and
 * return LoadingEvent flows that carry the full component list.
 */
package com.drareto.iras.functionality.controlpanel.abstractions

import com.drareto.iras.functionality.controlpanel.entities.ControlPanelComponent
import com.drareto.iras.functionality.controlpanel.entities.SetControlPanelComponentRequest
import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import kotlinx.coroutines.flow.Flow

interface ControlPanelRepository {
    fun pollControlPanelComponents(
        objectId: IrasObjectId,
    ): Flow<LoadingEvent<List<ControlPanelComponent>>>

    /**
     * The result is again a whole component list, not just an acknowledgement of the change.
     */
    fun setControlPanelComponent(
        objectId: IrasObjectId,
        setControlPanelComponentRequest: SetControlPanelComponentRequest,
    ): Flow<LoadingEvent<List<ControlPanelComponent>>>
}
