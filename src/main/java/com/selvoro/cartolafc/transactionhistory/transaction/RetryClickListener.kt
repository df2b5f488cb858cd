/*
 * Re-fetches the fragment's transactions on click, for the round stored under ROUND_KEY in its
 * arguments.
 */
package com.selvoro.cartolafc.transactionhistory.transaction

import android.view.View

internal class RetryClickListener(private val fragment: TransactionFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.arguments?.getInt("ROUND_KEY")
            ?.let { fragment.controller.fetchItems(it) }
    }
}
