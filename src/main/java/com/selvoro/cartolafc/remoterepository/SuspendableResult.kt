package com.selvoro.cartolafc.remoterepository

/**
 * A simple representation of a result of an operation.
 */
sealed class SuspendableResult<out V> {
    class Success<out V : Any>(val result: V) : SuspendableResult<V>() {
        override fun component1(): V? = result
        override fun component2(): Exception? = null
    }

    class Failure<out V>(val error: Exception) : SuspendableResult<V>() {
        override fun component1(): V? = null
        override fun component2(): Exception? = error
    }

    /**
     * Allows destructuring "val (value, error) = result"; exactly one of the two is non-null.
     */
    abstract operator fun component1(): V?
    abstract operator fun component2(): Exception?

    companion object {
        /**
         * Wrap around the 'block' lambda in a [SuspendableResult], capturing any thrown [Exception], if occur.
         * @return A [SuspendableResult] with the lambda result if succeeded, otherwise the thrown [Exception].
         */
        suspend fun <V : Any> of(block: suspend () -> V): SuspendableResult<V> {
            // Only Exception is caught, so Errors still propagate. CancellationException is an
            // Exception, so cancellation also becomes Failure.
            return try {
                Success(block())
            } catch (ex: Exception) {
                Failure(ex)
            }
        }
    }
}
