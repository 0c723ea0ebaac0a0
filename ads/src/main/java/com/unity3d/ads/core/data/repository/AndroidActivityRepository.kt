/*
 * Keeps two state flows current from the lifecycle callbacks of every activity in the application,
 * registered once in init. A resume stores that activity's requested orientation and marks it
 * focused. A pause marks the app unfocused, and the other callbacks are ignored.
 */
package com.unity3d.ads.core.data.repository

import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.unity3d.ads.core.data.model.FocusState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.lang.ref.WeakReference

/**
 * Focus and orientation of the host's resumed activity, from the application's lifecycle callbacks.
 */
class AndroidActivityRepository(application: Application) :
    FocusRepository, OrientationRepository, Application.ActivityLifecycleCallbacks {
    /**
     * Holds only a weak reference to the activity, so this repository does not keep a finished
     * activity alive.
     */
    private val focusState = MutableStateFlow<FocusState>(FocusState.Unfocused)
    /**
     * Stays SCREEN_ORIENTATION_UNSPECIFIED until the first resume; AndroidShow gives this value to
     * the display as its orientation.
     */
    private val orientation = MutableStateFlow(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun getFocusState(): StateFlow<FocusState> = focusState

    override fun getResumedActivityOrientation(): StateFlow<Int> = orientation

    override fun onActivityResumed(activity: Activity) {
        orientation.value = activity.requestedOrientation
        focusState.value = FocusState.Focused(WeakReference(activity))
    }

    override fun onActivityPaused(activity: Activity) {
        // Every pause clears focus, even when another activity resumes right after; that
        // activity's onActivityResumed sets focus again.
        focusState.value = FocusState.Unfocused
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
