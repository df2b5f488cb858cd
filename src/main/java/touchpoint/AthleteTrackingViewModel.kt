package touchpoint

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

/**
 * Tracks the touchpoints that lead to the PRO landing page; the tracker is also used directly.
 */
class AthleteTrackingViewModel(@JvmField val tracker: Tracker) {

    /** One event under the touchpoint category, labelled with the touchpoint's origin id. */
    fun trackOrigin(originId: String) {
        tracker.trackAction(Event2(Category.TOUCHPOINT_PRO.value, Action.TOUCHPOINT_ELRAVEX.value, label = originId))
    }

    /** An invite acceptance stopped by the leagues limit, labelled with what was to be joined. */
    fun trackInviteAttempt(label: Label) {
        tracker.trackAction(Event2(Category.TOUCHPOINT_PRO.value, Action.LEAGUES_LIMIT.value, label = label.value))
    }

    fun sendLordeTiaInviteAttempt() = trackInviteAttempt(Label.CLASSIC_LEAGUE_INVITE_ACCEPT_ATTEMPT)

    fun sendLorveMexInviteAttempt() = trackInviteAttempt(Label.KNOCKOUT_LEAGUE_INVITE_ACCEPT_ATTEMPT)

    fun sendRoundRobinLeagueInviteAttempt() = trackInviteAttempt(Label.ROUND_ROBIN_LEAGUE_INVITE_ACCEPT_ATTEMPT)
}
