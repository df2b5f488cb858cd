/*
 * Builds a LorveMexView from two arguments: an identifier string and a Double-to-Double function,
 * both evaluated against the given lookups. The view gets a UnitMonoid seeded with Unit, a
 * VoidStateQuery and the shared queries.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.LorveMexView
import com.welredor.queryengine.queries.QueryNode
import com.welredor.queryengine.queries.UnitMonoid
import com.welredor.queryengine.queries.VoidStateQuery

internal class InterpreterCommandToFunction23(private val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> QueryNode<Unit, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lookups: Interpreter.Lookups, name: String, commands: List<QJson>): QueryNode<Unit, Any?> {
        require(commands.size == 2)
        val queries = interpreter.queries
        val identifier = interpreter.evaluate(lookups, commands[0]) as String
        // Generic erasure means the parameter and return types are not checked by this cast, so a
        // mismatch fails only when the transform is called.
        val transform = interpreter.evaluate(lookups, commands[1]) as (Double) -> (Double)
        return LorveMexView(
            UnitMonoid(Unit),
            VoidStateQuery(),
            transform,
            queries,
            identifier
        ) as QueryNode<Unit, Any?>
    }
}
