/*
 * Starts step two of knockout league creation with a LeagueVO extra and checks its pager and next
 * button. A second test checks that a retry after an error resends the league as an update. Koin's
 * Tracker binding is replaced before each test and unloaded after it, so tracking does nothing
 * here and the app's binding returns for later tests. The retry test compares the request log
 * before and after, so it examines only the requests this activity made.
 */
package br.com.ralratro.cartolafc.league.creation.knockout

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.league.events2.ApiMessage
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import com.selvoro.cartolafc.tracker.Tracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.runLooperUntil
import testsupport.standInRequests
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class NewLeagueKnockoutStepTwoActivityTest {

    // The app module binds Tracker; this one tracks nothing
    private val trackerModule = module {
        // A dynamic proxy answers every Tracker call by doing nothing and returning null.
        factory<Tracker>(override = true) { Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, _, _ -> null } as Tracker }
    }

    @Before
    fun setUp() = loadKoinModules(trackerModule)

    @After
    fun tearDown() = unloadKoinModules(trackerModule)

    @Test
    fun creationOffersTheFirstCupsTrophiesAndTheNextStep() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewLeagueKnockoutStepTwoActivity::class.java)
            .putExtra("EXTRA_LEAGUE", LeagueVO())
        val activity = Robolectric.buildActivity(NewLeagueKnockoutStepTwoActivity::class.java, intent).setup().get()

        // An empty LeagueVO gives seven pages; the first one is shown and the next button is
        // visible from the start.
        assertEquals(7, activity.viewPager.adapter!!.count)
        assertEquals(0, activity.viewPager.currentItem)
        assertEquals(View.VISIBLE, activity.nextButton.visibility)
    }

    /** A failed update of the league is tried again as an update, not as a new league. */
    @Test
    fun aFailedUpdateIsTriedAgainAsAnUpdate() {
        val league = LeagueVO().apply { slug = "mata-mata-da-firma"; isKnockout = true }
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewLeagueKnockoutStepTwoActivity::class.java)
            .putExtra("EXTRA_LEAGUE", league)
        val activity = Robolectric.buildActivity(NewLeagueKnockoutStepTwoActivity::class.java, intent).setup().get()
        // Counts the requests logged so far, so drop(before) below skips those made by setup or by
        // earlier tests in the shared log.
        val before = standInRequests.size

        // Hands the activity an API error directly; it shows a dialog whose try-again button the
        // next line clicks.
        activity.handleBaseError(ApiMessage(0, 100611))
        ShadowDialog.getLatestDialog().findViewById<View>(br.com.ralratro.cartolafc.R.id.dialog_button_try_again).performClick()
        // The retry is sent asynchronously, so the looper runs until a request to /auth/liga
        // appears.
        runLooperUntil { standInRequests.drop(before).any { "/auth/liga" in it } }

        val sent = standInRequests.drop(before).filter { "/auth/liga" in it }
        // A PUT carrying the existing slug, rather than a creation request, shows the league was
        // resent as an update; on failure the message prints the requests.
        assertTrue(sent.toString(), sent.first().startsWith("PUT ") && "mata-mata-da-firma" in sent.first())
    }
}
