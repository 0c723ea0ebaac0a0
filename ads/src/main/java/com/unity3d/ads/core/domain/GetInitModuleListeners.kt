/*
 * Declares a call that returns the init module listeners as a list.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.UnityAdsInitModuleListener

internal interface GetInitModuleListeners {
    operator fun invoke(): List<UnityAdsInitModuleListener>
}
