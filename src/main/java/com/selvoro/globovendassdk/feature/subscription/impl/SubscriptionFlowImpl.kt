package com.selvoro.globovendassdk.feature.subscription.impl

import androidx.annotation.Keep

internal class SubscriptionFlowImpl {

    @Keep
    companion object {
        @Volatile
        private var instance: SubscriptionFlowImpl? = null

        fun getInstance(): SubscriptionFlowImpl {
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
