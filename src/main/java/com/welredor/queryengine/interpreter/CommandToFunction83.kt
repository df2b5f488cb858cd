/*
 * Builds a query node from four arguments: a resolved event name, a session predicate and a
 * numeric duration configure a SessionCountQuery, which is wrapped in a MapSizeNode together with
 * a merge monoid and the evaluated timestamp function.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.queries.MapMergeMonoid
import com.welredor.queryengine.queries.MapSizeNode
import com.welredor.queryengine.queries.QueryNode
import com.welredor.queryengine.queries.SessionCountQuery

internal class CommandToFunction83(private val interpreter: Interpreter<Any>) :
    (Interpreter.Lookups, String, List<QJson>) -> QueryNode<Map<String, Number>, Any> {
    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): QueryNode<Map<String, Number>, Any> {
        // All four arguments are required, and nothing pads missing ones here.
        require(args.size == 4)

        val firstArg = Interpreter.resolveEventName(lookups, args[0])

        val sessionIdExpr = interpreter.evaluate(lookups, args[1]) as (ParamsEvaluator<Any>) -> Boolean
        val tsExpr = interpreter.evaluate(lookups, args[2]) as (Any) -> Any
        val duration = interpreter.evaluate(lookups, args[3]) as Number

        // The monoid starts from an empty map.
        val mapMergeMonoid = MapMergeMonoid(mapOf<String, Number>())

        return MapSizeNode(mapMergeMonoid, SessionCountQuery(interpreter.queries, firstArg, sessionIdExpr, duration), tsExpr) as QueryNode<Map<String, Number>, Any>
    }
}
