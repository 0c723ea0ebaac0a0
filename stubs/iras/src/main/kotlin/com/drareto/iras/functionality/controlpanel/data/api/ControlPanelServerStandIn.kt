// Stand-in for the remote server that commands the objects' devices through their control panel:
// it keeps each object's components in memory, every object starting with a Power and a Level
// component at 0.
package com.drareto.iras.functionality.controlpanel.data.api

import com.drareto.iras.functionality.controlpanel.entities.ControlPanelComponent
import com.drareto.iras.functionality.controlpanel.entities.SetControlPanelComponentRequest
import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.core.utils.loading.loadingEventFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.updateAndGet

class ControlPanelServerStandIn : ControlPanelDataSource {
    private val panels = MutableStateFlow(mapOf<IrasObjectId, List<ControlPanelComponent>>())

    override fun pollControlPanelComponents(objectId: IrasObjectId): Flow<LoadingEvent<List<ControlPanelComponent>>> = flow {
        emit(LoadingEvent.Loading)
        while (true) {
            emit(LoadingEvent.Success(panels.value[objectId] ?: NEW_PANEL))
            delay(POLL_INTERVAL_MS)
        }
    }

    override fun setControlPanelComponent(
        objectId: IrasObjectId,
        request: SetControlPanelComponentRequest,
    ): Flow<LoadingEvent<List<ControlPanelComponent>>> = loadingEventFlow {
        panels.updateAndGet { all ->
            val panel = all[objectId] ?: NEW_PANEL
            require(panel.any { it.componentId == request.componentId }) { "Unknown component ${request.componentId}" }
            all + (objectId to panel.map { if (it.componentId == request.componentId) it.copy(value = request.value) else it })
        }.getValue(objectId)
    }

    private companion object {
        const val POLL_INTERVAL_MS = 1_000L
        val NEW_PANEL = listOf(ControlPanelComponent(1, "Power", 0), ControlPanelComponent(2, "Level", 0))
    }
}
