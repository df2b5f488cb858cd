/*
 * Yields a ParamsEvaluator function from predicates.combineProperties. Two of its arguments are
 * resolved property-name lists, and the other two are evaluated functions.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator

internal class InterpreterCommandToFunction3(private val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> (ParamsEvaluator<Any?>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        lookups: Interpreter.Lookups,
        name: String,
        commands: List<QJson>
    ): (ParamsEvaluator<Any?>) -> Any? {
        // fillArguments is called with a target of four and trueCommand as its default entry, and
        // the require then demands exactly four.
        val evaluatedCommands = Interpreter.fillArguments(commands, 4, Interpreter.Commands.trueCommand)
        require(evaluatedCommands.size == 4)
        // Property names come from the first two slots and functions from the last two, in that
        // order.
        return interpreter.predicates.combineProperties(
            Interpreter.resolvePropertyNames(lookups, evaluatedCommands[0]),
            Interpreter.resolvePropertyNames(lookups, evaluatedCommands[1]),
            interpreter.evaluate(lookups, evaluatedCommands[2]) as (Any?) -> Any,
            interpreter.evaluate(lookups, evaluatedCommands[3]) as (Any?) -> Any
        )
    }
}
