/*
 * Serializable set of display strings; the current product name, current period and installment
 * may be null.
 */
package com.selvoro.globovendassdk.domain.model

import java.io.Serializable

data class DisplayDetails(val newProductName: String, val period: String, val currentProductName: String?, val currentPeriod: String?, val installment: String?, val formattedPrice:String): Serializable
