package com.drareto.iras.functionality.core.irasobjectlocal.entities

import kotlinx.serialization.Serializable

/**
 * An object kept in the local store, found by its id or by the box it sits in.
 */
@Serializable
data class IrasObject(
    val id: IrasObjectId,
    val boxId: String,
    val name: String,
)
