/*
 * Builds a value-producing conditional over a ParamsEvaluator. The condition argument is resolved
 * to property names, and the two branch arguments are evaluated to value functions that
 * predicates.ifThenElseValue chooses between.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.interpreter.Interpreter.Commands
import com.welredor.queryengine.interpreter.Interpreter.Lookups

internal class CommandToFunction2(
  private val interpreter: Interpreter<Any>
) : (Lookups, String, List<QJson>) -> (ParamsEvaluator<Any>) -> Any {
  override fun invoke(
    lookups: Lookups,
    command: String,
    args: List<QJson>
  ): (ParamsEvaluator<Any>) -> Any {
    // trueCommand is the filler for fillArguments, and exactly 3 entries must remain.
    val argsList: List<QJson> = Interpreter.fillArguments(args, 3, Commands.trueCommand)
    require(argsList.size == 3)
    return interpreter.predicates.ifThenElseValue(
      Interpreter.resolvePropertyNames(lookups, argsList[0]),
      interpreter.evaluate(lookups, argsList[1]) as (ParamsEvaluator<Any>) -> Any, interpreter.evaluate(lookups, argsList[2]) as (ParamsEvaluator<Any>) -> Any
    )
  }
}
