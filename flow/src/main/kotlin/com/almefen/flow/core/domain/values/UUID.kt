/*
 * Random identifiers as strings, from java.util.UUID.randomUUID.
 */
package com.almefen.flow.core.domain.values

import java.util.UUID

fun generateUUID(): String = UUID.randomUUID().toString()
