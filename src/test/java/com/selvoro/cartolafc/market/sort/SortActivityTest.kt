/*
 * Starts the sort screen with one order already stored, checks its six rows and the page it
 * tracks, then taps another order. The option store is shared: the test writes MostExpensiveSort
 * into it before launch and reads CheapestSort back after the tap, which also finishes the
 * activity with RESULT_OK.
 */
package com.selvoro.cartolafc.market.sort

import android.app.Activity
import android.widget.TextView
import app.options.OptionStoreImpl
import app.sorting.AthleteSortOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.trackedPages
import testsupport.runLooperUntil

/** The market's sort screen lists the six orders and hands the tapped one back as the market's order. */
@RunWith(RobolectricTestRunner::class)
class SortActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theTappedOrderBecomesTheMarketsOrder() {
        // trackedPages is called before the launch, so the pages it returns include the one the
        // screen records.
        val pages = trackedPages()
        // Storing a different order first means the later assertSame can only pass because of the
        // tap.
        OptionStoreImpl.INSTANCE.setOption(AthleteSortOrder.MostExpensiveSort.ORDER)
        val activity = Robolectric.buildActivity(SortActivity::class.java).setup().get()
        val rows = activity.assortmentsContainer.value
        runLooperUntil { rows.childCount >= 6 }
        // Rows are keyed by their label text, so duplicate labels would collapse into one key; the
        // set comparison below then catches it.
        val byLabel = (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.associateBy { it.text.toString() }
        assertEquals(
            setOf("Mais caros", "Mais baratos", "Desvalorizados", "Maior média", "Piores na última rodada", "Menos pontos p/ valorizar"),
            byLabel.keys
        )
        assertTrue(pages.contains("#!/escalacao-e-mercado/ordenacao"))

        byLabel.getValue("Mais baratos").performClick()

        assertSame(AthleteSortOrder.CheapestSort.ORDER, OptionStoreImpl.INSTANCE.get())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
