package ui.listeners

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrophyFragmentTest {

    @Test
    fun showsTheCupNamedInItsArguments() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As NewLeagueKnockoutStepTwoActivity.createTrophyFragment builds each pager page
        val fragment = TrophyFragment().apply { arguments = Bundle().apply { putInt("extra_cup", 2131232536) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val image = fragment.requireView().findViewById<ImageView>(R.id.image)
        assertNotNull(image.drawable)
    }
}
