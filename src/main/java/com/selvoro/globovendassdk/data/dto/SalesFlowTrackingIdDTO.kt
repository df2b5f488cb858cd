/*
 * Wraps one sales-flow tracking ID string in a single-field data class.
 */
package com.selvoro.globovendassdk.data.dto

data class SalesFlowTrackingIdDTO(val value: String)
