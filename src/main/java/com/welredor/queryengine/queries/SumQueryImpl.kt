/*
 * Records the value of each event whose name key equals key and that satisfies predicate as a
 * one-slot tuple tagged with PrimitiveOperation.Max(1). It reads state back through
 * ResultUtils.extractCounter as a Double.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.GroupState
import com.welredor.queryengine.state.NumericValue
import com.welredor.queryengine.state.Outcome

class SumQueryImpl(val queries: Queries<Any?>, val key: String, val predicate: (ParamsEvaluator<Any?>) -> Boolean, val valueProps: List<String>) : Aggregator<Any?, Any?> {
    /**
     * A null state, or one with no extractable counter, gives Double.NEGATIVE_INFINITY rather than
     * 0.0, which compares below any finite result.
     */
    override fun aggregate(state: CRDTState?, context: QueryContext?): Any? {
        return state
            ?.let { ResultUtils.extractCounter(it) }
            ?.number
            ?.toDouble() ?: Double.NEGATIVE_INFINITY
    }

    override fun toState(params: ParamsEvaluator<Any?>, context: QueryContext): CRDTState? {
        return if (
            queries.keyOf(params.evaluateMulti(queries.nameProps)) == key &&
            predicate(params)
        ) {
            // Events whose value props evaluate to null produce no state. Unlike AggregateSource,
            // negative values stay unchanged in the single slot.
            val value =
                params.evaluateMulti(valueProps)?.let { queries.valueConverter.toDouble(it) }
                    ?: return null
            CRDTState(
                listOf(com.welredor.queryengine.state.PrimitiveOperation.Max(1)),
                GroupState.Tuple(
                    listOf(
                        Outcome.Value2(
                            NumericValue.FloatNumber(value)
                        )
                    )
                )
            )
        } else {
            null
        }
    }
}
