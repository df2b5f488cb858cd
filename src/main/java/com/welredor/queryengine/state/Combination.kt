/*
 * Merges two lists of numeric outcomes under a primitive operation, and merges two nullable single
 * values. Append and Join pair the lists by index and pass each pair, with themselves, to
 * Outcome.Combiner.combine; the lambda they pass produces a number capped by the operation's
 * bound. For Max and Min they instead return one whole list, chosen by lexicographic comparison.
 * Clamp keeps left outcomes only where they rank above the right ones and otherwise substitutes
 * Outcome.Empty.
 */
package com.welredor.queryengine.state

interface Combination {
  fun combine(
    operation: PrimitiveOperation,
    left: List<Outcome<NumericValue>>,
    right: List<Outcome<NumericValue>>
  ): List<Outcome<NumericValue>>

  /**
   * Merges two nullable values; each implementation decides what a missing side yields.
   */
  fun <T> combineValues(function: (T, T) -> T?, a: T?, b: T?): T?

  object Append : Combination {
    override fun combine(
      operation: PrimitiveOperation,
      left: List<Outcome<NumericValue>>,
      right: List<Outcome<NumericValue>>
    ): List<Outcome<NumericValue>> {
      // Max and Min return one input list whole instead of combining positions.
      return when (operation) {
        is PrimitiveOperation.Add -> {
          // zip pairs by index and stops at the shorter list, so sizes 3 and 2 give 2 results.
          left.zip(right) { a, b ->
            Outcome.Combiner.combine(this, a, b) { x, y ->
              val result = x + y
              val bound = operation.getBound()
              // Caps the sum when a bound is set: 4 + 5 with bound 6 gives 6, and with no bound
              // gives 9.
              val finalResult = if (bound != null) minOf(result, bound) else result
              Outcome.Value2(finalResult)
            }
          }
        }

        is PrimitiveOperation.Mul -> {
          left.zip(right) { a, b ->
            Outcome.Combiner.combine(this, a, b) { x, y ->
              val result = x * y
              val bound = operation.getBound()
              val finalResult = if (bound != null) minOf(result, bound) else result
              Outcome.Value2(finalResult)
            }
          }
        }

        is PrimitiveOperation.Max ->
          maxOf(left, right, ListLexicographicComparator(AscendingStateComparator()))

        is PrimitiveOperation.Min ->
          minOf(left, right, ListLexicographicComparator(DescendingStateComparator()))
      }
    }

    override fun <T> combineValues(
      function: (T, T) -> T?,
      a: T?,
      b: T?
    ): T? {
      // Null acts as identity: a missing side returns the other, and two nulls give null.
      return when {
        b == null -> a
        a == null -> b
        else -> function(a, b)
      }
    }
  }

  object Join : Combination {
    override fun combine(
      operation: PrimitiveOperation,
      left: List<Outcome<NumericValue>>,
      right: List<Outcome<NumericValue>>
    ): List<Outcome<NumericValue>> {
      return when (operation) {
        is PrimitiveOperation.Add -> {
          left.zip(right) { a, b ->
            Outcome.Combiner.combine(this, a, b) { x, y ->
              val result = maxOf(x, y)
              val bound = operation.getBound()
              val finalResult = if (bound != null) minOf(bound, result) else result
              Outcome.Value2(finalResult)
            }
          }
        }

        is PrimitiveOperation.Mul -> {
          left.zip(right) { a, b ->
            Outcome.Combiner.combine(this, a, b) { x, y ->
              val result = maxOf(x, y)
              val bound = operation.getBound()
              val finalResult = if (bound != null) minOf(bound, result) else result
              Outcome.Value2(finalResult)
            }
          }
        }

        is PrimitiveOperation.Max ->
          maxOf(left, right, ListLexicographicComparator(AscendingStateComparator()))

        is PrimitiveOperation.Min ->
          minOf(left, right, ListLexicographicComparator(DescendingStateComparator()))
      }
    }

    override fun <T> combineValues(
      function: (T, T) -> T?,
      a: T?,
      b: T?
    ): T? {
      return when {
        b == null -> a
        a == null -> b
        else -> function(a, b)
      }
    }
  }

  object Clamp : Combination {
    override fun combine(
      operation: PrimitiveOperation,
      left: List<Outcome<NumericValue>>,
      right: List<Outcome<NumericValue>>
    ): List<Outcome<NumericValue>> {
      return when (operation) {
        is PrimitiveOperation.Min -> {
          // Keep lhs only when it sorts before rhs, comparing the elements pair-wise
          val comparator = AscendingStateComparator()
          var lhs = left
          var rhs = right
          var order = 0
          // Identical list references skip the scan and leave order at 0, so the same list on both
          // sides yields all Empty.
          if (lhs !== rhs) {
            while (true) {
              // A list that runs out first is a prefix of the other and ranks lower: [1] against
              // [1, 2] gives -1, so left is kept.
              if (lhs.isEmpty()) {
                order = if (rhs.isEmpty()) 0 else -1
                break
              }
              if (rhs.isEmpty()) {
                order = 1
                break
              }
              val compare = comparator.compare(lhs.first(), rhs.first())
              if (compare != 0) {
                order = compare
                break
              }
              lhs = lhs.drop(1)
              rhs = rhs.drop(1)
            }
          }
          if (order < 0) {
            left
          } else {
            // The Empty list has right's length, which can differ from left's.
            right.map { Outcome.Empty }
          }
        }

        is PrimitiveOperation.Max -> {
          // Keep lhs only when it sorts after rhs, comparing the elements pair-wise
          val comparator = AscendingStateComparator()
          var lhs = left
          var rhs = right
          var order = 0
          if (lhs !== rhs) {
            while (true) {
              if (lhs.isEmpty()) {
                order = if (rhs.isEmpty()) 0 else -1
                break
              }
              if (rhs.isEmpty()) {
                order = 1
                break
              }
              val compare = comparator.compare(lhs.first(), rhs.first())
              if (compare != 0) {
                order = compare
                break
              }
              lhs = lhs.drop(1)
              rhs = rhs.drop(1)
            }
          }
          // A tie (order 0) also gives Empty, so left survives only when strictly greater: [2, 1]
          // against [1, 9] gives 1 and keeps left.
          if (order > 0) {
            left
          } else {
            right.map { Outcome.Empty }
          }
        }

        is PrimitiveOperation.BoundedOperation -> {
          left
            .zip(right) { a, b ->
              val bound = operation.getBound()
              // Outcomes without a value are left uncapped and compared as they are.
              val value = a.value()
              val bounded = if (bound != null && value != null) {
                Outcome.Value2(minOf(value, bound))
              } else {
                a
              }

              // Keeps a position only if the capped left outcome ranks strictly above the right
              // one: a = 10, bound 7, b = 5 gives Value2(7); with b = 8 it gives Empty.
              if (AscendingStateComparator().compare(bounded, b) > 0) {
                bounded
              } else {
                Outcome.Empty
              }
            }
        }
      }
    }

    override fun <T> combineValues(
      function: (T, T) -> T?,
      a: T?,
      b: T?
    ): T? {
      return when {
        b == null -> a
        // Unlike Append and Join, a missing left side yields null even when b is present.
        a == null -> null
        else -> function(a, b)
      }
    }
  }
}
