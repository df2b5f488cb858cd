/*
 * Turns a three-argument conditional command into a predicate over Any: the first argument is
 * resolved to property names, the other two are evaluated as predicate branches, and
 * predicates.ifThenElse combines them.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.interpreter.Interpreter.Commands
import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class CommandToFunction1(private val interpreter: Interpreter<Any>) :
  (Lookups, String, List<QJson>) -> (Any) -> Boolean {
  override fun invoke(
    lookups: Lookups,
    command: String,
    args: List<QJson>
  ): (Any) -> Boolean {
    // trueCommand is the filler given to fillArguments, and require then rejects any list that is
    // not exactly 3 long.
    val argsList: List<QJson> = Interpreter.fillArguments(args, 3, Commands.trueCommand)
    require(argsList.size == 3)
    return interpreter.predicates.ifThenElse(
      Interpreter.resolvePropertyNames(lookups, argsList[0]),
      interpreter.evaluate(lookups, argsList[1]) as (Any) -> Boolean,
      interpreter.evaluate(lookups, argsList[2]) as (Any) -> Boolean
    )
  }
}
