/*
 * Turns a property argument and a numeric argument into the predicate returned by
 * predicates.propertyEqualTo.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction71(private val interpreter: Interpreter<Any>) : (Interpreter.Lookups, String, List<QJson>) -> (Any) -> Boolean {
    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): (Any) -> Boolean {
        require(args.size == 2)

        val lhsStr = Interpreter.resolvePropertyNames(lookups, args[0])
        // A result that is not a Number fails this cast with ClassCastException before any
        // predicate is built.
        val rhsVal = interpreter.evaluate(lookups, args[1]) as Number

        return interpreter.predicates.propertyEqualTo(lhsStr, rhsVal)
    }
}
