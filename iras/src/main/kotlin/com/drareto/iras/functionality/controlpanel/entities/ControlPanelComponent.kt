package com.drareto.iras.functionality.controlpanel.entities

/**
 * One control of an object's device panel and its current value.
 */
data class ControlPanelComponent(
    val componentId: Int,
    val label: String,
    val value: Int,
)
