package com.welredor.queryengine.queries

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.GroupState
import com.welredor.queryengine.state.NumericValue
import com.welredor.queryengine.state.Outcome
import com.welredor.queryengine.state.PrimitiveOperation
import com.welredor.queryengine.state.StateNode

class SessionCountQuery(
    private val queries: Queries,
    private val expectedValue: String,
    val filter: (ParamsEvaluator) -> Boolean,
    private val limit: Number
) : Aggregator {

    override fun aggregate(stateData: CRDTState?, context: QueryContext): Any? {
        if (stateData == null) return mapOf<Any?, Number>()

        val t = stateData.group()
        val data = t?.group ?: return mapOf<Any?, Number>()

        return data.mapValues { (_, s) ->
            val d = s.node.value()?.payload as? GroupState.Tuple

            // A group entry's count is the first element of its tuple; a missing outcome,
            // non-tuple payload or empty tuple reads as 0.
            d?.value?.get(0)?.value()?.number ?: 0
        }
    }

    override fun toState(evaluator: ParamsEvaluator, context: QueryContext): CRDTState? {
        // Contributes no state (null) unless a session key resolves, the named parameter equals
        // expectedValue and the filter passes, checked in that order.
        val sessionId = queries.sessionKey(evaluator.evaluateSingle(listOf("session_id")))
            ?.takeIf { evaluator.evaluateSingle(queries.paramName) == expectedValue }
            ?.takeIf { filter(evaluator) }
            ?: return null

        val paths = listOf<PrimitiveOperation>(
            PrimitiveOperation.Add()
        )

        // Fractional limits are truncated, e.g. 2.9 becomes 2.
        val limitInt = limit.toInt()

        val data = CRDTState(
            GroupState.Tuple(
                listOf(
                    NumericValue.IntNumber(1)
                ).map { Outcome.Present(it) }
            )
        )

        // One entry per session, starting at 1; the Add operation sums counts for the same
        // session, and CountLimit trims to the limitInt largest session keys.
        val group = GroupState.StringGroup(CRDTGroup.CountLimit(limitInt, null, mapOf(sessionId to data)))

        val node = StateNode(paths, group)

        return CRDTState(node)
    }
}
