/*
 * Produces an ExposedFunction for Koin by calling getAdContext with six values from the resolving
 * scope: the ad player context use case, ad data, impression config, refresh token, the OM
 * activation check and the ad object.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdData
import com.unity3d.ads.core.data.model.AdDataRefreshToken
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.ImpressionConfig
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.exposure.getAdContext
import com.unity3d.ads.core.domain.om.IsOMActivated
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x1 :
    Lambda<ExposedFunction>(2),
    Function2<Scope, ParametersHolder, ExposedFunction> {
    /**
     * AdData, AdObject and the other per-ad values are fetched from koinScope, so the scope Koin
     * passes in must have them bound. Otherwise resolution throws before getAdContext is called.
     */
    override fun invoke(koinScope: Scope, params: ParametersHolder) = getAdContext(
        koinScope.get<GetAndroidAdPlayerContext>(),
        koinScope.get<AdData>(),
        koinScope.get<ImpressionConfig>(),
        koinScope.get<AdDataRefreshToken>(),
        koinScope.get<IsOMActivated>(),
        koinScope.get<AdObject>()
    )
}
