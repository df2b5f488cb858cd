/*
 * Wraps the Dependencies built at initialization and mirrors them into a companion field that code
 * without the instance can read. buySubs also stores its purchase callback there.
 */
package com.selvoro.globovendassdk

import androidx.annotation.Keep

import com.selvoro.globovendassdk.domain.callback.PurchaseTransactionCallback

import dependency.Dependencies

class PurchasesOrchestrator internal constructor(internal val dependencies: Dependencies) {
    @Keep
    companion object {

        internal var purchaseTransactionCallback: PurchaseTransactionCallback? = null

        @get:Synchronized
        @set:Synchronized
        internal lateinit var dependency: Dependencies
    }

    init {
        dependency = dependencies
    }
}
