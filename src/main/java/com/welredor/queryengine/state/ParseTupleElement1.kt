/*
 * Maps the no-argument tuple element case to Empty, carrying neither value nor error.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.Outcome.Empty

internal object ParseTupleElement1 : () -> Outcome<NumericValue> {
    override fun invoke(): Outcome<NumericValue> {
        return Empty
    }
}
