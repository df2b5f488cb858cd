package com.welredor.queryengine.queries

import com.welredor.queryengine.ParamsEvaluator

/**
 * The property path of an array command ("as", "os", the "af_" family): the value it names in an
 * event is what the command's subexpressions test.
 */
data class ArgumentValues(val propertyNames: List<String>) {
    fun valueIn(params: Any?): Any? = (params as ParamsEvaluator<*>).evaluateMulti(propertyNames)
}
