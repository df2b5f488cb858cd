/*
 * Declares callbacks a screen implements to show an error on an Activity, report a purchase
 * receipt, failure or cancellation, and bracket requests.
 */
package com.selvoro.globovendassdk.presenter.scene.behaviour

import android.app.Activity
import com.selvoro.globovendassdk.Receipt
import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.domain.model.ScreenMessage

interface BaseView {
    fun onError(activity: Activity, error: ScreenMessage)

    fun transactionPurchased(receipt: Receipt)

    fun transactionFailed(error: VendingError)

    fun transactionCancelled()

    fun onRequestStart()

    fun onRequestFinish()
}
