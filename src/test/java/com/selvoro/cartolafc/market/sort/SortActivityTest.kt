package com.selvoro.cartolafc.market.sort

import android.app.Activity
import android.os.Looper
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

/** The market's sort screen lists the six orders and hands the tapped one back as the market's order. */
@RunWith(RobolectricTestRunner::class)
class SortActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theTappedOrderBecomesTheMarketsOrder() {
        val pages = trackedPages()
        OptionStoreImpl.INSTANCE.setOption(AthleteSortOrder.MostExpensiveSort.ORDER)
        val activity = Robolectric.buildActivity(SortActivity::class.java).setup().get()
        val rows = activity.assortmentsContainer.value
        val deadline = System.currentTimeMillis() + 15_000
        while (rows.childCount < 6 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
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
