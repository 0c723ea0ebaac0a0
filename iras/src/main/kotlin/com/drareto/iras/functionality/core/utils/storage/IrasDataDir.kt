package com.drareto.iras.functionality.core.utils.storage

import java.io.File

/**
 * Folder for this library's local files: the iras.dataDir setting, else .iras in the user's home.
 */
fun irasDataDir(): File =
    File(System.getProperty("iras.dataDir") ?: File(System.getProperty("user.home"), ".iras").path).apply { mkdirs() }
