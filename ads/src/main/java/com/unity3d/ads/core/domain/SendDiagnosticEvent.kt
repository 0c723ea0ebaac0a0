package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.model.AdObject
import quasavel.v1.DiagnosticEventRequestOuterClass.DiagnosticEventType

/**
 * Reports one diagnostic event, by custom name or by type, with an optional value and tags.
 */
interface SendDiagnosticEvent {
    operator fun invoke(
        event: String,
        value: Double? = null,
        tags: Map<String, String>? = null,
        intTags: Map<String, Int>? = null,
        adObject: AdObject? = null,
    )

    operator fun invoke(
        eventType: DiagnosticEventType,
        value: Double? = null,
        tags: Map<String, String>? = null,
        intTags: Map<String, Int>? = null,
        adObject: AdObject? = null,
    )
}
