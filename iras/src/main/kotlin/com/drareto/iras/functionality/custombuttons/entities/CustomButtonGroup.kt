package com.drareto.iras.functionality.custombuttons.entities

/**
 * A titled group of an object's custom buttons.
 */
data class CustomButtonGroup(
    val title: String,
    val buttonIds: List<Int>,
)
