package com.welredor.queryengine.queries

import com.welredor.queryengine.NamedQuery

/**
 * The event that environment and external-state updates run the queries with: it has no name and
 * no properties, so it adds no state and the stored states are only evaluated again.
 */
class State : NamedQuery<Nothing?> {
    override fun getName(): String = ""

    override fun evaluateSingle(str: List<String>): Nothing? = null

    override fun evaluateMulti(str: List<String>): Nothing? = null
}
