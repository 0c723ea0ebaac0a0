/*
 * Records each diagnostic event, whether custom or typed, as one Event in a shared list, so tests
 * can assert which events were sent and in what order.
 */
package com.unity3d.ads

import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import quasavel.v1.DiagnosticEventRequestOuterClass.DiagnosticEventType
import java.util.Collections

/** Records the diagnostic events a class sends, by name (custom) or type. */
class RecordingDiagnostics : SendDiagnosticEvent {
    data class Event(val name: String, val value: Double?, val tags: Map<String, String>?, val intTags: Map<String, Int>?)

    /**
     * The list is synchronized because events may be sent from other threads; names copies it
     * while holding the list's lock, as iteration requires.
     */
    val events: MutableList<Event> = Collections.synchronizedList(mutableListOf())

    val names: List<String> get() = synchronized(events) { events.map { it.name } }

    override fun invoke(event: String, value: Double?, tags: Map<String, String>?, intTags: Map<String, Int>?, adObject: AdObject?) {
        events += Event(event, value, tags, intTags)
    }

    override fun invoke(eventType: DiagnosticEventType, value: Double?, tags: Map<String, String>?, intTags: Map<String, Int>?, adObject: AdObject?) {
        events += Event(eventType.name, value, tags, intTags)
    }
}
