/*
 * Product described by its Android SKU, period and name, all non-null strings.
 */
package com.selvoro.globovendassdk.data.dto.elegible

data class ProductDTO(
    val androidSku: String,
    val period: String,
    val name: String
)
