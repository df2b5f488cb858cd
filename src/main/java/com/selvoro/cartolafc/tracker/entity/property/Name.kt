/*
 * Pairs each tracked property name with the fixed string code held in value.
 */
package com.selvoro.cartolafc.tracker.entity.property

enum class Name(val value: String) {
    PLATFORM("1"),
    MARKET_STATUS("2")
}
