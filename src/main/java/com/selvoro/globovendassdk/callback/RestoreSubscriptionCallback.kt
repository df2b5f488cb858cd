package com.selvoro.globovendassdk.callback

import com.selvoro.globovendassdk.Receipt

/**
 * Single-method listener; the restore result arrives as one Receipt.
 */
interface RestoreSubscriptionCallback {
    /**
     * Function that is called after trying to restore a subscription
     *
     * @param receipt [Receipt]
     */
    fun onRestoreSubscription(receipt: Receipt)
}
