package com.selvoro.cartolafc.challenge.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R as AppR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.assertApart
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil

/** Picking a person for a head-to-head, as PickPeopleFragment's search row (MultiActionClickListener) opens it. */
@RunWith(RobolectricTestRunner::class)
class SearchPeopleActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun listsTheFriendsWithThoseAlreadyInTheHeadToHeadDisabled() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchPeopleActivity::class.java)
            .putIntegerArrayListExtra("PEOPLE_DISABLED", arrayListOf(2))
        val activity = Robolectric.buildActivity(SearchPeopleActivity::class.java, intent).setup().get()
        runLooperUntil { activity.adapter.items.isNotEmpty() }
        // the stand-in's Facebook friend, and its one followed team, already in the head-to-head
        assertEquals(listOf(3 to true, 2 to false), activity.adapter.items.map { it.id to it.enabled })
        // the top bar reads its title beside its close icon, which closes the search
        val title = activity.binding.toolbar.findViewById<TextView>(AppR.id.title_text)
        val close = activity.binding.toolbar.findViewById<View>(AppR.id.right_action_icon)
        assertEquals("Escolha um amigo", title.text.toString())
        assertEquals("Fechar", close.contentDescription)
        assertApart(listOf(title, close))
        close.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun theTopBarDrawsItsTitleAtItsSizeInPixels() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchPeopleActivity::class.java)
        val activity = Robolectric.buildActivity(SearchPeopleActivity::class.java, intent).setup().get()
        val title = activity.binding.toolbar.findViewById<TextView>(AppR.id.title_text)
        // its default, 20sp, is 60px at density 3
        assertEquals(60f, title.textSize, 0.5f)
        // a size from the layout is read as pixels (getDimension) and drawn at that size
        activity.binding.toolbar.titleSize = 42f
        activity.binding.toolbar.applyState()
        assertEquals(42f, title.textSize, 0f)
    }

    @Test
    fun typingAQueryListsTheTeamsTheSearchFinds() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchPeopleActivity::class.java)
        val activity = Robolectric.buildActivity(SearchPeopleActivity::class.java, intent).setup().get()
        runLooperUntil { activity.adapter.items.isNotEmpty() }
        // three letters start the search (GET /times?q=): the stand-in's team of that name replaces the friends
        activity.binding.editSearch.setText("buscado")
        runLooperUntil { activity.adapter.items.map { it.id } == listOf(4) }
        assertEquals(listOf("Rival Buscado EC"), activity.adapter.items.map { it.slug })
    }
}
