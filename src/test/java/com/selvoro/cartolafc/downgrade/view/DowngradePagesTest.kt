/*
 * Each test opens the downgrade through the navigator, as the app does, and moves the pager to one
 * page. It then drives that page's buttons and checks where the pager or the next Activity goes.
 * openAt waits until the adapter holds all six pages before moving. Page indexes 2 to 5 are the
 * friends, customization, conclusion and saved-changes pages. The downgrade field is shared state
 * that openAt assigns, so a test must call openAt before it reads downgrade.
 */
package com.selvoro.cartolafc.downgrade.view

import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.home.HomeActivity
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import home.viewmodel.AppNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.viewTexts
import com.selvoro.cartolafc.downgrade.view.conclusion.R as ConclusionR
import com.selvoro.cartolafc.downgrade.view.customization.R as CustomizationR
import com.selvoro.cartolafc.downgrade.view.friends.R as FriendsR
import com.selvoro.cartolafc.downgrade.view.savedchanges.R as SavedChangesR

/**
 * The downgrade's later pages, in the pager as the stand-in's pendencies build it (leagues, friends and a crest
 * over the free limits): home, classic leagues, friends, customization, conclusion, saved changes.
 */
@RunWith(RobolectricTestRunner::class)
class DowngradePagesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    /**
     * Assigned only by openAt, so each test calls openAt first.
     */
    private lateinit var downgrade: DowngradeActivity

    /** Opens the downgrade through the navigator and moves the pager on, as each page's "next" does, to [page]. */
    private fun openAt(page: Int): View {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        KoinContextHandler.get().get<AppNavigator>().openMainContext(host)
        downgrade = Robolectric.buildActivity(DowngradeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The six pages are built from looper work that follows the activity's setup, so the test
        // waits for them before moving.
        runLooperUntil { downgrade.viewPager.adapter?.itemCount == 6 }
        assertEquals(6, downgrade.viewPager.adapter?.itemCount)
        // showError is called until currentItem reaches page. The loop relies on each call moving
        // the pager on; a call that did not would never let it end.
        while (downgrade.viewPager.currentItem < page) downgrade.showError()
        return downgrade.window.decorView
    }

    /**
     * Gives false both when the view is not in the hierarchy yet and when it exists but is not
     * shown.
     */
    private fun pageShown(decor: View, id: Int): Boolean = decor.findViewById<View>(id)?.isShown == true

    @Test
    fun theFriendsPageKeepsTheSelectedFriends() {
        val decor = openAt(2)
        // The friends list needs two items before its texts and buttons are checked.
        runLooperUntil { decor.findViewById<RecyclerView>(FriendsR.id.downgrade_friends_recycler_view)?.adapter?.itemCount == 2 }
        val texts = viewTexts(decor)
        assertTrue(texts.toString(), "Selecione até 10 amigos para manter." in texts && "Friend Team" in texts)
        val next = decor.findViewById<Button>(FriendsR.id.downgrade_friends_next_button)
        // Next stays disabled until at least one friend is selected; select all enables it.
        assertFalse(next.isEnabled)

        decor.findViewById<View>(FriendsR.id.downgrade_friends_select_all).performClick()
        assertTrue(next.isEnabled)
        next.performClick()
        runLooperUntil { pageShown(decor, CustomizationR.id.downgradeCustomizationMakeBudgetButton) }
        // Next on the friends page moves the pager to 3, the customization page, whose make-budget
        // button the test waited for just above.
        assertEquals(3, downgrade.viewPager.currentItem)
    }

    @Test
    fun theCustomizationPageGoesOnOrBack() {
        val decor = openAt(3)
        runLooperUntil { pageShown(decor, CustomizationR.id.downgradeCustomizationMakeBudgetButton) }
        decor.findViewById<View>(CustomizationR.id.downgradeCustomizationMakeBudgetButton).performClick()
        // The make-budget click moves the pager at once, so no looper wait comes before this
        // check.
        assertEquals(4, downgrade.viewPager.currentItem)

        // onDowngradeConfirmed is called directly, and it makes the confirm button show. Confirm
        // then moves the pager back to 2.
        downgrade.onDowngradeConfirmed()
        runLooperUntil { pageShown(decor, CustomizationR.id.downgradeCustomizationConfirmButton) }
        decor.findViewById<View>(CustomizationR.id.downgradeCustomizationConfirmButton).performClick()
        assertEquals(2, downgrade.viewPager.currentItem)
    }

    @Test
    fun theConclusionSavesThePendenciesThenShowsTheSavedChanges() {
        val decor = openAt(4)
        runLooperUntil { pageShown(decor, ConclusionR.id.downgradeConclusionSaveButton) }
        decor.findViewById<View>(ConclusionR.id.downgradeConclusionSaveButton).performClick()
        // Saving finishes after looper work, so the test waits for page 5. No retry text shows
        // that the save did not take the error path.
        runLooperUntil { downgrade.viewPager.currentItem == 5 }
        assertEquals(5, downgrade.viewPager.currentItem)
        assertFalse(viewTexts(decor).toString(), "Tentar novamente" in viewTexts(decor))
    }

    @Test
    fun theSavedChangesPageOpensHomeOrTheProLandingPage() {
        val decor = openAt(5)
        runLooperUntil { pageShown(decor, SavedChangesR.id.btn_back_to_landing) }
        decor.findViewById<View>(SavedChangesR.id.btn_back_to_landing).performClick()
        // nextStartedActivity takes the Intent off Robolectric's queue of started activities, so
        // the read at the next click sees only that click's Intent.
        assertEquals(LandingPageActivity::class.java.name, shadowOf(downgrade).nextStartedActivity.component?.className)

        decor.findViewById<View>(SavedChangesR.id.btn_return_to_previous_position).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(downgrade).nextStartedActivity.component?.className)
        // Returning to the previous position starts HomeActivity and also finishes the downgrade.
        assertTrue(downgrade.isFinishing)
    }
}
