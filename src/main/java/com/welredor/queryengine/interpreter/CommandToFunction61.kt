/*
 * Resolves the first argument as a literal through lookups and wraps it with
 * predicates.predicateFromLiteral.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction61(val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> Function1<Any?, Boolean> {
    override fun invoke(
        lookups: Interpreter.Lookups,
        commandName: String,
        args: List<QJson>
    ): Function1<Any?, Boolean> {
        // There is no size check, so extra arguments are ignored.
        return interpreter.predicates.predicateFromLiteral(Interpreter.resolveLiteral(lookups, args[0]))
    }
}
