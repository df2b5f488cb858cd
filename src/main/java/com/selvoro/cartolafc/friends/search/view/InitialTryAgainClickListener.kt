/*
 * Retry action for the initial-load error state: it reruns the controller's onCreate load and
 * ignores the clicked view.
 */
package com.selvoro.cartolafc.friends.search.view

import android.view.View

internal class InitialTryAgainClickListener(private val activity: SearchFriendsTeamsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.controller.onCreate()
    }
}
