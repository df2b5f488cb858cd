/*
 * Builds a ScalarNode from an event name, a predicate, property names and a value function, with a
 * DoubleSumAggregator. The event name and property names are resolved through Interpreter's static
 * helpers rather than evaluated. The predicate and value function are evaluated into functions,
 * and AggregateSource gets the name, predicate, properties and shared queries.
 */
package com.welredor.queryengine.interpreter

import app.visibility.DoubleSumAggregator
import com.welredor.queryengine.queries.AggregateSource
import com.welredor.queryengine.queries.QueryNode
import com.welredor.queryengine.queries.ScalarNode

internal class InterpreterCommandToFunction28(private val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> QueryNode<Number, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lookups: Interpreter.Lookups, name: String, commands: List<QJson>): QueryNode<Number, Any?> {
        // fillArguments is called with a target of four and itemCommand as its default entry, and
        // the require then insists on exactly four.
        val evaluatedCommands = Interpreter.fillArguments(commands, 4, Interpreter.Commands.itemCommand)
        require(evaluatedCommands.size == 4)

        val queries = interpreter.queries
        // Only this slot and the property-name slot go through resolvers instead of evaluate.
        val eventName = Interpreter.resolveEventName(lookups, evaluatedCommands[0])
        val predicate = interpreter.evaluate(lookups, evaluatedCommands[1]) as (Any?) -> Boolean
        val propertyNames = Interpreter.resolvePropertyNames(lookups, evaluatedCommands[2])
        // Erasure leaves this cast's parameter and return types unchecked until the function runs.
        val valueOf = interpreter.evaluate(lookups, evaluatedCommands[3]) as (Any?) -> Double
        return ScalarNode(
            DoubleSumAggregator(),
            AggregateSource(queries, eventName, predicate, propertyNames),
            valueOf
        ) as QueryNode<Number, Any?>
    }
}
