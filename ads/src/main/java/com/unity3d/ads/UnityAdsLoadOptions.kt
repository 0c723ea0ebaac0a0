package com.unity3d.ads

import com.unity3d.ads.core.data.model.LoadConfigurationInternal

/**
 * Options of one load: the object id that names the loaded ad object, and the load configuration.
 */
class UnityAdsLoadOptions {
    private var objectId: String? = null

    var loadConfiguration: LoadConfigurationInternal? = null

    fun setObjectId(objectId: String) {
        this.objectId = objectId
    }

    fun getObjectId(): String? = objectId
}
