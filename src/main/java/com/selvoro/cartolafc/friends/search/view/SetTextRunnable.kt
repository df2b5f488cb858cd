/*
 * Sets the search screen's title text to the given string when run.
 */
package com.selvoro.cartolafc.friends.search.view

class SetTextRunnable(val activity: SearchFriendsTeamsActivity, val text: String) : Runnable {
    override fun run() {
        activity.view.titleText.text = text
    }
}
