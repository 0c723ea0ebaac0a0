/*
 * Maps each focus state to the activity now in focus, collecting the source afresh for every
 * collector and emitting in source order.
 */
package com.unity3d.ads.adplayer

import android.app.Activity
import com.unity3d.ads.core.data.model.FocusState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits the focused activity, skipping the fullscreen display itself. */
internal class DisplayRecovererAttemptDisplayRecoveryForegroundedInvokeSuspendInlinedMapNotNullClosure1x1(
    private val source: Flow<FocusState>
) : Flow<Activity> {

    override suspend fun collect(collector: FlowCollector<Activity>) {
        source.collect { value ->
            val activity = (value as? FocusState.Focused)
                ?.activity
                ?.get()
                ?.takeIf { it !is FullScreenWebViewDisplay }
            // Unfocused states, cleared references and the fullscreen display itself all give null
            // here, so they are skipped rather than ending the flow.
            if (activity != null) {
                collector.emit(activity)
            }
        }
    }
}
