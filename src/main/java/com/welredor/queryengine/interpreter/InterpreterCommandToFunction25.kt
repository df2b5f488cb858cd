/*
 * Combines two evaluated query nodes into an AndNode whose state type is a pair. The PairMonoid2
 * identity pairs the first child's monoid identity with the second's, and PairAggregator gets the
 * shared queries.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.AndNode
import com.welredor.queryengine.queries.PairAggregator
import com.welredor.queryengine.queries.PairMonoid2
import com.welredor.queryengine.queries.QueryNode

internal class InterpreterCommandToFunction25(private val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> QueryNode<Pair<Any?, Any?>, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lookups: Interpreter.Lookups, name: String, commands: List<QJson>): QueryNode<Pair<Any?, Any?>, Any> {
        // Exactly two arguments are accepted; each must evaluate to a query node or the cast
        // throws.
        require(commands.size == 2)
        val queries = interpreter.queries
        val value1 = interpreter.evaluate(lookups, commands[0]) as QueryNode<Any?, Any>
        val value2 = interpreter.evaluate(lookups, commands[1]) as QueryNode<Any?, Any?>
        // Each child is passed to the monoid, twice to the aggregator and again to the node, so
        // all parts share the same two instances.
        return AndNode(
            PairMonoid2(Pair(value1.monoid.identity(), value2.monoid.identity()), value1, value2),
            PairAggregator(queries, value1, value2, value1, value2),
            value1,
            value2
        ) as QueryNode<Pair<Any?, Any?>, Any>
    }
}
