/*
 * Hands out one lazily created, shared SubscriptionFlowImpl through getInstance.
 */
package com.selvoro.globovendassdk.feature.subscription.impl

import androidx.annotation.Keep
import flow.SubscriptionFlow

internal class SubscriptionFlowImpl : SubscriptionFlow {

    @Keep
    companion object {
        @Volatile
        private var instance: SubscriptionFlowImpl? = null

        fun getInstance(): SubscriptionFlowImpl {
            // The volatile read skips the lock once the instance is set. The second check inside
            // synchronized stops two threads that both saw null from each creating one.
            return instance ?: synchronized(this) {
                instance?.let {
                    it
                } ?: run {
                    SubscriptionFlowImpl().also { instance = it }
                }
            }
        }
    }
}
