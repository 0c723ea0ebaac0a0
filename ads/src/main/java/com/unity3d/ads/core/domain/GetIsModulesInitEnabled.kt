/*
 * Declares a no-argument call that returns a Boolean about module initialization.
 */
package com.unity3d.ads.core.domain

internal interface GetIsModulesInitEnabled {
    operator fun invoke(): Boolean
}
