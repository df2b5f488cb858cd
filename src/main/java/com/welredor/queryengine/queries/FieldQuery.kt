/*
 * Counts events whose evaluated name key equals expectedValue and that also pass predicate.
 * toState turns one event into a CRDT state holding a single Add(1) operation and a one-element
 * tuple group state of 1, or null when the event does not match. aggregate reads the counter back
 * out of such a state as a Long.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.GroupState
import com.welredor.queryengine.state.NumericValue
import com.welredor.queryengine.state.Outcome
import com.welredor.queryengine.state.PrimitiveOperation

class FieldQuery<P>(
    private val queries: Queries<P>,
    private val expectedValue: String,
    private val predicate: (ParamsEvaluator<P>) -> Boolean,
) : Aggregator<Long, P> {
    // State is always just a single Long whereas toState is more complicated
    override fun aggregate(
        state: CRDTState?,
        queryContext: QueryContext
    ): Long {
        // Any null along the way, whether no state, no counter or no number, gives a count of 0.
        val number = (state?.let { ResultUtils.extractCounter(it) }?.number)?.toLong()
        return number ?: 0L
    }

    override fun toState(
        paramsEvaluator: ParamsEvaluator<P>,
        queryContext: QueryContext,
    ): CRDTState? =
        when {
            // The && short-circuits, so predicate runs only for events whose key already equals
            // expectedValue.
            queries.keyOf(paramsEvaluator.evaluateMulti(queries.nameProps)) == expectedValue && predicate(paramsEvaluator) ->
                CRDTState(
                    operations = listOf(
                        PrimitiveOperation.Add(
                            n = 1 // TODO hardcoded
                        ),
                    ),
                    groupState = GroupState.Tuple(
                        listOf(Outcome.Value2(NumericValue.IntNumber(1))),
                    ),
                )
            else -> null
        }
}
