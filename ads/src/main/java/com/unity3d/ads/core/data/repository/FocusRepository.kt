/*
 * Focus of host activities, kept by AndroidActivityRepository as a state flow.
 */
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.model.FocusState
import kotlinx.coroutines.flow.Flow

interface FocusRepository {
    fun getFocusState(): Flow<FocusState>
}
