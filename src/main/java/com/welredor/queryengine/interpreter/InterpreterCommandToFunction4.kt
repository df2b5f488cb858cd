/*
 * Builds a ParamsEvaluator function through combineProperties from two property-name lists and two
 * functions. The functions come from evaluating the third and fourth arguments, which are padded
 * with defaults when missing.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class InterpreterCommandToFunction4(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, (ParamsEvaluator<Any>) -> Any?> {

    override fun invoke(
        lookups: Lookups,
        name: String,
        args: List<QJson>
    ): (ParamsEvaluator<Any>) -> Any? {
        // With fewer than four arguments, Interpreter.Commands.trueCommand is the default passed
        // for the rest.
        val args2 = Interpreter.fillArguments(
            args,
            4,
            Interpreter.Commands.trueCommand
        )
        // Guards the padded list before it is indexed from 0 to 3.
        require(args2.size == 4)

        // Entries 0 and 1 are resolved as property names, and entries 2 and 3 go through
        // interpreter.evaluate, whose results must be functions. For example, two arguments [a, b]
        // leave both functions as evaluations of trueCommand.
        return interpreter.predicates.combineProperties(
            Interpreter.resolvePropertyNames(lookups, args2[0] as QJson),
            Interpreter.resolvePropertyNames(lookups, args2[1] as QJson),
            interpreter.evaluate(lookups, args2[2] as QJson) as (Any?) -> Any?,
            interpreter.evaluate(lookups, args2[3] as QJson) as (Any?) -> Any?
        )
    }
}
