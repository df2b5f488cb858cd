/*
 * Merges two query checkpoints, each a map from Long keys to values plus an optional watermark,
 * into one checkpoint. The later watermark becomes the cutoff, keys below it are dropped from both
 * sides, and values that share a key are combined with the value algebra's own monoid.
 */
package com.welredor.queryengine.queries

import kotlin.math.max

class QueryStateMonoid<M>(private val identity: Queries.Checkpoint<M>, private val valueAlgebra: QueryNode<M, *>) :
    Monoid<Queries.Checkpoint<M>> {
    override fun identity(): Queries.Checkpoint<M> {
        return identity
    }

    override fun combine(x: Queries.Checkpoint<M>, y: Queries.Checkpoint<M>): Queries.Checkpoint<M> {
        // With both watermarks null the cutoff is Long.MIN_VALUE, so nothing is dropped and the
        // result carries that value, not null; watermarks 5 and 9 give 9, so a key 7 from either
        // side is discarded.
        val resetTime = if (x.watermark == null && y.watermark != null) {
            y.watermark
        } else if (x.watermark != null && y.watermark == null) {
            x.watermark
        } else if (x.watermark != null && y.watermark != null) {
            max(x.watermark, y.watermark)
        } else {
            Long.MIN_VALUE
        }

        val leftKeys: Set<Long> = x.values.keys.filterTo(LinkedHashSet()) { it >= resetTime }
        val rightKeys: Set<Long> = y.values.keys.filterTo(LinkedHashSet()) { it >= resetTime }
        val keys: Set<Long> = leftKeys + rightKeys
        val resultValues: MutableMap<Long, M> = LinkedHashMap()

        for (key in keys) {
            val monoidResult = valueAlgebra.monoid
            val leftValue = x.values[key] ?: valueAlgebra.monoid.identity()
            val rightValue = y.values[key] ?: valueAlgebra.monoid.identity()
            val newValue = monoidResult.combine(leftValue, rightValue)
            // A pair that combines to the identity is left out, which keeps the result sparse.
            if (newValue != valueAlgebra.monoid.identity()) {
                resultValues[key] = newValue
            }
        }
        return Queries.Checkpoint(values = resultValues, watermark = resetTime)
    }
}
