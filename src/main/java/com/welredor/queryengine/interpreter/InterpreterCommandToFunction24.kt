/*
 * Builds a windowed fold over a source query node from a source, a window size and a slide size.
 * The evaluated source is handed to the state monoid, the WindowedGroupQuery and the FoldNode. The
 * monoid's starting state is a checkpoint at Long.MIN_VALUE with an empty map.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.FoldNode
import com.welredor.queryengine.queries.QueryNode
import com.welredor.queryengine.queries.QueryStateMonoid
import com.welredor.queryengine.queries.Queries
import com.welredor.queryengine.queries.WindowedGroupQuery
import kotlin.math.ceil

internal class InterpreterCommandToFunction24(private val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> QueryNode<Queries.Checkpoint<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lookups: Interpreter.Lookups, name: String, commands: List<QJson>): QueryNode<Queries.Checkpoint<Any?>, Any?> {
        // fillArguments is given a target of three entries and a QLong of 100 as its default, and
        // the require then demands exactly three.
        val evaluatedCommands = Interpreter.fillArguments(commands, 3, QJson.QPrimitive.QLong(100))
        require(evaluatedCommands.size == 3)
        val queries = interpreter.queries
        val source = interpreter.evaluate(lookups, evaluatedCommands[0]) as QueryNode<Any?, Any?>
        val windowSize = interpreter.evaluate(lookups, evaluatedCommands[1]) as Number
        val slideSize = interpreter.evaluate(lookups, evaluatedCommands[2]) as Number
        // The ratio is rounded up: window 250 and slide 100 give ceil(2.5) = 3, and equal sizes
        // give 1. A zero slide size yields Infinity or NaN from double division instead of
        // throwing.
        val slidesPerWindow = ceil(windowSize.toDouble() / slideSize.toDouble())
        return FoldNode(
            QueryStateMonoid(Queries.Checkpoint<Any?>(Long.MIN_VALUE, emptyMap()), source),
            WindowedGroupQuery(source, queries, windowSize, slidesPerWindow, windowSize, slidesPerWindow, source),
            source
        ) as QueryNode<Queries.Checkpoint<Any?>, Any?>
    }
}
