/*
 * Builds a property-comparison evaluator from four arguments: two resolved property names and two
 * evaluated predicates, passed in that order to predicates.compareProperties.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator

internal class CommandToFunction8(private val interpreter: Interpreter<Any>) : (Interpreter.Lookups, String, List<QJson>) -> (ParamsEvaluator<Any>) -> Any {
    override fun invoke(lookups: Interpreter.Lookups, name: String, rawArgs: List<QJson>): (ParamsEvaluator<Any>) -> Any {
        // The require below rejects any list that fillArguments, given trueCommand, does not bring
        // to exactly four entries.
        val args = Interpreter.fillArguments(rawArgs, 4, Interpreter.Commands.trueCommand)

        require(args.size == 4)

        val lhsId = Interpreter.resolvePropertyNames(lookups, args[0])

        val rhsSessionId = Interpreter.resolvePropertyNames(lookups, args[1])

        // The third and fourth arguments must evaluate to functions for these casts to succeed.
        val predicate = interpreter.evaluate(lookups, args[2]) as (Any) -> Boolean

        val duration = interpreter.evaluate(lookups, args[3]) as (Any) -> Boolean

        return interpreter.predicates.compareProperties(lhsId, rhsSessionId, predicate, duration)
    }
}
