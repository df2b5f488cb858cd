/*
 * Turns a four-argument command into a FlagSetterNode. Each argument is evaluated by the
 * interpreter against the same lookups and cast to string, string, Boolean and string in turn. The
 * node is built with a UnitCombiner seeded with Unit, an EmptyStateQuery and the interpreter's
 * shared queries.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.EmptyStateQuery
import com.welredor.queryengine.queries.FlagSetterNode
import com.welredor.queryengine.queries.QueryNode
import com.welredor.queryengine.queries.UnitCombiner

internal class InterpreterCommandToFunction22(private val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> QueryNode<Unit, Any?> {
    override fun invoke(lookups: Interpreter.Lookups, name: String, commands: List<QJson>): QueryNode<Unit, Any?> {
        // Any other argument count throws IllegalArgumentException before anything is evaluated.
        require(commands.size == 4)
        val queries = interpreter.queries
        val firstText = interpreter.evaluate(lookups, commands[0]) as String
        val secondText = interpreter.evaluate(lookups, commands[1]) as String
        // A result that is not a Boolean throws ClassCastException here.
        val flag = interpreter.evaluate(lookups, commands[2]) as Boolean
        val lastText = interpreter.evaluate(lookups, commands[3]) as String
        return FlagSetterNode(
            UnitCombiner(Unit),
            EmptyStateQuery(),
            queries,
            firstText,
            secondText,
            flag,
            lastText
        ) as QueryNode<Unit, Any?>
    }
}
