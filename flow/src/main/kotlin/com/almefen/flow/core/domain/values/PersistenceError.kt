/*
 * The one stored-data failure: the data asked for was not found.
 */
package com.almefen.flow.core.domain.values

sealed interface PersistenceError : AppError {
    data object DataNotFound : PersistenceError
}
