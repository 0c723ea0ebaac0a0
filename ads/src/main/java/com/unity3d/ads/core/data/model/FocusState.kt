package com.unity3d.ads.core.data.model

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Whether an activity of the host app has focus, and which.
 */
sealed class FocusState {
    object Unfocused : FocusState()

    data class Focused(val activity: WeakReference<Activity>) : FocusState()
}
