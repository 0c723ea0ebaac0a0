/*
 * Adapts a CustomButtonDataSource to the CustomButtonRepository interface by handing each call
 * straight to the data source and returning its Flow unchanged. No caching, mapping or shared
 * state lives here, so loading, error and retry behaviour all come from the data source.
 */
package com.drareto.iras.functionality.custombuttons.data.implementations

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.custombuttons.abstractions.CustomButtonRepository
import com.drareto.iras.functionality.custombuttons.data.api.CustomButtonDataSource
import com.drareto.iras.functionality.custombuttons.entities.CustomButtonGroup
import com.drareto.iras.functionality.custombuttons.entities.CustomButtonState
import jakarta.inject.Inject
import jakarta.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Koin registers this class as a single, so every request for the repository gets one instance
 * holding one data source reference.
 */
@Singleton
class CustomButtonRepositoryImpl @Inject constructor(
    private val customButtonDataSource: CustomButtonDataSource
) : CustomButtonRepository {

    override fun getCustomButtonConfiguration(objectId: IrasObjectId): Flow<LoadingEvent<List<CustomButtonGroup>>> {
        return customButtonDataSource.getCustomButtonConfiguration(objectId)
    }

    /**
     * How often polling happens and when the flow ends are decided entirely by the data source.
     */
    override fun pollCustomButtonStates(objectId: IrasObjectId): Flow<LoadingEvent<List<CustomButtonState>>> {
        return customButtonDataSource.pollCustomButtonStates(objectId)
    }

    /**
     * The result is a flow of state lists, not a single acknowledgement, exactly as the data
     * source emits it.
     */
    override fun setCustomButtonState(objectId: IrasObjectId, buttonId: Int, state: Boolean): Flow<LoadingEvent<List<CustomButtonState>>> {
        return customButtonDataSource.setCustomButtonState(objectId, buttonId, state)
    }

}
