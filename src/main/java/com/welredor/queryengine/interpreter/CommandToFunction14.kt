/*
 * Builds a capped, time-windowed long query. The event name, filter predicate and value mapper
 * come from the first three arguments, and a literal Long window size feeds both CappedLongMonoid
 * and TimeWindowQueryImpl.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.interpreter.Interpreter.Lookups
import com.welredor.queryengine.queries.CappedLongMonoid
import com.welredor.queryengine.queries.CappedLongNode
import com.welredor.queryengine.queries.QueryNode
import com.welredor.queryengine.queries.TimeWindowQueryImpl

internal class CommandToFunction14(
  private val interpreter: Interpreter<Any>
) : (Lookups, String, List<QJson>) -> QueryNode<Long, Any> {
  override fun invoke(
    lookups: Lookups,
    command: String,
    args: List<QJson>
  ): QueryNode<Long, Any> {
    require(args.size == 4)
    val eventName = Interpreter.resolveEventName(lookups, args[0])
    val filter = interpreter.evaluate(lookups, args[1]) as (ParamsEvaluator<Any>) -> Boolean
    val getVal = interpreter.evaluate(lookups, args[2]) as (Long) -> Any
    val windowSize = args[3]
    // The window size is read straight from the JSON, not evaluated, so only a QLong literal is
    // accepted; any other QJson value, including an expression, throws here.
    if (windowSize !is QJson.QPrimitive.QLong) {
      throw IllegalArgumentException("Must be a Long, was: $windowSize")
    }
    // The same w goes to the monoid and to the window query, so both use one size.
    val w = windowSize.value
    return CappedLongNode(
      CappedLongMonoid(w),
      TimeWindowQueryImpl(
        interpreter.queries,
        eventName,
        filter,
        w
      ),
      getVal
    ) as QueryNode<Long, Any>
  }
}
