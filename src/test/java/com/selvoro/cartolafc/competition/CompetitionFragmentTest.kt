package com.selvoro.cartolafc.competition

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.competition.menu.CompetitionMenuItem
import app.market.ui.MarketViewHolder
import br.com.ralratro.cartolafc.RemoteConfigImpl
import br.com.ralratro.cartolafc.R as AppR
import app.ui.dialog.ConfirmationDialog
import com.selvoro.cartolafc.challenge.R as ChallengeR
import com.selvoro.cartolafc.challenge.ui.EditHeadToHeadPeopleActivity
import com.selvoro.cartolafc.challenge.ui.HeadToHeadDetailsActivity
import com.selvoro.cartolafc.challenge.ui.SearchPeopleActivity
import com.selvoro.cartolafc.challenge.ui.view.EditCompetitionBottomSheet
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneActivity_
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepTwoActivity_
import com.google.android.material.tabs.TabLayout
import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesFragment
import com.selvoro.cartolafc.competition.market.view.CompetitionMarketFragment
import com.selvoro.cartolafc.competition.results.view.CompetitionResultsFragment
import com.selvoro.cartolafc.extensions.navigate as navigateTo
import com.selvoro.cartolafc.home.HomeActivity
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem
import com.selvoro.core.AppInfoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.shadows.ShadowDialog
import com.selvoro.cartolafc.roundrobinleague.league.detail.RoundRobinLeagueActivity
import testsupport.clickComposeText
import testsupport.leaveSharedBuses
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.sharedStandInServerUrl
import testsupport.shownTexts
import testsupport.viewTexts
import testsupport.waitForText
import java.net.HttpURLConnection
import java.net.URL
import java.lang.reflect.Proxy
import java.time.Duration

/** Home's Competitions tab hosts CompetitionFragment: its three tabs, the user's active competitions, the market and the results. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CompetitionFragmentTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    private fun openCompetitionsTab(): CompetitionFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.navigationController.navigateTo(BottomNavItem.Competitions)
        runLooperUntil { home.supportFragmentManager.fragments.any { it is CompetitionFragment } }
        return home.supportFragmentManager.fragments.single { it is CompetitionFragment } as CompetitionFragment
    }

    /** Runs the looper until the tab shows [text]; the tab's host can be laid out at height 0 here, so it gets a size of its own. */
    private fun waitForViewText(root: View, text: String): List<String> = waitForViewText(root) { it == text }

    private fun waitForViewText(root: View, wanted: (String) -> Boolean): List<String> {
        runLooperUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            viewTexts(root).any(wanted)
        }
        return viewTexts(root)
    }

    @Test
    fun theCompetitionsTabShowsItsTabsAndTheActiveLeagues() {
        val competitions = openCompetitionsTab()
        val root = competitions.requireView()
        val tabs = root.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Ativas", "Mercado", "Resultados"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val shown = waitForViewText(root, "Liga dos Amigos")
        assertTrue(competitions.childFragmentManager.fragments.any { it is CompetitionActivesFragment })
        // the stand-in's team is in one round-robin league and one classic league
        assertTrue(shown.toString(), "Liga dos Amigos" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("Ligas de Pontos Corridos (1/") })
        assertTrue(shown.toString(), shown.any { it.startsWith("Ligas Clássicas (1/") })
    }

    @Test
    fun theMarketTabListsTheLastCreatedLeagues() {
        val competitions = openCompetitionsTab()
        val root = competitions.requireView()
        root.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        val shown = waitForViewText(root, "Liga do Bairro")
        assertTrue(competitions.childFragmentManager.fragments.any { it is CompetitionMarketFragment })
        // the stand-in's /competicoes/ultimas: an open classic league and a moderated knockout
        assertTrue(shown.toString(), shown.containsAll(listOf("Liga do Bairro", "Mata-mata do Trabalho")))
    }

    @Test
    fun theMarketsExpressCardShowsItsTitleAboveItsAction() {
        // the remote configuration's express card (its defaults hold none), which the market lists first
        val express = mapOf("getTouchpointExpressText" to "Jogue o Elravex Express", "getTouchpointExpressButton" to "Jogar agora",
            "getTouchpointExpressUrl" to "https://express.elravex.example/")
        val config = Proxy.newProxyInstance(AppInfoProvider::class.java.classLoader, arrayOf(AppInfoProvider::class.java)) { _, method, args ->
            express[method.name] ?: method.invoke(RemoteConfigImpl, *(args ?: emptyArray()))
        } as AppInfoProvider
        loadKoinModules(module { factory<AppInfoProvider>(override = true) { config } })
        val competitions = openCompetitionsTab()
        val root = competitions.requireView()
        root.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        waitForViewText(root, "Jogar agora")
        val market = competitions.childFragmentManager.fragments.single { it is CompetitionMarketFragment } as CompetitionMarketFragment
        val card = (market.binding!!.recyclerView.findViewHolderForAdapterPosition(0) as MarketViewHolder).binding
        assertEquals("Jogue o Elravex Express" to "Jogar agora", card.titleText.text.toString() to card.subtitleText.text.toString())
    }

    private fun findButton(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isEnabled && view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun joiningAnOpenLeagueFromTheMarketListsTheMarketAgain() {
        val competitions = openCompetitionsTab()
        val root = competitions.requireView()
        root.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        waitForViewText(root, "Liga do Bairro")
        val market = competitions.childFragmentManager.fragments.single { it is CompetitionMarketFragment } as CompetitionMarketFragment
        val listed = market.adapter.currentList

        // the open classic league's button; once the server took the join, the market lists the leagues again (a
        // refused join empties it and shows the error)
        findButton(root, "Participar")!!.performClick()
        runLooperUntil { market.adapter.currentList !== listed }
        val shown = waitForViewText(root, "Liga do Bairro")
        assertTrue(shown.toString(), market.adapter.currentList.isNotEmpty() && "Liga do Bairro" in shown)
    }

    @Test
    fun askingToJoinAModeratedLeagueFromTheMarketShowsItPending() {
        val root = openCompetitionsTab().requireView()
        root.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        waitForViewText(root, "Mata-mata do Trabalho")

        // the moderated knockout's button; the market lists it again with the request the server keeps (the app has no
        // way to withdraw a request, so the shared stand-in keeps it pending)
        findButton(root, "Solicitar")!!.performClick()
        waitForViewText(root, "Pendente")
        // the row's former state leaves with the list's animation
        runLooperUntil(Duration.ofMillis(100)) { "Solicitar" !in viewTexts(root) }
        val shown = viewTexts(root)
        assertTrue(shown.toString(), "Pendente" in shown && "Solicitar" !in shown)
    }

    /** The view that a tap on [text] reaches: the first clickable one that holds it, itself or a parent. */
    private fun clickable(root: View, text: String): View? {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable }
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(root)
    }

    /** Taps a Compose button of [activity]'s windows (the screen's, then a dialog's), once it shows. */
    private fun tap(activity: RoundRobinLeagueActivity, text: String) {
        fun windows() = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)
        runLooperUntil { windows().any { text in shownTexts(it) } }
        clickComposeText(windows().first { text in shownTexts(it) }, text)
    }

    @Test
    fun aMemberLeavesARoundRobinLeagueAndActivesNoLongerListIt() {
        // the stand-in's team is a member of Liga dos Amigos (team 10 owns it); Ativas opens it as a user taps it
        val root = openCompetitionsTab().requireView()
        waitForViewText(root, "Liga dos Amigos")
        clickable(root, "Liga dos Amigos")!!.performClick()
        val intent = shadowOf(root.context as Activity).nextStartedActivity
        val league = Robolectric.buildActivity(RoundRobinLeagueActivity::class.java, intent).setup().get()
        tap(league, "DEIXAR LIGA")
        tap(league, "DEIXAR A LIGA")
        // the league loads again: the team may join it again, as the league starts at round 3 and the market is open
        waitForText(league.window.decorView) { it == "PARTICIPAR" }

        val shown = waitForViewText(openCompetitionsTab().requireView()) { it.startsWith("Ligas de Pontos Corridos (") }
        assertTrue(shown.toString(), shown.any { it.startsWith("Ligas de Pontos Corridos (0/") } && "Liga dos Amigos" !in shown)

        // joining again puts the shared stand-in back
        tap(league, "PARTICIPAR")
        waitForText(league.window.decorView) { it == "DEIXAR LIGA" }
    }

    @Test
    fun aPartnerLeavesAHeadToHeadAndActivesNoLongerListIt() {
        // the stand-in's team is a partner in Desafio dos Vizinhos (team 2 owns it); Ativas opens it as a user taps it
        val root = openCompetitionsTab().requireView()
        waitForViewText(root, "Desafio dos Vizinhos")
        clickable(root, "Desafio dos Vizinhos")!!.performClick()
        val intent = shadowOf(root.context as Activity).nextStartedActivity
        val details = Robolectric.buildActivity(HeadToHeadDetailsActivity::class.java, intent).setup().get()
        runLooperUntil { "Rival EC" in viewTexts(details.window.decorView) }
        // the toolbar's menu opens the sheet, which offers a partner only leaving; its dialog confirms it
        shadowOf(details).clickMenuItem(ChallengeR.id.action_main_menu)
        var sheet: EditCompetitionBottomSheet? = null
        runLooperUntil { sheet = details.supportFragmentManager.fragments.filterIsInstance<EditCompetitionBottomSheet>().firstOrNull(); sheet?.view != null }
        sheet!!.requireView().findViewById<View>(ChallengeR.id.button5).performClick()
        runLooperUntil { ShadowDialog.getLatestDialog() is ConfirmationDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(AppR.id.dialog_chicken_out_confirm).performClick()
        runLooperUntil { details.isFinishing }

        // Ativas loads its list again without it
        val shown = waitForViewText(openCompetitionsTab().requireView(), "Liga dos Amigos")
        assertTrue(shown.toString(), "Desafio dos Vizinhos" !in shown)
    }

    @Test
    fun theOwnerSwapsAPartnerAndTheDetailsReadItBack() {
        // a head-to-head that the team owns, Parceiro FC its partner and Rival EC the opponents' leader, made on the
        // shared stand-in as the creation's Concluir sends it, and dropped afterwards
        val create = URL(sharedStandInServerUrl + "auth/competicao/mano-a-mano").openConnection() as HttpURLConnection
        create.requestMethod = "POST"
        create.doOutput = true
        create.setRequestProperty("Content-Type", "application/json")
        create.outputStream.use { it.write("""{"regra": 1, "titulo": "Duelo da Troca", "descricao": "Troca", "times_parceiros": [2], "lider_adversario": 3}""".toByteArray()) }
        assertEquals(200, create.responseCode)
        val id = JSONArray(URL(sharedStandInServerUrl + "auth/competicoes").readText()).let { listed ->
            (0 until listed.length()).map { listed.getJSONObject(it) }.single { it.getString("titulo") == "Duelo da Troca" }.getInt("confronto_id")
        }
        try {
            val root = openCompetitionsTab().requireView()
            waitForViewText(root, "Duelo da Troca")
            clickable(root, "Duelo da Troca")!!.performClick()
            val details = Robolectric.buildActivity(HeadToHeadDetailsActivity::class.java, shadowOf(root.context as Activity).nextStartedActivity).setup().get()
            runLooperUntil { "Parceiro FC" in viewTexts(details.window.decorView) }
            // the owner's sheet: Convidar edits the partner
            shadowOf(details).clickMenuItem(ChallengeR.id.action_main_menu)
            var sheet: EditCompetitionBottomSheet? = null
            runLooperUntil { sheet = details.supportFragmentManager.fragments.filterIsInstance<EditCompetitionBottomSheet>().firstOrNull(); sheet?.view != null }
            sheet!!.requireView().findViewById<View>(ChallengeR.id.button2).performClick()
            val editing = shadowOf(details).nextStartedActivityForResult
            val edit = Robolectric.buildActivity(EditHeadToHeadPeopleActivity::class.java, editing.intent).setup().get()

            // the slot's remove icon empties it, its image opens the search, where the team found is chosen
            val slot = edit.window.decorView
            runLooperUntil { slot.findViewById<View>(AppR.id.icon3).isShown }
            // once the screen holds the slot's team before the edit (what it replaces)
            runLooperUntil { EditHeadToHeadPeopleActivity::class.java.getDeclaredField("originalId").apply { isAccessible = true }.get(edit) != null }
            slot.findViewById<View>(AppR.id.icon3).performClick()
            runLooperUntil { slot.findViewById<View>(AppR.id.icon1).isShown }
            slot.findViewById<View>(AppR.id.icon1).performClick()
            val searching = shadowOf(edit).nextStartedActivityForResult
            val search = Robolectric.buildActivity(SearchPeopleActivity::class.java, searching.intent).setup().get()
            search.binding.editSearch.setText("buscado")
            runLooperUntil { clickable(search.binding.listSearch, "Rival Buscado EC") != null }
            clickable(search.binding.listSearch, "Rival Buscado EC")!!.performClick()
            search.binding.button.findViewById<View>(AppR.id.action_button_footer).performClick()
            shadowOf(edit).receiveResult(searching.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)

            // Salvar alterações sends the swap (remover, then adicionar), and the details load it again
            val save = slot.findViewById<TextView>(AppR.id.primaryButton)
            runLooperUntil { slot.findViewById<View>(AppR.id.icon3).isShown }
            assertEquals("Salvar alterações", save.text.toString())
            save.performClick()
            runLooperUntil { edit.isFinishing }
            assertEquals(4129, shadowOf(edit).resultCode)
            val partners = JSONObject(URL(sharedStandInServerUrl + "auth/competicao/mano-a-mano/" + id).readText()).getJSONObject("equipe_1").getJSONArray("integrantes")
            assertEquals(listOf(1, 4), (0 until partners.length()).map { partners.getJSONObject(it).getInt("time_id") })
            shadowOf(details).receiveResult(editing.intent, shadowOf(edit).resultCode, null)
            runLooperUntil { "Rival Buscado EC" in viewTexts(details.window.decorView) }
            assertTrue(viewTexts(details.window.decorView).toString(), "Parceiro FC" !in viewTexts(details.window.decorView))
        } finally {
            val delete = URL(sharedStandInServerUrl + "auth/competicao/mano-a-mano/" + id).openConnection() as HttpURLConnection
            delete.requestMethod = "DELETE"
            delete.responseCode
        }
    }

    /**
     * Ativas' Mata-mata opens the knockout's first step, a screen the manifest declares (Robolectric refuses others here),
     * its views bound; gives it once the rounds it asks for have loaded.
     */
    private fun openKnockoutStepOne(): NewLeagueKnockoutStepOneActivity_ {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).checkActivities(true)
        val competitions = openCompetitionsTab()
        val root = competitions.requireView()
        waitForViewText(root, "Liga dos Amigos")
        val actives = competitions.childFragmentManager.fragments.single { it is CompetitionActivesFragment } as CompetitionActivesFragment
        val list = actives.adapterLazy.value
        runLooperUntil { list.currentList.any { it is CompetitionMenuItem.KnockoutMenuItem } }
        actives.binding!!.recyclerView.scrollToPosition(list.currentList.indexOfFirst { it is CompetitionMenuItem.KnockoutMenuItem })
        waitForViewText(root, "Mata-mata")

        findButton(root, "Mata-mata")!!.performClick()
        val intent = shadowOf(competitions.requireActivity()).nextStartedActivity
        assertEquals(NewLeagueKnockoutStepOneActivity_::class.java.name, intent.component?.className)
        assertTrue(intent.hasExtra(NewLeagueKnockoutStepOneActivity_.CURRENT_ROUND_EXTRA))

        leaveSharedBuses()
        val step = Robolectric.buildActivity(NewLeagueKnockoutStepOneActivity_::class.java, intent).setup().get()
        val rounds = step.findViewById<TextView>(AppR.id.activity_new_league_knockout_step_one_text_view_rounds)
        runLooperUntil { rounds.text.startsWith("2 rodadas, de ") }
        return step
    }

    /** Fills step one's form as a user would: the name, a description, 8 teams, public, with captain. */
    private fun fillKnockoutForm(step: NewLeagueKnockoutStepOneActivity_, name: String) {
        step.editTextName.setText(name)
        step.findViewById<TextView>(AppR.id.activity_new_league_knockout_step_one_edit_text_description).text = "Os times da rua"
        step.toggleEight.performClick()
        step.findViewById<View>(AppR.id.privacyChooserRadioButtonPublic).performClick()
        step.findViewById<View>(AppR.id.captainChooserRadioButtonCaptainEnabled).performClick()
        step.findViewById<View>(AppR.id.activity_new_league_knockout_step_one_button_next).performClick()
    }

    /**
     * Creating a knockout league: step one reads as a form with no error shown; a free name goes on to step two (the
     * stand-in's name check answers 2xx), which offers the three colours and the trophy pages; creating posts the league,
     * and both steps close with the created league's result.
     */
    @Test
    fun creatingAKnockoutLeagueGoesThroughBothStepsToThePost() {
        val step = openKnockoutStepOne()
        val root = step.window.decorView
        assertEquals(step.getString(AppR.string.activity_new_league_knockout_step_one_title_create), step.supportActionBar?.title)
        assertSame(step.findViewById<View>(AppR.id.activity_new_league_knockout_step_one_edit_text_name), step.editTextName)
        assertTrue(step.editTextName.isShown && step.toggleFour.isShown)
        assertEquals(listOf("4", "8", "16", "32"), listOf(step.toggleFour, step.toggleEight, step.toggleSixteen, step.toggleThirtyTwo).map { it.text.toString() })
        for (hidden in listOf(AppR.id.activity_new_league_knockout_step_one_error_view, AppR.id.activity_new_league_knockout_step_one_progress_bar,
                AppR.id.activity_new_league_knockout_step_one_text_view_error_name, AppR.id.privacyChooserError)) {
            assertTrue(step.resources.getResourceEntryName(hidden), !step.findViewById<View>(hidden).isShown)
        }
        assertTrue(viewTexts(root).toString(), viewTexts(root).containsAll(listOf("Pública", "Com capitão", "Próximo")))

        fillKnockoutForm(step, "Copa do Bairro")
        runLooperUntil { shadowOf(step).peekNextStartedActivity() != null }
        val next = shadowOf(step).nextStartedActivity
        assertEquals(NewLeagueKnockoutStepTwoActivity_::class.java.name, next.component?.className)
        val league = next.getSerializableExtra(NewLeagueKnockoutStepTwoActivity_.LEAGUE_VO_EXTRA) as LeagueVO
        assertEquals("Copa do Bairro" to 8, league.name to league.totalTeams)

        val stepTwo = Robolectric.buildActivity(NewLeagueKnockoutStepTwoActivity_::class.java, next).setup().get()
        assertEquals(stepTwo.getString(AppR.string.activity_new_league_knockout_step_two_title), stepTwo.supportActionBar?.title)
        assertEquals(7, stepTwo.findViewById<ViewPager>(AppR.id.activity_new_league_knockout_step_two_view_pager).adapter!!.count)
        val silver = stepTwo.findViewById<View>(AppR.id.activity_new_league_knockout_step_two_image_view_silver)
        val silverSelected = stepTwo.findViewById<View>(AppR.id.activity_new_league_knockout_step_two_image_view_silver_selected)
        runLooperUntil { silver.width > 0 }
        assertTrue(silver.isShown && silver.height > 0 && silverSelected.alpha == 0f)
        silver.performClick()
        runLooperUntil(Duration.ofMillis(50)) { silverSelected.alpha == 1f }
        assertEquals(1f, silverSelected.alpha)

        stepTwo.findViewById<View>(AppR.id.activity_new_league_knockout_step_two_button_create).performClick()
        runLooperUntil { stepTwo.isFinishing }
        // the stand-in's answer to POST /auth/liga
        assertEquals(7622, shadowOf(stepTwo).resultCode)
        assertEquals("copa-da-firma", shadowOf(stepTwo).resultIntent.getStringExtra("extra_slug"))

        shadowOf(step).receiveResult(next, shadowOf(stepTwo).resultCode, shadowOf(stepTwo).resultIntent)
        assertTrue(step.isFinishing)
        assertEquals(7622, shadowOf(step).resultCode)
        leaveSharedBuses()
    }

    /** The name of a league the stand-in holds (the check answers 409): step one says so under the name and stays. */
    @Test
    fun aKnockoutNameInUseIsShownUnderTheName() {
        val step = openKnockoutStepOne()
        val error = step.findViewById<TextView>(AppR.id.activity_new_league_knockout_step_one_text_view_error_name)
        val dialogs = ShadowDialog.getShownDialogs().size

        fillKnockoutForm(step, "mata-mata do BAIRRO")
        runLooperUntil { error.isShown }

        assertEquals(step.getString(AppR.string.activity_new_league_knockout_step_one_text_view_error_name_existent), error.text.toString())
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertNull(shadowOf(step).nextStartedActivity)
        assertFalse(step.isFinishing)
        leaveSharedBuses()
    }

    @Test
    fun theResultsTabListsTheFinishedHeadToHeads() {
        val competitions = openCompetitionsTab()
        val root = competitions.requireView()
        root.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        val shown = waitForViewText(root, "Desafio da Firma")
        assertTrue(competitions.childFragmentManager.fragments.any { it is CompetitionResultsFragment })
        // the stand-in's /auth/competicoes/finalizadas: one finished head-to-head
        assertTrue(shown.toString(), "Desafio da Firma" in shown)
    }
}
