package com.selvoro.cartolafc.invite

import android.os.Looper
import app.challenge.ChallengeInvite
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.shownTexts

@RunWith(RobolectricTestRunner::class)
class InviteActivityTest {

    @Test
    fun opensAndListsWhatThePresenterPublishes() {
        val activity = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shownTexts(activity.window.decorView).contains("Convites e Solicitações"))

        activity.presenter.publishLists(
            emptyList(),
            listOf(ChallengeInvite(7, 1, "Time do Zé", 2, 30, "Desafio da rodada", false)),
            emptyList(),
            false
        )
        activity.presenter.publishLeagues(emptyList(), false)
        shadowOf(Looper.getMainLooper()).idle()

        val texts = shownTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.any { "Time do Zé te convidou para a liga Desafio da rodada" in it })
    }
}
