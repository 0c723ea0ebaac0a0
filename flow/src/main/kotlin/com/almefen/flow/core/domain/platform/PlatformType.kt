/*
 * Six platform kinds, including Unknown; GetTriggerHotkeysUseCase treats MacOS apart from the
 * rest.
 */
package com.almefen.flow.core.domain.platform

enum class PlatformType {
    Android,
    iOS,
    MacOS,
    Windows,
    Linux,
    Unknown,
}
