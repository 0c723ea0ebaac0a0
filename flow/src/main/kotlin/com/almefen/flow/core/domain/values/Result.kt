package com.almefen.flow.core.domain.values

/**
 * Outcome of a domain operation: the value, or the [AppError] that stopped it.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val error: AppError) : Result<Nothing>()
}

val Result<*>.isSuccess: Boolean get() = this is Result.Success

inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(data))
    is Result.Failure -> this
}

inline fun <T, R> Result<T>.flatMap(transform: (T) -> Result<R>): Result<R> = when (this) {
    is Result.Success -> transform(data)
    is Result.Failure -> this
}

/**
 * Pairs two results; the first failure, in argument order, wins.
 */
fun <A, B> Result<A>.zip(other: Result<B>): Result<Pair<A, B>> = flatMap { a -> other.map { b -> a to b } }

/**
 * Keeps a success only when [predicate] holds for its value; otherwise fails with [error].
 */
inline fun <T> Result<T>.ensure(error: AppError, predicate: (T) -> Boolean): Result<T> =
    flatMap { if (predicate(it)) Result.Success(it) else Result.Failure(error) }

inline fun <T> Result<T>.onSuccess(action: (T) -> Unit): Result<T> {
    if (this is Result.Success) action(data)
    return this
}

inline fun <T> Result<T>.onFailure(action: (AppError) -> Unit): Result<T> {
    if (this is Result.Failure) action(error)
    return this
}

fun <T> Result<T>.getOrNull(): T? = (this as? Result.Success)?.data

/**
 * The value of a success; a failure is thrown as its throwable, or as an IllegalStateException
 * carrying its message.
 */
fun <T> Result<T>.get(): T = when (this) {
    is Result.Success -> data
    is Result.Failure -> throw error.throwable ?: IllegalStateException(error.message)
}
