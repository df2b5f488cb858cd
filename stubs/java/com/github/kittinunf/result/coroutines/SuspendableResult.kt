// Stand-in for kittinunf's result-coroutines SuspendableResult (no registry serves it): the
// members this project calls, with the library's meaning.
package com.github.kittinunf.result.coroutines

sealed class SuspendableResult<out V : Any, out E : Exception> {

    abstract operator fun component1(): V?

    abstract operator fun component2(): E?

    fun get(): V = when (this) {
        is Success -> value
        is Failure -> throw error
    }

    inline fun <X> fold(success: (V) -> X, failure: (E) -> X): X = when (this) {
        is Success -> success(value)
        is Failure -> failure(error)
    }

    class Success<out V : Any, out E : Exception>(val value: V) : SuspendableResult<V, E>() {
        override fun component1(): V = value
        override fun component2(): E? = null
    }

    class Failure<out V : Any, out E : Exception>(val error: E) : SuspendableResult<V, E>() {
        override fun component1(): V? = null
        override fun component2(): E = error
    }

    companion object {
        fun <E : Exception> error(ex: E) = Failure<Nothing, E>(ex)

        @Suppress("UNCHECKED_CAST")
        suspend fun <V : Any, E : Exception> of(f: suspend () -> V): SuspendableResult<V, E> = try {
            Success(f())
        } catch (ex: Exception) {
            Failure(ex as E)
        }
    }
}
