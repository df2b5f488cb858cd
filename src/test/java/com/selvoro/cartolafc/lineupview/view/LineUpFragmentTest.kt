package com.selvoro.cartolafc.lineupview.view

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import br.com.ralratro.cartolafc.R
import com.selvoro.core.FragmentFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.trackedPages

/** The LineUp tab: home creates it by class name; it loads the team and shows its line-up on the field. */
@RunWith(RobolectricTestRunner::class)
class LineUpFragmentTest {

    @Test
    fun theTabShowsTheTeamsLineUpOnTheFieldInItsTactic() {
        trackedPages()
        // Home's activity runs under the app's Material theme, which the field's cards need
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }
            .setup().get()
        val fragment = FragmentFactory.create(activity.supportFragmentManager, "com.selvoro.cartolafc.lineupview.view.LineUpFragment")
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }
        fragment as LineUpFragment

        // The slots stay hidden until the controller has the stand-in team's line-up (4-3-3, with its coach)
        val deadline = System.currentTimeMillis() + 15_000
        while (fragment.positionViews.any { it.visibility != View.VISIBLE } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // The coach and the goalkeeper have their own slots; then the defense (two full-backs, two centre-backs),
        // the midfield and the attack, each line cheapest first
        assertEquals(
            listOf("Marcos", "Tiago", "Caio", "Renan", "Diego", "Murilo", "Felipe", "Lucas", "Gustavo", "Andre", "Vitor", "Bruno"),
            fragment.positionViews.map { it.binding.title.text.toString() }
        )
        assertEquals(View.VISIBLE, fragment.viewBinding!!.switchButton.visibility)
    }
}
