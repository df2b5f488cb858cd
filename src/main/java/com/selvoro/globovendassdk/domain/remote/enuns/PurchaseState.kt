/*
 * Purchase states, each paired with an integer code from 0 to 2.
 */
package com.selvoro.globovendassdk.domain.remote.enuns

enum class PurchaseState(val purchaseState: Int) {
    UNSPECIFIED_STATE(0),
    PURCHASED(1),
    PENDING(2);
}
