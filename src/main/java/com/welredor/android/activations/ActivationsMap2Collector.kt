/*
 * Collector that forwards only the reactions of each SDK configuration it receives downstream.
 */
package com.welredor.android.activations

import com.welredor.android.config.api.model.Reaction
import com.welredor.android.config.api.model.SdkConfiguration
import kotlinx.coroutines.flow.FlowCollector

internal class ActivationsMap2Collector<T>(private val downstream: FlowCollector<Map<String, Reaction>>) : FlowCollector<T> where T : Any? {
    override suspend fun emit(value: T) {
        // Any value that is not an SdkConfiguration throws ClassCastException here.
        downstream.emit((value as SdkConfiguration).reactions)
    }
}
