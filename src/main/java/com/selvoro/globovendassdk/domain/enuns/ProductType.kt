/*
 * Pairs the two product kinds with their lowercase string values, subs and inapp.
 */
package com.selvoro.globovendassdk.domain.enuns

enum class ProductType(val value: String) {
    SUBS("subs"),
    INAPP("inapp")
}
