package com.selvoro.cartolafc.customization.crest

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.shield.ShieldFormatCatalog
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.customization.color.colorselector.view.ColorSelectorBottomSheet
import com.selvoro.cartolafc.customization.crest.crest.presenter.CrestViewModel
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGSelectorLayout
import com.selvoro.cartolafc.customization.svgselectorlayout.SvgSelectorAdapter
import com.selvoro.cartolafc.customization.type.Type
import com.selvoro.cartolafc.team.team.Crest
import com.selvoro.cartolafc.team.team.Pattern
import com.selvoro.cartolafc.team.team.Shirt
import com.selvoro.cartolafc.team.team.Team
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.net.InetAddress
import java.net.ServerSocket
import testsupport.laidOutRows
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.sharedStandInServerUrl
import testsupport.viewTexts

/** The crest screen (ProfileDialogsTest: the profile's edit sheet opens it) and its colour sheet. */
@RunWith(RobolectricTestRunner::class)
class CrestActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    /** The crest step as TeamNavigator.showUserRegistrationForTeam opens it for a new team. */
    private fun openForNewTeamUnloaded(): CrestActivity {
        val team = Team(
            7, 262, 0, "", null, "", "Time Verde", "Ana Souza", "time-verde", 0, false, false, 2020, null,
            Crest(0, "", "", Pattern(0), "", "", 0), Shirt("", "", 0, "", Pattern(0), 0, 0)
        )
        val intent = Intent(ApplicationProvider.getApplicationContext(), CrestActivity::class.java)
            .putExtra("TYPE_EXTRA_KEY", Type.CREATION)
            .putExtra("TEAM_EXTRA_KEY", team)
        return Robolectric.buildActivity(CrestActivity::class.java, intent).setup().get()
    }

    /** The same, its crests loaded. */
    private fun openForNewTeam(): CrestActivity {
        val crest = openForNewTeamUnloaded()
        runLooperUntil { crest.binding.primaryList.childCount > 0 }
        return crest
    }

    @Test
    fun theCrestStepShowsTheCrestsAndTheirColourOptions() {
        val crest = openForNewTeam()
        // one crest a shield format, the team's own crest selected, its colours offered
        assertEquals(ShieldFormatCatalog.getFormatList().size, crest.adapter.itemCount)
        assertTrue(crest.binding.secondaryList.childCount > 0)
        assertEquals(crest.presenter.formatId.value, crest.presenter.selectedCrest!!.format.id)
        val colours = viewTexts(crest.binding.primaryList)
        assertTrue(colours.toString(), "Fundo" in colours && "Borda" in colours)
    }

    /** Waits for a picker's rows on screen, taps the first free item other than [current]; gives the item's id. */
    private fun pickAnother(selector: SVGSelectorLayout, current: Int?): Int {
        val list = selector.findViewById<RecyclerView>(R.id.list)
        runLooperUntil { laidOutRows(list).isNotEmpty() }
        val items = (list.adapter as SvgSelectorAdapter).items
        val row = laidOutRows(list).first { items[list.getChildAdapterPosition(it)].let { item -> !item.shouldShowProLocker && item.id != current } }
        val picked = items[list.getChildAdapterPosition(row)].id
        row.performClick()
        ShadowLooper.idleMainLooper()
        return picked
    }

    @Test
    fun aPatternOrAnOrnamentPickedGoesOnTheCrests() {
        val crest = openForNewTeam()
        // "Escolher estampa" shows its patterns; the one picked goes on every crest of the preview
        val pattern = pickAnother(crest.binding.secondSelector, crest.presenter.patternId.value)
        assertTrue(crest.adapter.items.all { (it as CrestViewModel).pattern.id == pattern })
        // "Escolher adorno" likewise
        val ornament = pickAnother(crest.binding.firstSelector, crest.presenter.ornamentId.value)
        assertTrue(crest.adapter.items.all { (it as CrestViewModel).ornament.id == ornament })
    }

    @Test
    fun withNoConnectionThePatternAndOrnamentLoadsEndTheirLoading() {
        // the team request can't reach the sign-in for its token: a port that nothing listens on
        System.setProperty("elravex.signin.url", "http://127.0.0.1:${ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }}/")
        try {
            val crest = openForNewTeamUnloaded()
            runLooperUntil { crest.presenter.loadingVisible.value == false }
            assertEquals(false, crest.presenter.loadingVisible.value)
        } finally {
            System.setProperty("elravex.signin.url", sharedStandInServerUrl)
        }
    }

    @Test
    fun aColourOptionOpensTheColourSheet() {
        val crest = openForNewTeam()
        val changes = crest.presenter.changeCount
        crest.binding.primaryList.getChildAt(0).performClick()
        crest.supportFragmentManager.executePendingTransactions()
        val sheet = crest.supportFragmentManager.findFragmentByTag("colorBottomSheet") as ColorSelectorBottomSheet
        assertTrue(sheet.dialog!!.isShowing)

        // a colour picked in the sheet is applied to the crests and closes the sheet
        val colours = sheet.binding!!.itemList
        runLooperUntil { colours.childCount > 0 }
        colours.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(sheet.isAdded)
        assertEquals(changes + 1, crest.presenter.changeCount)
    }
}
