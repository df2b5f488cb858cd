/*
 * Retries loading on each click by asking the activity's controller to fetch the current round
 * again.
 */
package com.selvoro.cartolafc.transactionhistory

import android.view.View

class ErrorRetryClickListener(private val activity: TransactionHistoryActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) = activity.controller.fetchCurrentRound()
}
