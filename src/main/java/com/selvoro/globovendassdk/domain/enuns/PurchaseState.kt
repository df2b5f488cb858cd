/*
 * Names three purchase states by integer codes 0 to 2. No lookup from a code is defined here.
 */
package com.selvoro.globovendassdk.domain.enuns

enum class PurchaseState(val purchaseState: Int) {
    UNSPECIFIED_STATE(0),
    PURCHASED(1),
    PENDING(2);
}
