/*
 * Builds a long-valued query node: a FieldQuery on the resolved event name, filtered by an
 * evaluated predicate, is wrapped in a LongNode that combines with LongSumMonoid, and the third
 * argument maps the Long result.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.interpreter.Interpreter.Commands
import com.welredor.queryengine.interpreter.Interpreter.Lookups
import com.welredor.queryengine.queries.FieldQuery
import com.welredor.queryengine.queries.LongNode
import com.welredor.queryengine.queries.LongSumMonoid
import com.welredor.queryengine.queries.QueryNode

internal class CommandToFunction13(
  private val interpreter: Interpreter<Any>
) : (Lookups, String, List<QJson>) -> QueryNode<Long, Any> {
  override fun invoke(
    lookups: Lookups,
    command: String,
    args: List<QJson>
  ): QueryNode<Long, Any> {
    // The three slots are event name, filter predicate and result mapper. itemCommand is the
    // filler given to fillArguments, and require still demands exactly 3 entries afterwards.
    val argsList: List<QJson> = Interpreter.fillArguments(args, 3, Commands.itemCommand)
    require(argsList.size == 3)
    return LongNode(
      LongSumMonoid(),
      FieldQuery(
        interpreter.queries,
        Interpreter.resolveEventName(lookups, argsList[0]),
        interpreter.evaluate(lookups, argsList[1]) as (ParamsEvaluator<Any>) -> Boolean
      ),
      interpreter.evaluate(lookups, argsList[2]) as (Long) -> Any
    ) as QueryNode<Long, Any>
  }
}
