/*
 * Launches the knockout league creation screen under Robolectric with an empty league, then checks
 * that the trophy page it shows has an image drawable set. A Koin module that overrides the
 * Tracker binding is loaded before each test and unloaded after it, so any Tracker resolved from
 * Koin during the test is a proxy whose every method returns null.
 */
package ui.listeners

import android.content.Intent
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.league.creation.knockout.NewLeagueKnockoutStepTwoActivity
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import com.selvoro.cartolafc.tracker.Tracker
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrophyFragmentTest {

    // The app module binds Tracker; this one tracks nothing
    private val trackerModule = module {
        // Because this is a factory, each lookup builds a new proxy; override = true lets it
        // replace the app module's Tracker binding instead of clashing with it.
        factory<Tracker>(override = true) { Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, _, _ -> null } as Tracker }
    }

    @Before
    fun setUp() = loadKoinModules(trackerModule)

    @After
    fun tearDown() = unloadKoinModules(trackerModule)

    @Test
    fun theKnockoutCreationsPagerShowsEachCupInATrophyPage() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewLeagueKnockoutStepTwoActivity::class.java)
            .putExtra("EXTRA_LEAGUE", LeagueVO())
        // setup() takes the activity through create, start, resume and visible, so its fragments
        // are attached and have views before the lookup below.
        val activity = Robolectric.buildActivity(NewLeagueKnockoutStepTwoActivity::class.java, intent).setup().get()

        // The pager's current page is a TrophyFragment showing the cup its arguments name
        val page = activity.supportFragmentManager.fragments.filterIsInstance<TrophyFragment>().first()
        // first() fails the test when no TrophyFragment is attached, and requireView and !! fail
        // it when that page has no view or no such ImageView.
        assertNotNull(page.requireView().findViewById<ImageView>(R.id.image)!!.drawable)
    }
}
