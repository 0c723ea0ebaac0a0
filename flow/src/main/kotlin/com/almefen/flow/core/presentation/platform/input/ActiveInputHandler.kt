/*
 * Declares suspending clipboard and keystroke operations on the active app.
 */
package com.almefen.flow.core.presentation.platform.input

interface ActiveInputHandler {
    suspend fun paste(text: String)
    suspend fun copy(text: String)
    suspend fun simulateEnterKey()
    /**
     * Null is allowed when no app can be named.
     */
    suspend fun getFrontmostApp(): String?
}
