package com.unity3d.ads

import quasavel.v1.ErrorOuterClass.PublicErrorCode

/**
 * The message a failed show reports for its public error code.
 */
fun PublicErrorCode.getShowErrorMsg(): String = when (this) {
    PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN -> "Ad is already showing"
    PublicErrorCode.PUBLIC_ERROR_CODE_TIMEOUT -> "Ad display timed out"
    PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_EXPIRED -> "Ad has expired"
    else -> "Internal error while showing the ad"
}
