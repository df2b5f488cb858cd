/*
 * Product details, Serializable so they can travel inside a serialized Eligible.
 */
package com.selvoro.globovendassdk.domain.model.eligible

import java.io.Serializable

data class Product(
    val androidSku: String,
    val period: String,
    val name: String
) : Serializable
