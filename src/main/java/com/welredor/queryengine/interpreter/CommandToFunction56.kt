/*
 * Requires exactly one argument, which must already be a QPrimitive literal, and passes it
 * unevaluated to predicates.primitivePredicate.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction56(val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> Function1<Any?, Boolean> {
    override fun invoke(
        lookups: Interpreter.Lookups,
        commandName: String,
        args: List<QJson>
    ): Function1<Any?, Boolean> {
        require(args.size == 1)
        // The argument is not evaluated, so a nested command here fails the cast.
        return interpreter.predicates.primitivePredicate(args[0] as QJson.QPrimitive)
    }
}
