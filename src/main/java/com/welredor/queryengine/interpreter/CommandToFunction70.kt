/*
 * Evaluates the single argument to a Number and returns predicates.numberPredicate for it.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction70(val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> Function1<Any?, Boolean> {
    override fun invoke(
        lookups: Interpreter.Lookups,
        commandName: String,
        args: List<QJson>
    ): Function1<Any?, Boolean> {
        // If the result is not a number, the cast below throws ClassCastException.
        require(args.size == 1)
        return interpreter.predicates.numberPredicate(
            interpreter.evaluate(lookups, args[0]) as Number
        )
    }
}
