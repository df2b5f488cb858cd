/*
 * Counts events the same way as FieldQuery: the name key must equal expectedValue and predicate
 * must pass. Each Add(1) operation it emits also carries amount as its bound. toState returns null
 * for any event that does not match, so that event adds no state. aggregate reads the counter back
 * as a Long.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.GroupState
import com.welredor.queryengine.state.NumericValue
import com.welredor.queryengine.state.Outcome
import com.welredor.queryengine.state.PrimitiveOperation

class TimeWindowQueryImpl<P>(
    private val queries: Queries<P>,
    private val expectedValue: String,
    private val predicate: (ParamsEvaluator<P>) -> Boolean,
    private val amount: Long,
) : Aggregator<Long, P> {
    // State is always just a single Long whereas toState is more complicated
    override fun aggregate(
        state: CRDTState?,
        queryContext: QueryContext,
    ): Long {
        // If state is null, or no counter or number can be extracted from it, the result is 0.
        // Otherwise the number is converted with toLong.
        val number = (state?.let { ResultUtils.extractCounter(it) }?.number)?.toLong()
        return number ?: 0L
    }

    override fun toState(
        paramsEvaluator: ParamsEvaluator<P>,
        queryContext: QueryContext,
    ): CRDTState? =
        when {
            // predicate is evaluated only after the key comparison succeeds, because &&
            // short-circuits.
            queries.keyOf(paramsEvaluator.evaluateMulti(queries.nameProps)) == expectedValue && predicate(
                paramsEvaluator,
            ) ->
                CRDTState(
                    operations = listOf(
                        PrimitiveOperation.Add(
                            n = 1, // TODO hardcoded
                            bound = NumericValue.IntNumber(amount),
                        ),
                    ),
                    groupState = GroupState.Tuple(
                        listOf(Outcome.Value2(NumericValue.IntNumber(1))),
                    ),
                )
            else -> null
        }
}
