/*
 * Passes a numeric tuple element through unchanged, wrapped as a successful Value2 outcome.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.Outcome.Value2

internal object ParseTupleElement3 : (NumericValue) -> Outcome<NumericValue> {
    override fun invoke(numericValue: NumericValue): Outcome<NumericValue> {
        return Value2(numericValue)
    }
}
