/*
 * Listens for the error view's retry button and asks the fragment's controller to fetch the
 * friends list again.
 */
package com.selvoro.cartolafc.friends.friends

import android.view.View

class RetryClickListener(private val fragment: FriendsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            controller.fetchItems()
        }
    }
}
