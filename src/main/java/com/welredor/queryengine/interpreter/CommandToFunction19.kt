/*
 * Builds a numeric query: a SumQueryImpl over the resolved event name, with an evaluated filter
 * and resolved property names, is wrapped in a NumberMapNode that combines with MaxMonoid. The
 * fourth argument maps the Number result.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.interpreter.Interpreter.Commands
import com.welredor.queryengine.interpreter.Interpreter.Lookups
import com.welredor.queryengine.queries.MaxMonoid
import com.welredor.queryengine.queries.NumberMapNode
import com.welredor.queryengine.queries.Queries
import com.welredor.queryengine.queries.QueryNode
import com.welredor.queryengine.queries.SumQueryImpl

internal class CommandToFunction19(
  private val interpreter: Interpreter<Any>
) : (Lookups, String, List<QJson>) -> QueryNode<Number, Any> {
  override fun invoke(
    lookups: Lookups,
    command: String,
    args: List<QJson>
  ): QueryNode<Number, Any> {
    // The four slots are event name, filter, property names and result mapper. itemCommand is the
    // filler, and exactly 4 entries are required after filling.
    val argsList: List<QJson> = Interpreter.fillArguments(args, 4, Commands.itemCommand)
    require(argsList.size == 4)
    return NumberMapNode(
      MaxMonoid(),
      SumQueryImpl(
        interpreter.queries as Queries<Any?>,
        Interpreter.resolveEventName(lookups, argsList[0]),
        interpreter.evaluate(lookups, argsList[1]) as (ParamsEvaluator<Any?>) -> Boolean,
        Interpreter.resolvePropertyNames(lookups, argsList[2])
      ),
      interpreter.evaluate(lookups, argsList[3]) as (Number) -> Any
    ) as QueryNode<Number, Any>
  }
}
