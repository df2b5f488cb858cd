/*
 * Builds a ParamsEvaluator function through mergeProperties from two property-name lists and two
 * functions. The functions are evaluated from the third and fourth arguments, and missing trailing
 * arguments are padded.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class InterpreterCommandToFunction5(private val interpreter: Interpreter<Any>) :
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
        // Confirms the padded list has exactly four entries before indexing.
        require(args2.size == 4)

        // Entries 0 and 1 are resolved as property names, and entries 2 and 3 are evaluated and
        // cast to functions. For example, three arguments [a, b, f] leave only the fourth as the
        // trueCommand default.
        return interpreter.predicates.mergeProperties(
            Interpreter.resolvePropertyNames(lookups, args2[0] as QJson),
            Interpreter.resolvePropertyNames(lookups, args2[1] as QJson),
            interpreter.evaluate(lookups, args2[2] as QJson) as (Any?) -> Any?,
            interpreter.evaluate(lookups, args2[3] as QJson) as (Any?) -> Any?
        )
    }
}
