package com.almefen.flow.core.domain.values

/**
 * The machine the app runs on, as analytics reports it.
 */
data class DeviceInfo(
    val deviceId: String,
    val osName: String,
    val osVersion: String,
    val appVersion: String,
)
