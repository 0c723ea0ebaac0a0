package com.unity3d.ads.core.data.model

import android.app.Activity
import com.google.protobuf.ByteString
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import quasavel.v1.AdResponseOuterClass.AdResponse
import quasavel.v1.DiagnosticEventRequestOuterClass.DiagnosticAdType
import java.lang.ref.WeakReference

/**
 * One loaded ad: the gateway's response, its player and its state from load to show or expiry.
 */
class AdObject(
    val opportunityId: ByteString,
    val placementId: String,
    val adType: DiagnosticAdType,
    val adResponse: AdResponse,
    val adPlayer: AndroidFullscreenWebViewAdPlayer?,
    val webViewLessLoadingRequiredData: ByteString? = null,
) {
    val state = MutableStateFlow(AdObjectState.LOADED)

    /** The activity the show was started from, once a show began. */
    var activity: WeakReference<Activity>? = null
}
