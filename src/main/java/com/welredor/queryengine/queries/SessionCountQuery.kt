/*
 * Counts events per session for events whose name key matches a configured value, keeping only the
 * most recent sessions up to a limit. toState turns one event into a single-entry CountLimit group
 * that maps its session key to a one-element tuple holding 1, tagged with an Add command.
 * aggregate reads such a group back and returns each session's first tuple number.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.GroupState
import com.welredor.queryengine.state.NumericValue
import com.welredor.queryengine.state.Outcome
import com.welredor.queryengine.state.PrimitiveCommands
import com.welredor.queryengine.state.PrimitiveOperation
import com.welredor.queryengine.state.StateNode

class SessionCountQuery<P>(
    private val queries: Queries<P>,
    private val expectedValue: String,
    val filter: (ParamsEvaluator<P>) -> Boolean,
    private val limit: Number
) : Aggregator<Map<String, Number>, P> {

    @Suppress("UNCHECKED_CAST")
    override fun aggregate(stateData: CRDTState?, context: QueryContext): Map<String, Number> {
        if (stateData == null) return mapOf()

        // Both casts are unchecked. Any other payload shape, or a missing node value, yields null
        // and so an empty result.
        val t = (stateData.node.value()?.payload as? GroupState.StringGroup)?.value as? CRDTGroup.CountLimit<String>
        val data = t?.group ?: return mapOf()

        return data.mapValues { (_, s) ->
            val d = s.node.value()?.payload as? GroupState.Tuple

            // Only the first tuple element is read, and a session whose tuple or number is missing
            // reports 0.
            d?.value?.get(0)?.value()?.number ?: 0
        }
    }

    override fun toState(evaluator: ParamsEvaluator<P>, context: QueryContext): CRDTState? {
        // Returns null, so the event contributes nothing, when the session key is null, the name
        // key differs from expectedValue, or filter rejects the evaluator. filter runs only after
        // the name check passes.
        val sessionId = queries.keyOf(evaluator.evaluateMulti(listOf("session_id")))
            ?.takeIf { queries.keyOf(evaluator.evaluateMulti(queries.nameProps)) == expectedValue }
            ?.takeIf { filter(evaluator) }
            ?: return null

        val paths = listOf<PrimitiveOperation>(
            PrimitiveOperation.Add()
        )

        val limitInt = limit.toInt()

        val data = CRDTState(
            StateNode(null, GroupState.Tuple(
                listOf(
                    NumericValue.IntNumber(1)
                ).map { Outcome.Value2(it) }
            ))
        )

        // With limit null there is no cutoff yet, and n caps how many sessions are kept when the
        // group is trimmed.
        val group = GroupState.StringGroup(CRDTGroup.CountLimit(limitInt, null, mapOf(sessionId to data)))

        val node = StateNode(PrimitiveCommands(paths), group)

        return CRDTState(node)
    }
}
