/*
 * Filters visibility changes down to those whose opportunity id matches the recoverer's, emitting
 * the matches in source order.
 */
package com.unity3d.ads.adplayer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the visibility changes of the recoverer's opportunity. */
internal class DisplayRecovererStartInlinedFilterClosure(
    private val source: Flow<DisplayMessage.VisibilityChanged>,
    private val recoverer: DisplayRecoverer,
) : Flow<DisplayMessage.VisibilityChanged> {

    override suspend fun collect(collector: FlowCollector<DisplayMessage.VisibilityChanged>) {
        source.collect { value ->
            if (value.opportunityId == recoverer.opportunityId) {
                // The recoverer's id is read again for each value, so a change to it affects later
                // messages.
                collector.emit(value)
            }
        }
    }
}
