/*
 * Forwards argument values and a predicate list to the held Predicates' allPredicates, and returns
 * the evaluator it builds.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.queries.ArgumentValues
import com.welredor.queryengine.queries.Predicates

internal class CommandToFunction91(private val predicates: Predicates<Any>) : // and predicate
    (ArgumentValues, List<(Any) -> Boolean>) -> (ParamsEvaluator<Any>) -> Boolean {
    /**
     * The parameter named predicates shadows the field, so this.predicates is needed to reach the
     * held Predicates.
     */
    override fun invoke(args: ArgumentValues, predicates: List<(Any) -> Boolean>): (ParamsEvaluator<Any>) -> Boolean =
        this.predicates.allPredicates(args, predicates)
}
