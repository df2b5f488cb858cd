/*
 * Combines two evaluated query nodes into an OrNode with a paired state. The PairMonoid identity
 * is built from each child's own monoid identity, and PairStateQuery receives the shared queries
 * along with both children.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.OrNode
import com.welredor.queryengine.queries.PairMonoid
import com.welredor.queryengine.queries.PairStateQuery
import com.welredor.queryengine.queries.QueryNode

internal class InterpreterCommandToFunction26(private val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> QueryNode<Pair<Any?, Any?>, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lookups: Interpreter.Lookups, name: String, commands: List<QJson>): QueryNode<Pair<Any?, Any?>, Any> {
        // Exactly two arguments are accepted, and each must evaluate to a query node.
        require(commands.size == 2)
        val queries = interpreter.queries
        val value1 = interpreter.evaluate(lookups, commands[0]) as QueryNode<Any?, Any>
        val value2 = interpreter.evaluate(lookups, commands[1]) as QueryNode<Any?, Any?>
        // The first node fills the left side of every pair and the second the right, in the
        // monoid, the state query and the node alike.
        return OrNode(
            PairMonoid(Pair(value1.monoid.identity(), value2.monoid.identity()), value1, value2),
            PairStateQuery(queries, value1, value2, value1, value2),
            value1,
            value2
        ) as QueryNode<Pair<Any?, Any?>, Any>
    }
}
