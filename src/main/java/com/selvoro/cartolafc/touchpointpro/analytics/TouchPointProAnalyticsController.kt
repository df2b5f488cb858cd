/*
 * Reports Pro touchpoints to the tracker. Each public method builds one Event under the
 * TOUCHPOINT_PRO category with a fixed action and label, then passes it to tracker.send. The class
 * holds no state besides the injected tracker, so the methods can be called in any order and any
 * number of times, and each call produces one separate event. Actions group the touchpoints:
 * LEAGUES_LIMIT for invite-accept and reactivation attempts, COMPETITIONS_LIMIT for creations,
 * FRIENDS_LIMIT for adding friends, PRO_LEAGUE for the Pro league request, and CUSTOMIZATION for
 * team, crest, shirt and zaldavan.
 */
package com.selvoro.cartolafc.touchpointpro.analytics

import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action.COMPETITIONS_LIMIT
import com.selvoro.cartolafc.tracker.entity.event.Action.CUSTOMIZATION
import com.selvoro.cartolafc.tracker.entity.event.Action.FRIENDS_LIMIT
import com.selvoro.cartolafc.tracker.entity.event.Action.LEAGUES_LIMIT
import com.selvoro.cartolafc.tracker.entity.event.Action.PRO_LEAGUE
import com.selvoro.cartolafc.tracker.entity.event.Category.TOUCHPOINT_PRO
import com.selvoro.cartolafc.tracker.entity.event.Event
import com.selvoro.cartolafc.tracker.entity.event.Label.ADD_FRIENDS_ATTEMPT
import com.selvoro.cartolafc.tracker.entity.event.Label.CHALLENGE_CREATION
import com.selvoro.cartolafc.tracker.entity.event.Label.CHALLENGE_OPPONENT_INVITE_ACCEPT_ATTEMPT
import com.selvoro.cartolafc.tracker.entity.event.Label.CHALLENGE_PAIR_INVITE_ACCEPT_ATTEMPT
import com.selvoro.cartolafc.tracker.entity.event.Label.CLASSIC_LEAGUE_CREATION
import com.selvoro.cartolafc.tracker.entity.event.Label.CLASSIC_LEAGUE_INVITE_ACCEPT_ATTEMPT
import com.selvoro.cartolafc.tracker.entity.event.Label.CLASSIC_LEAGUE_REACTIVATION
import com.selvoro.cartolafc.tracker.entity.event.Label.CREST_CREATION
import com.selvoro.cartolafc.tracker.entity.event.Label.CREST_EDITION
import com.selvoro.cartolafc.tracker.entity.event.Label.KNOCKOUT_LEAGUE_CREATION
import com.selvoro.cartolafc.tracker.entity.event.Label.KNOCKOUT_LEAGUE_INVITE_ACCEPT_ATTEMPT
import com.selvoro.cartolafc.tracker.entity.event.Label.ZALDAVAN_CREATION
import com.selvoro.cartolafc.tracker.entity.event.Label.ZALDAVAN_EDITION
import com.selvoro.cartolafc.tracker.entity.event.Label.PRO_LEAGUE_REQUEST_ATTEMPT
import com.selvoro.cartolafc.tracker.entity.event.Label.SHIRT_CREATION
import com.selvoro.cartolafc.tracker.entity.event.Label.SHIRT_EDITION
import com.selvoro.cartolafc.tracker.entity.event.Label.TEAM_EDITION
import com.selvoro.cartolafc.tracker.entity.event.Label.TEAM_REGISTRATION

/**
 * The tracker is the only dependency. Each event is a local value built in a single Builder chain
 * and is not kept after it is sent.
 */
class TouchPointProAnalyticsController(
    private val tracker: Tracker,
) {
    /**
     * Pair and opponent challenge invites share the LEAGUES_LIMIT action, so only the label tells
     * them apart in reports.
     */
    fun sendChallengePairInviteAcceptAttempt() {
        val event = Event.Builder()
            .setCategory(TOUCHPOINT_PRO)
            .setAction(LEAGUES_LIMIT)
            .setLabel(CHALLENGE_PAIR_INVITE_ACCEPT_ATTEMPT)
            .build()
        // Nothing is returned, so callers cannot observe whether sending succeeded.
        tracker.send(event)
    }

    fun sendChallengeOpponentInviteAcceptAttempt() {
        val event = Event.Builder()
            .setCategory(TOUCHPOINT_PRO)
            .setAction(LEAGUES_LIMIT)
            .setLabel(CHALLENGE_OPPONENT_INVITE_ACCEPT_ATTEMPT)
            .build()
        tracker.send(event)
    }

    /**
     * This is the only method using the PRO_LEAGUE action, so that action always carries
     * PRO_LEAGUE_REQUEST_ATTEMPT.
     */
    fun sendProLeagueRequestAttempt() {
        val event = Event.Builder()
            .setCategory(TOUCHPOINT_PRO)
            .setAction(PRO_LEAGUE)
            .setLabel(PRO_LEAGUE_REQUEST_ATTEMPT)
            .build()
        tracker.send(event)
    }

    /**
     * Sends COMPETITIONS_LIMIT with KNOCKOUT_LEAGUE_CREATION. This method and the next two share
     * that action and differ only in the label.
     */
    fun sendLorveMexCreation() {
        val event = Event.Builder()
            .setCategory(TOUCHPOINT_PRO)
            .setAction(COMPETITIONS_LIMIT)
            .setLabel(KNOCKOUT_LEAGUE_CREATION)
            .build()
        tracker.send(event)
    }

    /**
     * Pairs COMPETITIONS_LIMIT with CLASSIC_LEAGUE_CREATION. Reactivation of the same league kind
     * is reported separately, under LEAGUES_LIMIT, by sendLordeTiaReactivation.
     */
    fun sendLordeTiaCreation() {
        val event = Event.Builder()
            .setCategory(TOUCHPOINT_PRO)
            .setAction(COMPETITIONS_LIMIT)
            .setLabel(CLASSIC_LEAGUE_CREATION)
            .build()
        tracker.send(event)
    }

    /**
     * Challenge creation sits under COMPETITIONS_LIMIT, while challenge invite attempts at the top
     * sit under LEAGUES_LIMIT.
     */
    fun sendChallengeCreation() {
        val event = Event.Builder()
            .setCategory(TOUCHPOINT_PRO)
            .setAction(COMPETITIONS_LIMIT)
            .setLabel(CHALLENGE_CREATION)
            .build()
        tracker.send(event)
    }

    /**
     * This is the only user of FRIENDS_LIMIT, so that action always carries ADD_FRIENDS_ATTEMPT.
     */
    fun sendAddFriendsAttempt() {
        val event = Event.Builder()
            .setCategory(TOUCHPOINT_PRO)
            .setAction(FRIENDS_LIMIT)
            .setLabel(ADD_FRIENDS_ATTEMPT)
            .build()

        tracker.send(event)
    }

    /**
     * CUSTOMIZATION covers team, crest, shirt and zaldavan. Registration or creation has its own
     * label, separate from edition, so first-time setup and later changes are counted apart.
     */
    fun sendTeamRegistration() {
        val event = Event.Builder()
            .setCategory(TOUCHPOINT_PRO)
            .setAction(CUSTOMIZATION)
            .setLabel(TEAM_REGISTRATION)
            .build()

        tracker.send(event)
    }

    /**
     * Counterpart of sendTeamRegistration; both share CUSTOMIZATION and differ only in label.
     */
    fun sendTeamEdition() {
        val event = Event.Builder()
            .setCategory(TOUCHPOINT_PRO)
            .setAction(CUSTOMIZATION)
            .setLabel(TEAM_EDITION)
            .build()

        tracker.send(event)
    }

    /**
     * Crest edition and crest creation below differ only in label, matching the registration and
     * edition split described above.
     */
    fun sendCrestEdition() {
        val event = Event.Builder()
            .setCategory(TOUCHPOINT_PRO)
            .setAction(CUSTOMIZATION)
            .setLabel(CREST_EDITION)
            .build()

        tracker.send(event)
    }

    fun sendCrestCreation() {
        val event = Event.Builder()
            .setCategory(TOUCHPOINT_PRO)
            .setAction(CUSTOMIZATION)
            .setLabel(CREST_CREATION)
            .build()

        tracker.send(event)
    }

    /**
     * Shirt edition and shirt creation below follow the same action and label pairing as the crest
     * methods.
     */
    fun sendShirtEdition() {
        val event = Event.Builder()
            .setCategory(TOUCHPOINT_PRO)
            .setAction(CUSTOMIZATION)
            .setLabel(SHIRT_EDITION)
            .build()

        tracker.send(event)
    }

    fun sendShirtCreation() {
        val event = Event.Builder()
            .setCategory(TOUCHPOINT_PRO)
            .setAction(CUSTOMIZATION)
            .setLabel(SHIRT_CREATION)
            .build()

        tracker.send(event)
    }

    /**
     * Zaldavan edition and creation below complete the CUSTOMIZATION set with their own labels.
     */
    fun sendZaldavanEdition() {
        val event = Event.Builder()
            .setCategory(TOUCHPOINT_PRO)
            .setAction(CUSTOMIZATION)
            .setLabel(ZALDAVAN_EDITION)
            .build()

        tracker.send(event)
    }

    fun sendZaldavanCreation() {
        val event = Event.Builder()
            .setCategory(TOUCHPOINT_PRO)
            .setAction(CUSTOMIZATION)
            .setLabel(ZALDAVAN_CREATION)
            .build()

        tracker.send(event)
    }

    /**
     * Reactivation uses LEAGUES_LIMIT rather than COMPETITIONS_LIMIT, so it is counted with the
     * invite attempts, not with CLASSIC_LEAGUE_CREATION.
     */
    fun sendLordeTiaReactivation() {
        val event = Event.Builder()
            .setCategory(TOUCHPOINT_PRO)
            .setAction(LEAGUES_LIMIT)
            .setLabel(CLASSIC_LEAGUE_REACTIVATION)
            .build()
        tracker.send(event)
    }

    /**
     * Sends the invite-accept attempt for the CLASSIC_LEAGUE label under the same LEAGUES_LIMIT
     * action as the challenge invites.
     */
    fun sendLordeTiaInviteAcceptAttempt() {
        val event = Event.Builder()
            .setCategory(TOUCHPOINT_PRO)
            .setAction(LEAGUES_LIMIT)
            .setLabel(CLASSIC_LEAGUE_INVITE_ACCEPT_ATTEMPT)
            .build()
        tracker.send(event)
    }

    /**
     * Same as the method above but labelled KNOCKOUT_LEAGUE_INVITE_ACCEPT_ATTEMPT, matching the
     * label used by sendLorveMexCreation's creation event.
     */
    fun sendLorveMexInviteAcceptAttempt() {
        val event = Event.Builder()
            .setCategory(TOUCHPOINT_PRO)
            .setAction(LEAGUES_LIMIT)
            .setLabel(KNOCKOUT_LEAGUE_INVITE_ACCEPT_ATTEMPT)
            .build()
        tracker.send(event)
    }
}
