/*
 * Models a result as a value, an error message or nothing. map applies a function only to values,
 * and Combiner merges two outcomes under a Combination mode. Under Clamp, errors and empties are
 * settled before any value is looked at. Otherwise Empty yields to the other side, and a value
 * paired with an error gives the error.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.Combination.Clamp

sealed interface Outcome<out A> {

    fun <B> map(function: (A) -> B): Outcome<B>

    fun value(): A?

    data class Value2<out A>(@JvmField val value: A) : Outcome<A> {
        override fun <B> map(function: (A) -> B): Outcome<B> = Mapper.map(this, function)

        override fun value() = value

        override fun toString() = "Value(v=$value)"
    }

    data class Error(@JvmField val message: String) : Outcome<Nothing> {
        override fun <B> map(function: (Nothing) -> B): Outcome<B> = Mapper.map(this, function)

        override fun value() = null

        override fun toString() = "Error(error=$message)"
    }

    object Empty : Outcome<Nothing> {
        override fun <B> map(function: (Nothing) -> B): Outcome<B> = Mapper.map(this, function)

        override fun value() = null
    }

    object Mapper {
        /**
         * Empty and Error come back unchanged, so the function runs only on a Value2.
         */
        inline fun <A, B> map(outcome: Outcome<A>, function: (A) -> B): Outcome<B> {
            return when (outcome) {
                is Value2<A> -> Value2(function(outcome.value))
                is Empty -> Empty
                is Error -> outcome
            }
        }
    }

    object Combiner {
        inline fun <A> combine(combination: Combination, e: Outcome<A>, e1: Outcome<A>, function: (A, A) -> Outcome<A>): Outcome<A> {

            // Under Clamp, two errors are compared by message: "a" against "b" gives Empty, and
            // "b" against "a" keeps "b". An Empty e1 returns e even when e holds a value. Equal
            // messages fall through to the final branch and end as an Error of that same message.
            return if (combination == Clamp && e is Error && e1 is Error && e.message < e1.message) {
                Empty
            } else if (combination == Clamp && e is Error && e1 is Error && e.message > e1.message) {
                e
            } else if (combination == Clamp && e1 is Empty) {
                e
            } else if (combination == Clamp && e is Empty) {
                Empty
            } else if (e is Value2) {
                if (e1 is Value2) {
                    function(e.value, e1.value)
                } else if (e1 is Empty) {
                    e
                } else if (e1 is Error) {
                    e1
                } else {
                    e
                }
            } else {
                if (e is Empty) {
                    e1
                } else if (e1 is Empty) {
                    e
                } else if (e is Error && e1 is Error) {
                    // Two errors keep the lexicographically larger message, so "x" and "y" give
                    // Error("y").
                    Error(maxOf(e.message, e1.message))
                } else if (e is Error) {
                    e
                } else {
                    e1
                }
            }
        }
    }
}
