/*
 * Builds a predicate from a function produced by evaluating the one argument, using
 * predicates.predicateFromFunction. The command name is not used.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction53(val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> Function1<Any?, Boolean> {
    override fun invoke(
        lookups: Interpreter.Lookups,
        commandName: String,
        args: List<QJson>
    ): Function1<Any?, Boolean> {
        require(args.size == 1)
        // If the evaluated result is not a function, this cast throws ClassCastException.
        val function =
            interpreter.evaluate(lookups, args[0]) as Function1<Any, Boolean>
        return interpreter.predicates.predicateFromFunction(function)
    }
}
