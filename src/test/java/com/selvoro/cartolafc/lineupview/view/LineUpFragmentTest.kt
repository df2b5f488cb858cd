package com.selvoro.cartolafc.lineupview.view

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import br.com.ralratro.cartolafc.R
import com.selvoro.core.FragmentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import spinner.DropdownAdapter
import testsupport.trackedPages

/** The LineUp tab: home creates it by class name; it loads the team and shows its line-up on the field, in its tactic. */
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

        // The slots are bound once the controller has the stand-in team's line-up (4-3-3, with its coach)
        val deadline = System.currentTimeMillis() + 15_000
        while (fragment.positionViews.any { it.contentDescription == null } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // The coach and the goalkeeper have their own slots; then the defense (the centre-backs between the two
        // full-backs), the midfield and the attack, each position cheapest first
        assertEquals(
            listOf("Marcos", "Tiago", "Caio", "Diego", "Murilo", "Renan", "Felipe", "Lucas", "Gustavo", "Andre", "Vitor", "Bruno"),
            fragment.positionViews.map { it.binding.title.text.toString() }
        )
        assertTrue(fragment.positionViews.all { it.visibility == View.VISIBLE })
        // The tactic spinner offers the stand-in's tactics, the team's own selected
        val spinner = fragment.viewBinding!!.spinner
        assertEquals(listOf("3-4-3", "4-3-3", "5-4-1"), (spinner.adapter as DropdownAdapter).items.map { it.label })
        assertEquals(1, spinner.selectedItemPosition)
        assertEquals(View.VISIBLE, spinner.visibility)

        // The switch shows the line-up as a list, then on the field again
        val switcher = fragment.viewBinding!!.viewSwitcher
        fragment.viewBinding!!.switchButton.binding.front.performClick()
        assertEquals(1, switcher.displayedChild)
        fragment.viewBinding!!.switchButton.binding.front.performClick()
        assertEquals(0, switcher.displayedChild)
    }
}
