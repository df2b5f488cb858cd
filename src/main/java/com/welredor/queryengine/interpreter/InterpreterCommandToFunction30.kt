/*
 * Wraps an evaluated query node in a PredicateNode with an evaluated Boolean predicate. The
 * wrapper reuses the inner node's state query and monoid, so it keeps that node's state handling.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.PredicateNode
import com.welredor.queryengine.queries.QueryNode

internal class InterpreterCommandToFunction30(private val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> QueryNode<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lookups: Interpreter.Lookups, name: String, commands: List<QJson>): QueryNode<Any, Any> {
        require(commands.size == 2)
        // The predicate argument is evaluated before the node, so errors in the first argument
        // surface first.
        val predicate = interpreter.evaluate(lookups, commands[0]) as (Any?) -> Boolean
        val value = interpreter.evaluate(lookups, commands[1]) as QueryNode<Any?, Any?>
        return PredicateNode(
            value,
            value.stateQuery,
            value.monoid,
            predicate
        )
    }
}
