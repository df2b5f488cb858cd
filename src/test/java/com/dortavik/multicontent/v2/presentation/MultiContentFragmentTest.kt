package com.dortavik.multicontent.v2.presentation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import br.com.ralratro.cartolafc.R
import listener.MultiContentListener
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.sharedStandInServerUrl
import testsupport.waitForText

/** The multi-content fragment lists the post that the stand-in server gives: its header, then one item a block. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MultiContentFragmentTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() {
            System.setProperty("elravex.multicontent.url", sharedStandInServerUrl)
        }
    }

    @Test
    fun theFragmentListsThePostsHeaderAndBlocks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = MultiContentFragment(object : MultiContentListener {
            override fun onLink(url: String) = Unit
            override fun onVideoClick(id: Long) = Unit
        })
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }

        val shown = waitForText(fragment.requireView()) { it.contains("O atacante lidera") }
        assertTrue("shown: $shown", "Os mais escalados da rodada" in shown)
        assertTrue("shown: $shown", shown.any { it.contains("O atacante lidera") } && "Defesa" in shown)
    }
}
