package com.unity3d.ads

import android.content.Context
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.services.core.di.ServiceKey
import com.unity3d.services.core.di.ServiceProvider
import kotlinx.coroutines.CoroutineScope

/**
 * The show of a rewarded offers ad, run in the show scope; its events reach the public listener
 * through [RewardedOffersAdShowClosure1x2].
 */
internal class RewardedOffersAdShowClosure(
    private val configuration: ShowConfiguration?,
    private val ad: RewardedOffersAd,
    private val context: Context?,
    private val listener: RewardedOffersShowListener?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val show = ServiceProvider.registry.resolveService(ServiceKey(kclass = AndroidShow::class)) as AndroidShow
        show(ad.adObject, context, configuration?.extras, RewardedOffersAdShowClosure1x2(listener, ad))
    }
}
