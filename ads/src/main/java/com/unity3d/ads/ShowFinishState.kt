package com.unity3d.ads

/**
 * How a show ended: watched to the end, or closed before.
 */
enum class ShowFinishState {
    COMPLETED,
    SKIPPED,
}
