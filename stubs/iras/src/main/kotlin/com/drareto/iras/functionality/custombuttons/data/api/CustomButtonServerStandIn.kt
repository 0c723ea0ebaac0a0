// Stand-in for the remote server that commands the objects' devices through custom buttons: it
// keeps each object's button states in memory, every object having a Lights group (buttons 1, 2)
// and a Pump group (button 3), all off at first.
package com.drareto.iras.functionality.custombuttons.data.api

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.core.utils.loading.loadingEventFlow
import com.drareto.iras.functionality.custombuttons.entities.CustomButtonGroup
import com.drareto.iras.functionality.custombuttons.entities.CustomButtonState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.updateAndGet

class CustomButtonServerStandIn : CustomButtonDataSource {
    private val states = MutableStateFlow(mapOf<IrasObjectId, List<CustomButtonState>>())

    override fun getCustomButtonConfiguration(objectId: IrasObjectId): Flow<LoadingEvent<List<CustomButtonGroup>>> =
        loadingEventFlow { GROUPS }

    override fun pollCustomButtonStates(objectId: IrasObjectId): Flow<LoadingEvent<List<CustomButtonState>>> = flow {
        emit(LoadingEvent.Loading)
        while (true) {
            emit(LoadingEvent.Success(states.value[objectId] ?: newStates()))
            delay(POLL_INTERVAL_MS)
        }
    }

    override fun setCustomButtonState(objectId: IrasObjectId, buttonId: Int, state: Boolean): Flow<LoadingEvent<List<CustomButtonState>>> =
        loadingEventFlow {
            states.updateAndGet { all ->
                val buttons = all[objectId] ?: newStates()
                require(buttons.any { it.buttonId == buttonId }) { "Unknown button $buttonId" }
                all + (objectId to buttons.map { if (it.buttonId == buttonId) it.copy(state = state) else it })
            }.getValue(objectId)
        }

    private fun newStates() = GROUPS.flatMap { it.buttonIds }.map { CustomButtonState(it, false) }

    private companion object {
        const val POLL_INTERVAL_MS = 1_000L
        val GROUPS = listOf(CustomButtonGroup("Lights", listOf(1, 2)), CustomButtonGroup("Pump", listOf(3)))
    }
}
