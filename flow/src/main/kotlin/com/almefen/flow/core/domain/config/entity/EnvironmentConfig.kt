/*
 * Build-level settings: a Google web client id and the app version string.
 */
package com.almefen.flow.core.domain.config.entity

data class EnvironmentConfig(
    val webGoogleClientId: String,
    val appVersion: String,
)
