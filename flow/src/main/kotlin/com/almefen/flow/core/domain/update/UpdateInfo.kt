package com.almefen.flow.core.domain.update

/**
 * A release newer than the running app.
 */
data class UpdateInfo(
    val latestVersion: String?,
    val isMandatory: Boolean,
    val downloadUrl: String?,
)
