package com.selvoro.cartolafc.challenge.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import adapters.ChallengesViewModel
import app.competition.menu.CompetitionMenuItem
import br.com.ralratro.cartolafc.R as AppR
import com.selvoro.cartolafc.challenge.ui.view.FragmentListPagerAdapter
import com.selvoro.cartolafc.competition.CompetitionFragment
import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesFragment
import com.selvoro.cartolafc.extensions.navigate as navigateTo
import com.selvoro.cartolafc.home.HomeActivity
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import testsupport.assertApart
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.sharedStandInServerUrl
import testsupport.viewTexts
import java.net.HttpURLConnection
import java.net.URL

/** Creating a head-to-head, as NavigatorImpl.openFragmentScreen opens it from the Competitions tab's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CreateHeadToHeadActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    private fun open(): CreateHeadToHeadActivity {
        val activity = Robolectric.buildActivity(CreateHeadToHeadActivity::class.java).setup().get()
        runLooperUntil { activity.viewBinding.viewPager.adapter != null }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The home that [openFromCompetitions] opened, to come back to. */
    private lateinit var homeController: ActivityController<HomeActivity>

    /** Home's Competições → Desafio de Duplas' Desafios (a free team under its limits), as a user starts it; the screen it starts. */
    private fun openFromCompetitions(): CreateHeadToHeadActivity {
        homeController = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = homeController.get()
        shadowOf(Looper.getMainLooper()).idle()
        home.navigationController.navigateTo(BottomNavItem.Competitions)
        runLooperUntil { home.supportFragmentManager.fragments.any { it is CompetitionFragment } }
        val competitions = home.supportFragmentManager.fragments.single { it is CompetitionFragment } as CompetitionFragment
        // the tab's host can be laid out at height 0 here, so it gets a size of its own
        val root = competitions.requireView()
        fun shown(done: () -> Boolean) = runLooperUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            done()
        }
        shown { viewShowing(root, "Liga dos Amigos") != null }
        val actives = competitions.childFragmentManager.fragments.single { it is CompetitionActivesFragment } as CompetitionActivesFragment
        val list = actives.adapterLazy.value
        runLooperUntil { list.currentList.any { it is CompetitionMenuItem.ChallengeMenuItem } }
        actives.binding!!.recyclerView.scrollToPosition(list.currentList.indexOfFirst { it is CompetitionMenuItem.ChallengeMenuItem })
        var button: View? = null
        shown {
            button = viewShowing(root, "Desafios")?.takeIf { it.isEnabled && it.hasOnClickListeners() }
            button != null
        }
        button!!.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(CreateHeadToHeadActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(CreateHeadToHeadActivity::class.java, intent).setup().get()
        runLooperUntil { activity.viewBinding.viewPager.adapter != null }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Types the name, chooses the first rule and presses the form's own button. */
    private fun fillTheForm(activity: CreateHeadToHeadActivity, name: String): HeadToHeadFormFragment {
        val form = activity.supportFragmentManager.fragments.filterIsInstance<HeadToHeadFormFragment>().single()
        // the button saves only once the form holds its draft, which loads in the background (a press before does nothing)
        val draft = HeadToHeadFormFragment::class.java.getDeclaredField("headToHeadEntity").apply { isAccessible = true }
        runLooperUntil { draft.get(form) != null }
        val binding = form.binding!!
        binding.nameInput.setText(name)
        binding.genderGroup.check(AppR.id.male_radio)
        shadowOf(Looper.getMainLooper()).idle()
        binding.actionButton.performClick()
        return form
    }

    private fun viewShowing(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewShowing(view.getChildAt(it), text) }
        else -> null
    }

    /** On a partner or opponent step: the add icon opens the friends' search, the friend is chosen and the step's button goes on. */
    private fun pick(activity: CreateHeadToHeadActivity, page: Int, team: String) {
        val step = (activity.viewBinding.viewPager.adapter as FragmentListPagerAdapter).fragments[page].requireView()
        step.findViewById<View>(AppR.id.icon1).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchPeopleActivity::class.java, started.intent).setup().get()
        runLooperUntil { viewShowing(search.binding.listSearch, team) != null }
        var row = viewShowing(search.binding.listSearch, team)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        search.binding.button.findViewById<View>(AppR.id.action_button_footer).performClick()
        assertTrue(search.isFinishing)
        shadowOf(activity).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        // the chosen team's shield shows in the slot, and the step's button turns on
        val next = step.findViewById<View>(AppR.id.secondaryButton)
        runLooperUntil { next.isEnabled }
        next.performClick()
        runLooperUntil { activity.viewBinding.viewPager.currentItem == page + 1 }
    }

    @Test
    fun opensOnTheFormStepOfFourAndConfirmMovesOn() {
        val activity = open()
        val pager = activity.viewBinding.viewPager
        assertEquals("Criar mano a mano", activity.title.toString())
        assertEquals(4, pager.adapter!!.count)
        val root = activity.window.decorView
        assertTrue(viewTexts(root).toString(), viewTexts(root).containsAll(listOf("Nome", "Descrição", "Regra", "Posses", "Cartoletas")))

        // a one-letter name keeps the button off and says why
        val form = activity.supportFragmentManager.fragments.filterIsInstance<HeadToHeadFormFragment>().single()
        form.binding!!.nameInput.setText("D")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(form.binding!!.actionButton.isEnabled)
        assertNotNull(viewShowing(root, "Use pelo menos três caracteres"))

        // a name and a rule, then the form's button, go on to the partner step
        fillTheForm(activity, "Duelo da Rua")
        runLooperUntil { pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)
        assertEquals("Continuar", form.binding!!.actionButton.text.toString())
    }

    @Test
    fun eachStepMovesTheIndicatorToItsOwnPlace() {
        val activity = open()
        fun ball(root: View) = (root.findViewById<View>(AppR.id.animatedBall).layoutParams as ConstraintLayout.LayoutParams).horizontalBias
        // the second page shows step two's indicator, the ball half way along the track; the third, step three's, at its end
        for ((page, step, place) in listOf(Triple(1, AppR.layout.elravex_create_h2h_step_indicator_2, 0.5f), Triple(2, AppR.layout.elravex_create_h2h_step_indicator_3, 1f))) {
            activity.viewBinding.viewPager.currentItem = page
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(place, ball(activity.viewBinding.stepIndicator), 0f)
            assertEquals(ball(View.inflate(activity, step, null)), ball(activity.viewBinding.stepIndicator), 0f)
        }
    }

    @Test
    fun aHeadToHeadIsMadeThroughItsStepsAndSavedOnTheServer() {
        val activity = openFromCompetitions()
        val pager = activity.viewBinding.viewPager
        fillTheForm(activity, "Duelo da Rua")
        runLooperUntil { pager.currentItem == 1 }
        // the partner: a friend the team follows; the opponent: a Facebook friend
        pick(activity, 1, "Friend Team")
        pick(activity, 2, "Amigo do Face FC")

        // the last step sums it up; Done saves it on the server, and the screen closes with its result
        val root = activity.window.decorView
        runLooperUntil { viewShowing(root, "Duelo da Rua") != null }
        assertTrue(viewTexts(root).toString(), "Vence quem somar mais Posses" in viewTexts(root))
        val done = viewShowing(root, "Concluir")!!
        runLooperUntil { done.isEnabled }
        try {
            done.performClick()
            runLooperUntil { activity.isFinishing }
            assertEquals(CreateHeadToHeadActivity.RESULT_DONE, shadowOf(activity).resultCode)

            // back on Competições, the tab loads its list again, and the new head-to-head is listed with its title
            homeController.pause().stop().restart().start().resume()
            val competitions = homeController.get().supportFragmentManager.fragments.single { it is CompetitionFragment }
            val actives = competitions.childFragmentManager.fragments.single { it is CompetitionActivesFragment } as CompetitionActivesFragment
            fun listed() = actives.adapterLazy.value.currentList.indexOfFirst { item ->
                item is ChallengesViewModel && item.challengeItemViewModels.any { it.name == "Duelo da Rua" }
            }
            runLooperUntil { listed() >= 0 }
            actives.binding!!.recyclerView.scrollToPosition(listed())
            val tab = competitions.requireView()
            runLooperUntil {
                tab.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                tab.layout(0, 0, 1080, 1920)
                viewShowing(tab, "Duelo da Rua") != null
            }
            assertNotNull(viewShowing(tab, "Duelo da Rua"))
        } finally {
            // the stand-in is shared by the whole run: its delete drops what this test made, so later tests see its data as it is
            val listed = JSONArray(URL(sharedStandInServerUrl + "auth/competicoes").readText())
            for (i in 0 until listed.length()) listed.getJSONObject(i).takeIf { it.getString("titulo") == "Duelo da Rua" }?.let {
                val delete = URL(sharedStandInServerUrl + "auth/competicao/mano-a-mano/" + it.getInt("confronto_id")).openConnection() as HttpURLConnection
                delete.requestMethod = "DELETE"
                delete.responseCode
            }
        }
    }

    @Test
    fun theLastStepSummarisesTheNewHeadToHeadInItsDetailsFragment() {
        val activity = open()
        val pager = activity.viewBinding.viewPager
        pager.currentItem = 3
        val root = activity.window.decorView
        // no rule chosen yet: the summary reads the points rule, and the empty partner slot its placeholder
        runLooperUntil { "Vence quem somar mais Pontos" in viewTexts(root) && "Time adversário" in viewTexts(root) }
        assertTrue(activity.supportFragmentManager.fragments.any { it is HeadToHeadDetailsFragment })
        assertTrue(viewTexts(root).toString(), "Vence quem somar mais Pontos" in viewTexts(root))
        // the four profiles (partner, owner, opponent partner, opponent leader) each on a place of its own
        val profiles = listOf(AppR.id.image_one, AppR.id.image_two, AppR.id.image_three, AppR.id.image_four).map { root.findViewById<View>(it) }
        assertApart(profiles)
        assertEquals(listOf(listOf("Parceiro"), listOf(), listOf("Time adversário"), listOf("Parceiro")), profiles.map { viewTexts(it).filter(String::isNotEmpty) })
    }

    @Test
    fun aSecondCreationOpensOnAnEmptyForm() {
        // a first creation stores its form as a draft
        val first = open()
        fillTheForm(first, "Duelo da Rua")
        runLooperUntil { first.viewBinding.viewPager.currentItem == 1 }
        val second = open()
        val name = second.supportFragmentManager.fragments.filterIsInstance<HeadToHeadFormFragment>().single().binding!!.nameInput
        val deadline = System.currentTimeMillis() + 2_000
        runLooperUntil { !name.text.isNullOrEmpty() || System.currentTimeMillis() > deadline }
        assertEquals("", name.text.toString())
    }
}
