/*
 * On or off state of the button with buttonId.
 */
package com.drareto.iras.functionality.custombuttons.entities

data class CustomButtonState(
    val buttonId: Int,
    val state: Boolean,
)
