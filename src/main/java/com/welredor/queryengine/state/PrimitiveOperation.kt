/*
 * Describes an arithmetic step (add, multiply, max or min) with a count n that defaults to 1. Add
 * and Mul may also carry an optional numeric bound, read through getBound, while Max and Min carry
 * none.
 */
package com.welredor.queryengine.state

sealed interface PrimitiveOperation {
    enum class Op {
        ADD, MUL, MAX, MIN
    }

    /**
     * Returns a copy with only n replaced, so any bound on Add or Mul is kept.
     */
    fun withN(n: Int) : PrimitiveOperation

    val n: Int

    sealed interface BoundedOperation : PrimitiveOperation {
        fun getBound() : NumericValue?
    }

    data class Add(override val n: Int = 1, private val bound: NumericValue? = null) : BoundedOperation {
        override fun withN(n: Int) = copy(n = n)
        override fun getBound() = bound
    }

    data class Mul(override val n: Int = 1, private val bound: NumericValue? = null) : BoundedOperation {
        override fun withN(n: Int) = copy(n = n)

        override fun getBound() = bound
    }

    data class Max(override val n: Int = 1) : PrimitiveOperation {
        override fun withN(n: Int) = copy(n = n)
    }

    data class Min(override val n: Int = 1) : PrimitiveOperation{
        override fun withN(n: Int) = copy(n = n)
    }


}
