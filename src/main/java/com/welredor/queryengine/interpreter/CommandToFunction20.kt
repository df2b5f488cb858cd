/*
 * Builds a Unit-valued flag query from one argument that must evaluate to a String. FlagNode
 * receives UnitMonoid2, a UnitAggregator, the shared queries object and that string.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.interpreter.Interpreter.Lookups
import com.welredor.queryengine.queries.FlagNode
import com.welredor.queryengine.queries.QueryNode
import com.welredor.queryengine.queries.UnitAggregator
import com.welredor.queryengine.queries.UnitMonoid2

internal class CommandToFunction20(private val interpreter: Interpreter<Any>) :
    (Lookups, String, List<QJson>) -> QueryNode<Unit, Any> {
    override fun invoke(
        lookups: Lookups,
        command: String,
        args: List<QJson>
    ): QueryNode<Unit, Any> {
        require(args.size == 1)
        // If evaluate returns anything other than a String, the cast throws ClassCastException.
        return FlagNode(
            UnitMonoid2(Unit),
            UnitAggregator(),
            interpreter.queries,
            interpreter.evaluate(lookups, args[0]) as String
        ) as QueryNode<Unit, Any>
    }
}
