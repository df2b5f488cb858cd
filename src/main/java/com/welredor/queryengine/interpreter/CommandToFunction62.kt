/*
 * Takes two arguments: property names first, then a literal. Both are resolved against lookups and
 * passed to predicates.literalPropertyPredicate, with the literal given first.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction62(val interpreter: Interpreter<Any?>) :
    (Interpreter.Lookups, String, List<QJson>) -> Function1<Any?, Boolean> {
    override fun invoke(
        lookups: Interpreter.Lookups,
        commandName: String,
        args: List<QJson>
    ): Function1<Any?, Boolean> {
        require(args.size == 2)
        // The property names are resolved before the literal, even though they are passed second.
        val propertyNames = Interpreter.resolvePropertyNames(lookups, args[0])
        return interpreter.predicates.literalPropertyPredicate(
            Interpreter.resolveLiteral(lookups, args[1]),
            propertyNames
        )
    }
}
