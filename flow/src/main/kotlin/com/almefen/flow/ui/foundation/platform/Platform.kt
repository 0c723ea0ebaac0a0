package com.almefen.flow.ui.foundation.platform

/** Chooses the phone layouts over the desktop ones; this program is the desktop build. */
fun isMobileDevice(): Boolean = false
