/*
 * Builds a predicate over a ParamsEvaluator by handing the unchanged argument list to
 * interpreter.createFunction, with predicates.anyPredicate as the combiner; the command name is
 * ignored.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class CommandToFunction10(
  private val interpreter: Interpreter<Any>
) : (Lookups, String, List<QJson>) -> (ParamsEvaluator<Any>) -> Boolean {
  override fun invoke(
    lookups: Lookups,
    command: String,
    args: List<QJson>
  ): (ParamsEvaluator<Any>) -> Boolean =
    interpreter.createFunction<Boolean>(lookups, args, interpreter.predicates::anyPredicate)
}
