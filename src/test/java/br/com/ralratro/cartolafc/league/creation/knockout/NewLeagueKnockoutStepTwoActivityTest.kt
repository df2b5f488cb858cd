package br.com.ralratro.cartolafc.league.creation.knockout

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import com.selvoro.cartolafc.tracker.Tracker
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class NewLeagueKnockoutStepTwoActivityTest {

    @Before
    fun setUp() {
        // The app module binds Tracker; this one tracks nothing
        val tracker = Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, _, _ -> null } as Tracker
        loadKoinModules(module { factory<Tracker>(override = true) { tracker } })
    }

    @Test
    fun creationOffersTheFirstCupsTrophiesAndTheNextStep() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewLeagueKnockoutStepTwoActivity::class.java)
            .putExtra("EXTRA_LEAGUE", LeagueVO())
        val activity = Robolectric.buildActivity(NewLeagueKnockoutStepTwoActivity::class.java, intent).setup().get()

        assertEquals(activity.getString(R.string.activity_new_league_knockout_step_two_title), activity.supportActionBar!!.title)
        assertEquals(7, activity.viewPager.adapter!!.count)
        assertEquals(0, activity.viewPager.currentItem)
        assertEquals(View.VISIBLE, activity.nextButton.visibility)
    }
}
