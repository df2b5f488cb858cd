package com.selvoro.cartolafc.challenge.ui

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.viewTexts

/** Creating a head-to-head, as NavigatorImpl.openFragmentScreen opens it from the Competitions tab's menu. */
@RunWith(RobolectricTestRunner::class)
class CreateHeadToHeadActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun opensOnTheFormStepOfFourAndConfirmMovesOn() {
        val activity = Robolectric.buildActivity(CreateHeadToHeadActivity::class.java).setup().get()
        val pager = activity.viewBinding.viewPager
        runLooperUntil { pager.adapter != null }
        assertEquals("Criar mano a mano", activity.title.toString())
        assertEquals(4, pager.adapter!!.count)
        shadowOf(Looper.getMainLooper()).idle()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<HeadToHeadFormFragment>().single()
        assertNotNull(form.view)
        // the form's confirm goes on to the partner step
        activity.onConfirm()
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun theLastStepSummarisesTheNewHeadToHeadInItsDetailsFragment() {
        val activity = Robolectric.buildActivity(CreateHeadToHeadActivity::class.java).setup().get()
        val pager = activity.viewBinding.viewPager
        runLooperUntil { pager.adapter != null }
        pager.currentItem = 3
        val root = activity.window.decorView
        // no rule chosen yet: the summary reads the points rule, and the empty partner slot its placeholder
        runLooperUntil { "Vence quem somar mais Pontos" in viewTexts(root) }
        assertTrue(activity.supportFragmentManager.fragments.any { it is HeadToHeadDetailsFragment })
        assertTrue(viewTexts(root).toString(), "Vence quem somar mais Pontos" in viewTexts(root))
    }
}
