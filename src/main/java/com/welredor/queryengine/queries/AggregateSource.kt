/*
 * Turns matching events into one- or two-slot tuple state and reads that state back as one signed
 * number. toState keeps an event only when its name key equals key and predicate holds. It puts a
 * non-negative value in the first slot and the magnitude of a negative value in the second.
 * aggregate then returns the first slot minus the second.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.GroupState
import com.welredor.queryengine.state.NumericValue
import com.welredor.queryengine.state.Outcome

class AggregateSource(val queries: Queries<Any?>, val key: String, val predicate: (ParamsEvaluator<Any?>) -> Boolean, val valueProps: List<String>) : Aggregator<Any?, Any?> {
    /**
     * A null state, a payload that is not a Tuple, or a tuple of any size other than one or two
     * yields 0.0, and a slot whose value() is null counts as 0.0. Example: slots 5.0 and 2.0 give
     * 3.0, and a lone slot holding 4.0 gives 4.0.
     */
    override fun aggregate(state: CRDTState?, context: QueryContext?): Any? {
        return state?.let {
            val obj = state.node.value()?.payload as? GroupState.Tuple
            (
                if (obj?.value?.size == 2) {
                    Pair(
                        obj.value[0].value() ?: NumericValue.FloatNumber(0.0),
                        obj.value[1].value() ?: NumericValue.FloatNumber(0.0)
                    )
                } else if (obj?.value?.size == 1) {
                    Pair(
                        obj.value[0].value() ?: NumericValue.FloatNumber(0.0),
                        NumericValue.FloatNumber(0.0)
                    )
                } else {
                    null
                }
                )?.let { counters ->
                counters.first.number.toDouble() - counters.second.number.toDouble()
            }
        } ?: 0.0
    }

    override fun toState(params: ParamsEvaluator<Any?>, context: QueryContext): CRDTState? {
        // The && short-circuits, so predicate runs only for events whose name key already equals
        // key.
        return if (
            queries.keyOf(params.evaluateMulti(queries.nameProps)) == key &&
            predicate(params)
        ) {
            // When the value props evaluate to null, the elvis returns null from toState itself,
            // not just from this expression, so the event leaves no state.
            val value =
                params.evaluateMulti(valueProps)?.let { queries.valueConverter.toDouble(it) }
                    ?: return null
            // Negative values go into the second slot of the tuple, which aggregate subtracts
            if (value < 0.0) {
                CRDTState(
                    listOf(
                        com.welredor.queryengine.state.PrimitiveOperation.Add(
                            2
                        )
                    ),
                    GroupState.Tuple(
                        listOf(
                            Outcome.Empty,
                            Outcome.Value2(NumericValue.FloatNumber(-value))
                        )
                    )
                )
            } else {
                CRDTState(
                    listOf(
                        com.welredor.queryengine.state.PrimitiveOperation.Add(
                            2
                        )
                    ),
                    GroupState.Tuple(listOf(Outcome.Value2(NumericValue.FloatNumber(value))))
                )
            }
        } else {
            null
        }
    }
}
