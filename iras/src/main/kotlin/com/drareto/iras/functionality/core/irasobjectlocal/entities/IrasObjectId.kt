/*
 * Inline wrapper for an object's string id, serialized as the plain string.
 */
package com.drareto.iras.functionality.core.irasobjectlocal.entities

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class IrasObjectId(val value: String)
