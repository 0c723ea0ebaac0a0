/*
 * Mirrors ControlPanelRepository's two calls, taking an object id and returning LoadingEvent flows
 * of the component list.
 */
package com.drareto.iras.functionality.controlpanel.data.api

import com.drareto.iras.functionality.controlpanel.entities.ControlPanelComponent
import com.drareto.iras.functionality.controlpanel.entities.SetControlPanelComponentRequest
import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import kotlinx.coroutines.flow.Flow

/**
 * The remote device server's control panel API.
 */
interface ControlPanelDataSource {
    fun pollControlPanelComponents(objectId: IrasObjectId): Flow<LoadingEvent<List<ControlPanelComponent>>>

    /**
     * The component id and its new value travel together in one request object.
     */
    fun setControlPanelComponent(
        objectId: IrasObjectId,
        request: SetControlPanelComponentRequest,
    ): Flow<LoadingEvent<List<ControlPanelComponent>>>
}
