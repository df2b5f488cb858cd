/*
 * Checks three bottom sheets shown over a bare AppCompatActivity: the profile sheet, the settings
 * sheet and the athlete sheet. Each test opens a sheet through its own show method, which takes a
 * listener, the fragment manager and a tag. `shown` then flushes the fragment transactions and
 * idles the main looper, so the dialog is up and its view exists. Clicks are recorded as view ids
 * in a list, so both which listener ran and the order of the clicks can be compared. The athlete
 * tests build one AthleteVO with fixed fields and check its texts, colours, visibilities and
 * content descriptions.
 */
package br.com.ralratro.cartolafc.presentation.ui.views

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.model.entities.ClubVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BottomSheetsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity with no sheet
     * left over from another test.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Pending transactions run first so the dialog exists, then the looper is idled so the dialog
     * is showing; a sheet with no dialog fails on `!!` before the assertion.
     */
    private fun <T : DialogFragment> shown(sheet: T): View {
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        assertTrue(sheet.dialog!!.isShowing)
        return sheet.requireView()
    }

    @Test
    fun profileSheetHandsEachItemToTheFirstListener() {
        // As TeamDetailsActivity opens it from its settings button
        val clicked = mutableListOf<Int>()
        // Created bare and handed its listener through show, the same way the other sheets below
        // are opened.
        val sheet = ProfileBottomSheet()
        sheet.show(object : ProfileBottomSheet.OnClickListener {
            override fun onBottomSheetItemClick(view: View) { clicked += view.id }
        }, activity.supportFragmentManager, "profile")
        val view = shown(sheet)
        // A second show while attached keeps the first listener
        sheet.show(object : ProfileBottomSheet.OnClickListener {
            // Adds -1 to the list if it is ever called; any -1 would make the final equality fail.
            override fun onBottomSheetItemClick(view: View) { clicked += -1 }
        }, activity.supportFragmentManager, "profile")

        // Listed in click order; the assertion needs the clicked ids in exactly this order, with
        // nothing extra.
        val ids = listOf(
            R.id.bottom_sheet_dashboard_settings_text_view_change_team,
            R.id.bottom_sheet_dashboard_settings_text_view_change_sponsors,
            R.id.bottom_sheet_dashboard_settings_text_view_change_team_crest,
            R.id.bottom_sheet_dashboard_settings_text_view_change_shirt
        )
        ids.forEach { view.findViewById<View>(it).performClick() }
        assertEquals(ids, clicked)
    }

    @Test
    fun settingsSheetHandsBothRowsToItsListener() {
        // Only two rows are clicked here, in reverse layout order, to show that each click is
        // passed on as it happens.
        val clicked = mutableListOf<Int>()
        val sheet = BottomSheetSettings()
        sheet.show(object : BottomSheetSettings.OnClickListener {
            override fun onBottomSheetItemClick(view: View) { clicked += view.id }
        }, activity.supportFragmentManager, "settings")
        val view = shown(sheet)

        view.findViewById<View>(R.id.bottom_sheet_dashboard_settings_text_view_change_sponsors).performClick()
        view.findViewById<View>(R.id.bottom_sheet_dashboard_settings_text_view_change_team).performClick()
        assertEquals(
            listOf(
                R.id.bottom_sheet_dashboard_settings_text_view_change_sponsors,
                R.id.bottom_sheet_dashboard_settings_text_view_change_team
            ), clicked
        )
    }

    /**
     * Only the position, status id and price variation change between tests; the other fields are
     * fixed and give the expected texts, such as price 12.5 shown as "C$ 12.50" and average 3.25
     * shown as "3.25".
     */
    private fun athlete(positionId: Int, statusId: Int, variation: Double) = AthleteVO(positionId, 0).apply {
        nickname = "Fulano"
        positionAbbreviation = "ata"
        clubName = "Clube"
        this.statusId = statusId
        statusName = "Provável"
        priceNum = 12.5
        variationNum = variation
        pointsNum = 4.0
        averageNum = 3.25
        // The house club's abbreviation "abc" becomes "ABC" in the next-match text, with "--"
        // where no opponent is set.
        setHouseClubVO(ClubVO().apply { abbreviation = "abc" })
    }

    private fun showAthlete(athleteVO: AthleteVO, isCaptain: Boolean, clicked: MutableList<Int>): View {
        // As LineUpFragment opens it for a tapped athlete
        val sheet = AthleteBottomSheet()
        // One listener receives every button of the sheet, so the test tells them apart by view
        // id.
        sheet.show(athleteVO, isCaptain, View.OnClickListener { clicked += it.id }, activity.supportFragmentManager, "athlete")
        return shown(sheet)
    }

    @Test
    fun athleteSheetShowsTheAthleteAndSendsItsButtons() {
        val clicked = mutableListOf<Int>()
        // Position 5, status 7, variation 1.5 and not captain: the case where both the status and
        // the variation are shown in green.
        val view = showAthlete(athlete(5, 7, 1.5), isCaptain = false, clicked = clicked)

        assertEquals("Fulano", view.findViewById<TextView>(R.id.bottom_sheet_athlete_text_view_name).text.toString())
        assertEquals("ABC x --", view.findViewById<TextView>(R.id.bottom_sheet_athlete_text_view_next_match).text.toString())
        assertEquals("C$ 12.50", view.findViewById<TextView>(R.id.bottom_sheet_athlete_text_view_price).text.toString())
        assertEquals("3.25", view.findViewById<TextView>(R.id.bottom_sheet_athlete_text_view_average_points).text.toString())
        val status = view.findViewById<TextView>(R.id.bottom_sheet_athlete_text_view_status)
        assertEquals(activity.getColor(R.color.green_01_100), status.currentTextColor)
        // The outer content description wraps the positive-variation string formatted with 1.5.
        assertEquals(
            activity.getString(R.string.bottom_sheet_athlete_text_view_price_variation_content_description,
                activity.getString(R.string.positive_price_variation_content_description, 1.5)),
            view.findViewById<View>(R.id.bottom_sheet_athlete_content_price_variation).contentDescription
        )
        val variation = view.findViewById<TextView>(R.id.bottom_sheet_athlete_text_view_price_variation)
        assertEquals("1.5", variation.text.toString())
        assertEquals(activity.getColor(R.color.green_01_100), variation.currentTextColor)
        // Not being captain hides the captain badge, and the button offers to select a captain.
        assertEquals(View.GONE, view.findViewById<View>(R.id.bottom_sheet_athlete_image_view_captain).visibility)
        val captain = view.findViewById<TextView>(R.id.bottom_sheet_athlete_custom_button_captain)
        assertEquals(activity.getString(R.string.bottom_sheet_athlete_custom_button_select_captain), captain.text.toString())

        // Both buttons reach the same listener, which records them in the order they were clicked.
        captain.performClick()
        view.findViewById<View>(R.id.bottom_sheet_athlete_custom_button_sell).performClick()
        assertEquals(listOf(R.id.bottom_sheet_athlete_custom_button_captain, R.id.bottom_sheet_athlete_custom_button_sell), clicked)
    }

    @Test
    fun athleteSheetForACaptainCoachWithAnUnknownStatus() {
        // Position 6, status 3, variation -2.0 and captain: the case where the status and the
        // variation are shown in red and the captain badge is visible.
        val view = showAthlete(athlete(6, 3, -2.0), isCaptain = true, clicked = mutableListOf())

        // The coach (position 6) gets neither more info nor captain
        assertEquals(View.GONE, view.findViewById<View>(R.id.bottom_sheet_athlete_custom_button_more_info).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.bottom_sheet_athlete_custom_button_captain).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.bottom_sheet_athlete_image_view_captain).visibility)
        // The hidden captain button still holds the unselect text, since the text follows the
        // captain flag and not the button's visibility.
        assertEquals(
            activity.getString(R.string.bottom_sheet_athlete_custom_button_unselect_captain),
            view.findViewById<TextView>(R.id.bottom_sheet_athlete_custom_button_captain).text.toString()
        )
        assertEquals(activity.getColor(R.color.red_01_100),
            view.findViewById<TextView>(R.id.bottom_sheet_athlete_text_view_status).currentTextColor)
        val variation = view.findViewById<TextView>(R.id.bottom_sheet_athlete_text_view_price_variation)
        // The negative Double is shown as "-2.0", while the positive 1.5 is shown as "1.5" with no
        // plus sign.
        assertEquals("-2.0", variation.text.toString())
        assertEquals(activity.getColor(R.color.red_01_100), variation.currentTextColor)
        assertEquals(
            activity.getString(R.string.bottom_sheet_athlete_text_view_price_variation_content_description,
                activity.getString(R.string.negative_price_variation_content_description, -2.0)),
            view.findViewById<View>(R.id.bottom_sheet_athlete_content_price_variation).contentDescription
        )
    }
}
