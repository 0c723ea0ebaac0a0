/*
 * Contract for an object's custom buttons: their grouping, their on or off states, and switching
 * one button.
 */
package com.drareto.iras.functionality.custombuttons.abstractions

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.custombuttons.entities.CustomButtonGroup
import com.drareto.iras.functionality.custombuttons.entities.CustomButtonState
import kotlinx.coroutines.flow.Flow

interface CustomButtonRepository {
    fun getCustomButtonConfiguration(objectId: IrasObjectId): Flow<LoadingEvent<List<CustomButtonGroup>>>

    fun pollCustomButtonStates(objectId: IrasObjectId): Flow<LoadingEvent<List<CustomButtonState>>>

    /**
     * Switching one button by id returns the full list of states, not just that button.
     */
    fun setCustomButtonState(objectId: IrasObjectId, buttonId: Int, state: Boolean): Flow<LoadingEvent<List<CustomButtonState>>>
}
