package com.selvoro.cartolafc.invite

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.challenge.ChallengeInvite
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InviteActivityTest {

    private fun texts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
        fun walk(node: SemanticsNode) {
            into += node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            node.children.forEach(::walk)
        }
        if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    @Test
    fun opensAndListsWhatThePresenterPublishes() {
        val activity = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(activity.window.decorView).contains("Convites e Solicitações"))

        activity.presenter.publishLists(
            emptyList(),
            listOf(ChallengeInvite(7, 1, "Time do Zé", 2, 30, "Desafio da rodada", false)),
            emptyList(),
            false
        )
        activity.presenter.publishLeagues(emptyList(), false)
        shadowOf(Looper.getMainLooper()).idle()

        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.any { "Time do Zé te convidou para a liga Desafio da rodada" in it })
    }
}
