package com.selvoro.cartolafc.transactionhistory

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.round2.RoundViewModel
import app.round2.RoundsPagerAdapter
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.viewTexts

/** The transaction history: a tab for each round up to the market's current one, each listing the team's line-ups that the server keeps for it. */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theCurrentRoundsTabListsTheLineUpsSavedInIt() {
        val intent = Intent(ApplicationProvider.getApplicationContext<Context>(), TransactionHistoryActivity::class.java)
        val history = Robolectric.buildActivity(TransactionHistoryActivity::class.java, intent).setup().get()
        val saved = "Time escalado: 05/04/2026 - 15:30h"
        runLooperUntil { saved in viewTexts(history.window.decorView) }
        val shown = viewTexts(history.window.decorView)
        assertTrue("shown: $shown", saved in shown)
    }

    @Test
    fun aRoundThatTheServerAnswersWithAnErrorShowsTheErrorView() {
        // the history's page of round 0, whose substitutions the stand-in keeps and whose history it lacks (it answers
        // 404), in a window of its own: a second history screen built in this class failed in its pager
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = RoundsPagerAdapter(host).apply { rounds = listOf(RoundViewModel("Rodada 0", 0)) }.createFragment(0)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        runLooperUntil { "Sem conexão" in viewTexts(page.requireView()) }
        assertTrue("shown: ${viewTexts(page.requireView())}", "Sem conexão" in viewTexts(page.requireView()))
    }
}
