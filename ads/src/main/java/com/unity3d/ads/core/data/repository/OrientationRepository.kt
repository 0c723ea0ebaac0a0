/*
 * The last resumed activity's requested orientation, which AndroidShow gives the display.
 */
package com.unity3d.ads.core.data.repository

import kotlinx.coroutines.flow.StateFlow

interface OrientationRepository {
    fun getResumedActivityOrientation(): StateFlow<Int>
}
