/*
 * Sends analytics events for the competition market screen through the given Tracker. Each method
 * builds one Event with category COMPETITIONS plus an action and a label, and sends it at once. No
 * state is kept between calls, so the methods can be called in any order and any number of times.
 */
package com.selvoro.cartolafc.competition.market.analytics

import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Event
import com.selvoro.cartolafc.tracker.entity.event.Label

class CompetitionMarketAnalyticsController(private val tracker: Tracker) {
    /**
     * Sent under action LAST_CREATED_LEAGUES with label OPEN_LEAGUE; the click events below share
     * this action, so only the label separates them in reports.
     */
    fun sendLastCreatedLeaguesEvent() {
        val event = Event.Builder()
            .setCategory(Category.COMPETITIONS)
            .setAction(Action.LAST_CREATED_LEAGUES)
            .setLabel(Label.OPEN_LEAGUE)
            .build()
        tracker.send(event)
    }

    /**
     * Opening highlights is the only event here with its own action. It is labelled ELRAVEX_PRO.
     */
    fun sendHighlightLeaguesEvent() {
        val event = Event.Builder()
            .setCategory(Category.COMPETITIONS)
            .setAction(Action.OPEN_HIGHLIGHT_LEAGUES)
            .setLabel(Label.ELRAVEX_PRO)
            .build()
        tracker.send(event)
    }

    /**
     * Only the label PARTICIPATE tells this click apart from the request and invitation clicks,
     * which use the same category and action.
     */
    fun sendClickParticipateEvent() {
        val event = Event.Builder()
                .setCategory(Category.COMPETITIONS)
                .setAction(Action.LAST_CREATED_LEAGUES)
                .setLabel(Label.PARTICIPATE)
                .build()
        tracker.send(event)
    }

    fun sendClickRequestEvent() {
        val event = Event.Builder()
                .setCategory(Category.COMPETITIONS)
                .setAction(Action.LAST_CREATED_LEAGUES)
                .setLabel(Label.REQUEST)
                .build()
        tracker.send(event)
    }

    /**
     * Accept and decline differ only in label, ACCEPT_INVITATION versus DECLINE_INVITATION.
     */
    fun sendClickAcceptInvitationEvent() {
        val event = Event.Builder()
                .setCategory(Category.COMPETITIONS)
                .setAction(Action.LAST_CREATED_LEAGUES)
                .setLabel(Label.ACCEPT_INVITATION)
                .build()
        tracker.send(event)
    }

    fun sendClickDeclineInvitationEvent() {
        val event = Event.Builder()
                .setCategory(Category.COMPETITIONS)
                .setAction(Action.LAST_CREATED_LEAGUES)
                .setLabel(Label.DECLINE_INVITATION)
                .build()
        tracker.send(event)
    }
}
