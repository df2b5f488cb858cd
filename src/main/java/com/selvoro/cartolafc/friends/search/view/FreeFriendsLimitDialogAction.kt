/*
 * Handles the positive button of the free-friends-limit dialog. It records a touchpoint-pro
 * tracking event for an add-friends attempt, then opens LandingPageActivity with the
 * add-friends-attempt origin id.
 */
package com.selvoro.cartolafc.friends.search.view

import android.content.Intent
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackingEvent

internal class FreeFriendsLimitDialogAction(private val activity: SearchFriendsTeamsActivity) : () -> Unit {
    override fun invoke() {
        val tracking = activity.friendsTracking
        val eventBuilder = TrackingEvent.Builder()
        eventBuilder.category = Category.TOUCHPOINT_PRO.value
        eventBuilder.action = Action.FRIENDS_LIMIT.value
        eventBuilder.label = Label.ADD_FRIENDS_ATTEMPT.value
        // The event is tracked before startActivity, so it is sent whatever the landing page then
        // does.
        tracking.tracker.track(eventBuilder.build())
        val originId = TouchPointOrigins.ADD_FRIENDS_ATTEMPT.originId
        val intent = Intent(activity, LandingPageActivity::class.java)
        // LandingPageActivity reads the origin id under the ORIGIN_ID_EXTRA key, so this key
        // string must match the one it reads.
        intent.putExtra("ORIGIN_ID_EXTRA", originId)
        activity.startActivity(intent)
    }
}
