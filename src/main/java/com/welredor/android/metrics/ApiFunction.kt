package com.welredor.android.metrics

/** The SDK calls whose use is counted. */
enum class ApiFunction {
    ADD_REACTION_SEGMENTS
}
