package com.selvoro.cartolafc.customization.crest

import android.view.View
import app.sheet.listeners.OptionsBottomSheet
import app.shield.ShieldFormatCatalog
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.customization.color.colorselector.view.ColorSelectorBottomSheet
import com.selvoro.cartolafc.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.viewTexts

/** The crest screen as the profile's edit sheet opens it, and its colour sheet. */
@RunWith(RobolectricTestRunner::class)
class CrestActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    /** The profile's edit sheet's crest entry (NavigatorImpl.openCrestEdition), then the screen it opens, its crests loaded. */
    private fun openFromProfile(): CrestActivity {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        profile.editProfileClickListener.value.onClick(View(profile))
        profile.supportFragmentManager.executePendingTransactions()
        val sheet = profile.supportFragmentManager.findFragmentByTag("Edit profile bottom sheet") as OptionsBottomSheet
        sheet.dialog!!.findViewById<View>(R.id.league_options_second).performClick()
        val intent = shadowOf(profile).nextStartedActivity
        val crest = Robolectric.buildActivity(CrestActivity::class.java, intent).setup().get()
        runLooperUntil { crest.binding.primaryList.childCount > 0 }
        return crest
    }

    @Test
    fun theProfileOpensTheCrestsAndTheirColourOptions() {
        val crest = openFromProfile()
        // one crest a shield format, the team's own crest selected, its colours offered
        assertEquals(ShieldFormatCatalog.getFormatList().size, crest.adapter.itemCount)
        assertTrue(crest.binding.secondaryList.childCount > 0)
        assertEquals(crest.presenter.formatId.value, crest.presenter.selectedCrest!!.format.id)
        val colours = viewTexts(crest.binding.primaryList)
        assertTrue(colours.toString(), "Fundo" in colours && "Borda" in colours)
    }

    @Test
    fun aColourOptionOpensTheColourSheet() {
        val crest = openFromProfile()
        val changes = crest.presenter.changeCount
        crest.binding.primaryList.getChildAt(0).performClick()
        crest.supportFragmentManager.executePendingTransactions()
        val sheet = crest.supportFragmentManager.findFragmentByTag("colorBottomSheet") as ColorSelectorBottomSheet
        assertTrue(sheet.dialog!!.isShowing)

        // a colour picked in the sheet is applied to the crests and closes the sheet
        val colours = sheet.binding!!.itemList
        assertTrue(colours.childCount > 0)
        colours.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(sheet.isAdded)
        assertEquals(changes + 1, crest.presenter.changeCount)
    }
}
