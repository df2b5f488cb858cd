/*
 * Builds a SumNode from two evaluated query nodes and a combine function. The PairwiseMonoid
 * identity pairs each child's monoid identity, PairedStateQuery receives the shared queries and
 * both children, and the combine function goes to the node itself.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.PairedStateQuery
import com.welredor.queryengine.queries.PairwiseMonoid
import com.welredor.queryengine.queries.QueryNode
import com.welredor.queryengine.queries.SumNode

internal class InterpreterCommandToFunction27(private val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> QueryNode<Pair<Any?, Any?>, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lookups: Interpreter.Lookups, name: String, commands: List<QJson>): QueryNode<Pair<Any?, Any?>, Any> {
        // Three arguments are required: the two nodes, then the function.
        require(commands.size == 3)
        val queries = interpreter.queries
        val value1 = interpreter.evaluate(lookups, commands[0]) as QueryNode<Any?, Any?>
        val value2 = interpreter.evaluate(lookups, commands[1]) as QueryNode<Any?, Any?>
        // Erasure leaves the function's parameter and return types unchecked here, so a function
        // with the wrong types fails only when SumNode calls it.
        val combine = interpreter.evaluate(lookups, commands[2]) as (Any?) -> Double
        return SumNode(
            PairwiseMonoid(Pair(value1.monoid.identity(), value2.monoid.identity()), value1, value2),
            PairedStateQuery(queries, value1, value2, value1, value2),
            combine,
            value1,
            value2
        ) as QueryNode<Pair<Any?, Any?>, Any>
    }
}
