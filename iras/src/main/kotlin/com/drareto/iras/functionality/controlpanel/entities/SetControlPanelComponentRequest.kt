/*
 * Asks to set the component with componentId to value.
 */
package com.drareto.iras.functionality.controlpanel.entities

data class SetControlPanelComponentRequest(
    val componentId: Int,
    val value: Int,
)
