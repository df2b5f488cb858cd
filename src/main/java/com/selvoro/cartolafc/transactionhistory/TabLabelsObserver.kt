/*
 * Reacts to each new round list by putting it into the activity's pager adapter and scheduling a
 * tab selection.
 */
package com.selvoro.cartolafc.transactionhistory

import androidx.lifecycle.Observer
import app.round2.RoundViewModel

class TabLabelsObserver(private val activity: TransactionHistoryActivity) :
    Observer<List<RoundViewModel>> {
    override fun onChanged(rounds: List<RoundViewModel>) {
        with(activity.view.tabLayout) {
            // Queued with a 500 ms delay, so it runs after the adapter update below has been
            // applied.
            postDelayed(TransactionHistoryTabSelector(this), 500)
        }
        with(activity.adapter) {
            this.rounds = rounds
            notifyDataSetChanged()
        }
    }
}
