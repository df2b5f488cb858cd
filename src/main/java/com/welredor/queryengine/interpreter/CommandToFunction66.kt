/*
 * Takes property names and a literal, resolves both through lookups, and returns
 * predicates.literalPropertyCondition over any value.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction66(val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> Function1<Any?, Boolean> {
    override fun invoke(
        lookups: Interpreter.Lookups,
        commandName: String,
        args: List<QJson>
    ): Function1<Any?, Boolean> {
        // Any count other than two throws IllegalArgumentException. The literal is passed first to
        // the call below.
        require(args.size == 2)
        val propertyNames = Interpreter.resolvePropertyNames(lookups, args[0])
        return interpreter.predicates.literalPropertyCondition(
            Interpreter.resolveLiteral(lookups, args[1]),
            propertyNames
        )
    }
}
