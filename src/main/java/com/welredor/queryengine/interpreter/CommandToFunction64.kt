/*
 * Resolves its first argument as a literal through lookups and returns predicates.literalCondition
 * for it.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction64(val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> Function1<Any?, Boolean> {
    override fun invoke(
        lookups: Interpreter.Lookups,
        commandName: String,
        args: List<QJson>
    ): Function1<Any?, Boolean> {
        // Empty args throw IndexOutOfBoundsException, and any extra arguments are ignored.
        return interpreter.predicates.literalCondition(
            Interpreter.resolveLiteral(
                lookups,
                args[0]
            )
        )
    }
}
