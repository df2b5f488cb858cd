/*
 * Turns the string case of a tuple element into an Error whose message is that string.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.Outcome.Error

internal object ParseTupleElement2 : (String) -> Outcome<NumericValue> {
    override fun invoke(message: String): Outcome<NumericValue> {
        return Error(message)
    }
}
