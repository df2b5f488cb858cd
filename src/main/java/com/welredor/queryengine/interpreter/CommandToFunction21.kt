/*
 * Builds a Unit-valued flag setter from exactly four arguments, evaluated to String, String,
 * Boolean and String in that order. These go to FlagSetterNode together with a UnitCombiner, an
 * EmptyStateQuery and the shared queries object.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.interpreter.Interpreter.Lookups
import com.welredor.queryengine.queries.EmptyStateQuery
import com.welredor.queryengine.queries.FlagSetterNode
import com.welredor.queryengine.queries.QueryNode
import com.welredor.queryengine.queries.UnitCombiner

internal class CommandToFunction21(
    private val interpreter: Interpreter<Any>
) : (Lookups, String, List<QJson>) -> QueryNode<Unit, Any> {
    override fun invoke(
        lookups: Lookups,
        command: String,
        args: List<QJson>
    ): QueryNode<Unit, Any> {
        require(args.size == 4)
        // Each cast is checked at runtime, so an argument of the wrong type throws
        // ClassCastException, and the argument order must match FlagSetterNode's parameters.
        return FlagSetterNode(
            UnitCombiner(Unit),
            EmptyStateQuery(),
            interpreter.queries,
            interpreter.evaluate(lookups, args[0]) as String,
            interpreter.evaluate(lookups, args[1]) as String,
            interpreter.evaluate(lookups, args[2]) as Boolean,
            interpreter.evaluate(lookups, args[3]) as String
        ) as QueryNode<Unit, Any>
    }
}
