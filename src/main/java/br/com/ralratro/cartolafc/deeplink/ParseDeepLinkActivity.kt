/*
 * Acts as a routing entry point. It keeps the splash screen up, checks login on an IO coroutine in
 * onResume, and then sends the user to a destination screen. A logged-out user goes to
 * LoginActivity. For a logged-in user, the intent is tried first as a Firebase dynamic link and
 * then as plain intent data, and the result is handed to DeeplinkRouter, with the dashboard as the
 * fallback. Each LeagueEventListener callback builds an Intent for one destination, with a target
 * key and optional query extras, and each ends in launchIntent, which starts that screen and
 * finishes this one.
 */
package br.com.ralratro.cartolafc.deeplink

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import br.com.ralratro.cartolafc.base.activity.BaseActivity
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import br.com.ralratro.cartolafc.auth.login.view.LoginActivity
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.renmelio.RenmeLioActivity
import com.selvoro.cartolafc.home.HomeActivity
import com.selvoro.cartolafc.home.deeplink.DeeplinkTarget
import com.selvoro.cartolafc.invite.InviteActivity
import com.selvoro.cartolafc.notification.settings.view.NotificationSettingsActivity
import com.selvoro.cartolafc.dralelio.home.DralelioHomeActivity
import com.selvoro.cartolafc.dralelio.home.deeplink.Deeplink
import com.selvoro.cartolafc.dralelio.dralelio.dralelio.DralelioActivity
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import app.deeplink.DeeplinkHolder
import app.deeplink.DeeplinkRouter
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.league.events.LeagueEventListener

class ParseDeepLinkActivity : BaseActivity(), LeagueEventListener {

    /**
     * Lazy with Kotlin's default synchronized mode. In this class it is first read inside the
     * onResume coroutine, so the initializer and its WeakReference hand-off run on an IO thread.
     */
    val authService: Auth by lazy {
        val instance = Auth.AuthHolder.instance
        // Runs on first access only. It hands this activity to Auth.AuthHolder.gidc as a WeakReference so the
        // finished activity is not kept alive through it.
        Auth.AuthHolder.gidc.activity = WeakReference(this@ParseDeepLinkActivity)
        instance
    }

    // Created only for its side effects; the instance is not kept.
    init {
        DeeplinkHolder()
    }

    /**
     * Built during construction, after the init block, so the router holds this activity before
     * onCreate has run.
     */
    val deeplinkHandler = DeeplinkRouter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must run before super.onCreate and setKeepOnScreenCondition after
        // it. Moving either call across super.onCreate changes the order the splash screen sees.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        splashScreen.setKeepOnScreenCondition(DeepLinkSplashCondition())
    }

    override fun onResume() {
        super.onResume()
        // Every resume starts a new coroutine, and isLogged runs on Dispatchers.IO rather than on
        // the main thread.
        AuthCoroutineScope.createScope(Dispatchers.IO).launch {
            if (authService.isLogged()) {
                // Both listeners take the activity, which scopes them to it: the Tasks API removes
                // activity-bound listeners when the activity stops, so a late result does not call
                // back into a stopped screen.
                FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(intent)
                    .addOnSuccessListener(this@ParseDeepLinkActivity) {
                        // A null result means the intent carried no dynamic link, so the plain
                        // intent data is tried instead.
                        if (it != null) deeplinkHandler.open(it.link.toString())
                        else handleIntentData()
                    }
                    .addOnFailureListener(this@ParseDeepLinkActivity, DeepLinkFailureListener(this@ParseDeepLinkActivity))
            } else
                Intent(this@ParseDeepLinkActivity, LoginActivity::class.java).run {
                    // Only the dashboard target is passed on. The incoming link is not forwarded
                    // to the login flow.
                    putExtra("TARGET_EXTRA", DeeplinkTarget.DASHBOARD_TARGET)
                    launchIntent(this)
                }
        }
    }

    /**
     * The elvis branch runs when intent.data is null, or when open itself yields null. With no
     * data URI, the user lands on the dashboard through onRefresh.
     */
    fun handleIntentData() {
        intent.data?.run {
            deeplinkHandler.open(toString())
        } ?: onRefresh()
    }

    /**
     * Assigning flags replaces any flags already set on the intent, and every caller here passes a
     * freshly built one. finish() removes this routing screen, so Back from the destination does
     * not return to it.
     */
    fun launchIntent(targetIntent: Intent) {
        targetIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(targetIntent)
        finish()
    }

    /**
     * Unlike the list-based callbacks, this one puts the query under DEEP_LINK_URL_EXTRA as a
     * single String.
     */
    override fun onSearchChanged(query: String) {
        Intent(this, HomeActivity::class.java).apply {
            putExtra("TARGET_EXTRA", DeeplinkTarget.URL_TARGET)
            putExtra("DEEP_LINK_URL_EXTRA", query)
            launchIntent(this)
        }
    }

    override fun onRefresh() {
        Intent(this, HomeActivity::class.java).apply {
            putExtra("TARGET_EXTRA", DeeplinkTarget.DASHBOARD_TARGET)
            launchIntent(this)
        }
    }

    override fun onLineUpSelected() {
        Intent(this, HomeActivity::class.java).apply {
            putExtra("TARGET_EXTRA", DeeplinkTarget.LINE_UP_TARGET)
            launchIntent(this)
        }
    }

    override fun onLoadMore() {
        Intent(this, HomeActivity::class.java).apply {
            putExtra("TARGET_EXTRA", DeeplinkTarget.MY_LEAGUES_TARGET)
            launchIntent(this)
        }
    }

    /**
     * DEEP_LINK_QUERY_EXTRA holds a different type per target: an Int here, a String in
     * onCodeEntered, and an ArrayList of strings elsewhere. The receiving screen must read it with
     * the type that matches the target.
     */
    override fun onTabSelected(tabIndex: Int) {
        Intent(this, HomeActivity::class.java).apply {
            putExtra("TARGET_EXTRA", DeeplinkTarget.TEAM_TARGET)
            putExtra("DEEP_LINK_QUERY_EXTRA", tabIndex)
            launchIntent(this)
        }
    }

    /**
     * The page number travels as text in a one-element list; for example, page 3 becomes ["3"].
     */
    override fun onPageSelected(page: Int) {
        Intent(this, HomeActivity::class.java).apply {
            putExtra("TARGET_EXTRA", DeeplinkTarget.CHALLENGE_TARGET)
            putExtra("DEEP_LINK_QUERY_EXTRA", arrayListOf(page.toString()))
            launchIntent(this)
        }
    }

    override fun onCountChanged(challengeCount: Int) {
        Intent(this, HomeActivity::class.java).apply {
            putExtra("TARGET_EXTRA", DeeplinkTarget.CHALLENGE_WITH_INVITE_TARGET)
            putExtra("DEEP_LINK_QUERY_EXTRA", arrayListOf(challengeCount.toString()))
            launchIntent(this)
        }
    }

    override fun onTeamSelected(teamName: String) {
        Intent(this, HomeActivity::class.java).apply {
            putExtra("TARGET_EXTRA", DeeplinkTarget.CLASSIC_LEAGUE_TARGET)
            putExtra("DEEP_LINK_QUERY_EXTRA", arrayListOf(teamName))
            launchIntent(this)
        }
    }

    override fun onNameChanged(leagueName: String) {
        Intent(this, HomeActivity::class.java).apply {
            putExtra("TARGET_EXTRA", DeeplinkTarget.SPONSOR_LEAGUE_TARGET)
            putExtra("DEEP_LINK_QUERY_EXTRA", arrayListOf(leagueName))
            launchIntent(this)
        }
    }

    /**
     * Both scores become strings in the order home, away, so onScoreChanged(2, 1) stores ["2",
     * "1"]. This is the only callback here that uses putStringArrayListExtra.
     */
    override fun onScoreChanged(homeScore: Int, awayScore: Int) {
        Intent(this, HomeActivity::class.java).apply {
            putExtra("TARGET_EXTRA", DeeplinkTarget.CLUBS_COMPARISON_TARGET)
            putStringArrayListExtra("DEEP_LINK_QUERY_EXTRA", arrayListOf(homeScore.toString(), awayScore.toString()))
            launchIntent(this)
        }
    }

    override fun onCodeEntered(code: String) {
        Intent(this, HomeActivity::class.java).apply {
            putExtra("TARGET_EXTRA", DeeplinkTarget.VIDEO_TARGET)
            putExtra("DEEP_LINK_QUERY_EXTRA", code)
            launchIntent(this)
        }
    }

    override fun onReset() {
        Intent(this, HomeActivity::class.java).apply {
            putExtra("TARGET_EXTRA", DeeplinkTarget.MARKET)
            launchIntent(this)
        }
    }

    override fun onMatchesSelected() {
        Intent(this, HomeActivity::class.java).apply {
            putExtra("TARGET_EXTRA", DeeplinkTarget.MATCHES_TARGET)
            launchIntent(this)
        }
    }

    /**
     * Dralelio destinations use DEEPLINK_KEY with Deeplink values, instead of TARGET_EXTRA with
     * DeeplinkTarget values.
     */
    override fun onCancel() {
        Intent(this, DralelioHomeActivity::class.java).apply {
            putExtra("DEEPLINK_KEY", Deeplink.TALDAVIA)
            launchIntent(this)
        }
    }

    /**
     * The two ids go under separate Int extras; for example, (10, 4) sets championship id 10 and
     * tornezo id 4.
     */
    override fun onRangeChanged(championshipId: Int, tornezoId: Int) {
        Intent(this, DralelioHomeActivity::class.java).apply {
            putExtra("DEEPLINK_KEY", Deeplink.VALSAVIO_CHAMPIONSHIP_TORNEZO)
            putExtra("DEEPLINK_CHAMPIONSHIP_ID_KEY", championshipId)
            putExtra("DEEPLINK_TORNEZO_ID_KEY", tornezoId)
            launchIntent(this)
        }
    }

    /**
     * The position argument is sent unchanged as the championship id.
     */
    override fun onItemClicked(position: Int) {
        Intent(this, DralelioHomeActivity::class.java).apply {
            putExtra("DEEPLINK_KEY", Deeplink.VALSAVIO_CHAMPIONSHIP)
            putExtra("DEEPLINK_CHAMPIONSHIP_ID_KEY", position)
            launchIntent(this)
        }
    }

    /**
     * Carries no extras, as do onDismiss and onConfirm, so the destination class alone picks the
     * screen.
     */
    override fun onRetry() {
        Intent(this, InviteActivity::class.java).apply {
            launchIntent(this)
        }
    }

    override fun onRefreshed() {
        Intent(this, DralelioHomeActivity::class.java).apply {
            putExtra("DEEPLINK_KEY", Deeplink.VALSAVIO)
            launchIntent(this)
        }
    }

    /**
     * Only the origin id is sent, and LandingPageActivity gets no target key.
     */
    override fun onInviteAccepted(originId: String) {
        Intent(this, LandingPageActivity::class.java).apply {
            putExtra("ORIGIN_ID_EXTRA", originId)
            launchIntent(this)
        }
    }

    /**
     * The message text becomes the single query value for the round-robin league target; this
     * method does not display it.
     */
    override fun showMessage(message: String) {
        Intent(this, HomeActivity::class.java).apply {
            putExtra("TARGET_EXTRA", DeeplinkTarget.ROUND_ROBIN_LEAGUE_TARGET)
            putExtra("DEEP_LINK_QUERY_EXTRA", arrayListOf(message))
            launchIntent(this)
        }
    }

    /**
     * The URL goes into the query list for the knockout league target, not into
     * DEEP_LINK_URL_EXTRA.
     */
    override fun onLinkOpened(deepLinkUrl: String) {
        Intent(this, HomeActivity::class.java).apply {
            putExtra("TARGET_EXTRA", DeeplinkTarget.KNOCKOUT_LEAGUE_TARGET)
            putExtra("DEEP_LINK_QUERY_EXTRA", arrayListOf(deepLinkUrl))
            launchIntent(this)
        }
    }

    override fun onDismiss() {
        Intent(this, NotificationSettingsActivity::class.java).apply {
            launchIntent(this)
        }
    }

    override fun onConfirm() {
        Intent(this, RenmeLioActivity::class.java).apply {
            launchIntent(this)
        }
    }

    override fun onClose() {
        Intent(this, HomeActivity::class.java).apply {
            putExtra("TARGET_EXTRA", DeeplinkTarget.FRIENDS_TARGET)
            launchIntent(this)
        }
    }

    override fun onFinish() {
        Intent(this, HomeActivity::class.java).apply {
            putExtra("TARGET_EXTRA", DeeplinkTarget.ZOEIRA_CENTRAL_TARGET)
            launchIntent(this)
        }
    }

    /**
     * Overrides a setter name but starts navigation to DralelioActivity and finishes this
     * activity; it sets no title.
     */
    override fun setTitle(title: String) {
        Intent(this, DralelioActivity::class.java).apply {
            // The given title is sent as the dralelio slug.
            putExtra("DRALELIO_SLUG_EXTRA_KEY", title)
            launchIntent(this)
        }
    }
}
