package com.selvoro.cartolafc.home

import android.content.Intent
import br.com.ralratro.cartolafc.dashboard.DashboardFragment
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.home.deeplink.DeeplinkTarget
import com.selvoro.cartolafc.extensions.navigate as navigateTo
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.compose.runtime.mutableStateOf
import app.regulation.Regulation
import java.lang.ref.WeakReference
import regulation.alert.WeakRegulationAlertListener
import app.callbacks2.LastRoundAceStorage
import app.settings.FlagsStoreImpl
import com.selvoro.cartolafc.dialog.flags.entity.FlagId
import com.selvoro.cartolafc.dialog.flags.interactor.SingleDisplayedDialogFlags
import com.selvoro.cartolafc.gamification.onboarding.GamificationOnboardingActivity
import kotlinx.coroutines.runBlocking
import com.selvoro.cartolafc.home.talbedor.get.TalbeDor
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.room.AppDatabase
import kotlin.concurrent.thread
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.semanticsNodes
import testsupport.shownTexts
import testsupport.waitForText

/** Home opens on its start tab, fed by its controller's load, and its navigation host switches between the tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun homeSwitchesItsTabs() {
        // a line-up deep link opens home on the LineUp tab
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
            .putExtra("TARGET_EXTRA", DeeplinkTarget.LINE_UP_TARGET)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BottomNavItem.LineUp.label, home.navigationController.currentDestination?.route)

        for (tab in listOf(BottomNavItem.TouchPointPro, BottomNavItem.LineUp)) {
            home.navigationController.navigateTo(tab)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab.label, home.navigationController.currentDestination?.route)
        }
    }

    @Test
    fun theBottomBarsTabsEachShowTheirOwnFragment() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val root = home.window.decorView
        waitForText(root) { it == BottomNavItem.TouchPointPro.label }
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        fun fragments() = home.supportFragmentManager.fragments
        // each tab, entered while the one it leaves fades out, holds its own fragment, whose view is in the window;
        // the tab it left holds none any more once gone
        for ((label, fragment) in listOf("Início" to "DashboardFragment", "Escalação" to "LineUpFragment",
                "Competições" to "CompetitionFragment", "Amigos" to "FriendsFragment", "Elravex Pro" to null,
                "Início" to "DashboardFragment", "Competições" to "CompetitionFragment")) {
            semanticsNodes(root).single { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && texts(it) == listOf(label) }
                .config[SemanticsActions.OnClick].action!!.invoke()
            fun shown() = fragments().map { it.javaClass.simpleName } == listOfNotNull(fragment) &&
                fragments().all { it.view?.isAttachedToWindow == true } && (fragment != null || "QUERO SER PRO" in shownTexts(root))
            runLooperUntil { shown() }
            assertTrue("$label: ${fragments()} ${shownTexts(root)}", shown())
        }
    }

    @Test
    fun homeOpensOnTheDashboardWithTheMarketHeaderAndTheRoundsMatches() {
        // no deep link: the Dashboard tab, whose controller loads the stand-in's open market
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BottomNavItem.Dashboard.label, home.navigationController.currentDestination?.route)
        val dashboard = home.supportFragmentManager.fragments
            .single { it is DashboardFragment } as DashboardFragment
        // the cards below the header are in DashboardLayout's list, which composes none in the no height the tab's
        // view gets here: the round's matches and the open market's quick access, as their state holders give them
        val shown = waitForText(dashboard.requireView()) {
            it == "Confira o calendário de confrontos" && dashboard.matchesPresenter.publishRound.value != null
        }
        assertTrue(shown.toString(), "Confira o calendário de confrontos" in shown)
        assertEquals("JOGOS DA RODADA 1", dashboard.matchesPresenter.publishRound.value?.title)
        assertEquals("ACESSO RÁPIDO NO MERCADO ABERTO", dashboard.quickAccessStateHolder.state.value?.title)
        // the team card, from the open market's line-up, before the matches in the same load
        assertEquals("Local Team", dashboard.teamCardStateHolder.cards.value?.teamName)
        assertEquals(1, dashboard.teamCardStateHolder.cards.value?.round)
        // after them, the open market's most picked (ranked, named by their clubs), news, tips and the round's videos
        runLooperUntil { dashboard.videosStateHolder.recommendationsLiveData.value != null }
        val misaRio = dashboard.misaRioStateHolder.liveData.value
        assertEquals(listOf("1º Titular Um ATA Flamengo", "2º Titular Dois GOL Palmeiras", "1º Reserva Um MEI Palmeiras"),
            (misaRio!!.starters + misaRio.substitutes).map {
                "${it.pickedPosition} ${it.athleteName} ${it.athletePositionAbbreviation} ${it.clubName}"
            })
        assertEquals("Rodada 1: o mercado está aberto", dashboard.newsStateHolder.tipsLiveData.value?.items?.first()?.title)
        assertEquals("Gato Mestre: os laterais para a rodada 1",
            dashboard.selvoVelStateHolder.tipsLiveData.value?.items?.single()?.title)
        val videos = dashboard.videosStateHolder.recommendationsLiveData.value!!
        assertEquals(1, videos.round)
        assertEquals(listOf("Os destaques da rodada 1 2 min", "Gato Mestre analisa o mercado 7 min"),
            videos.videos.map { "${it.videoTitle} ${it.duration}" })

        // home's controller feeds, from one load, the drawer's header (the team and its player), the toolbar's action
        // for the tab (the Dashboard's notifications) and the bottom bar
        val header = waitForText(home.window.decorView) { it == "Local Team" }
        assertTrue(header.toString(), "Local Player" in header)
        fun actions() = semanticsNodes(home.window.decorView)
            .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        waitForText(home.window.decorView) { "Notificações" in actions() }
        assertTrue(actions().toString(), "Notificações" in actions())

        // the bottom bar shows the tabs that the stand-in's open market and free team give; a tab's click opens it
        waitForText(home.window.decorView) { it == BottomNavItem.TouchPointPro.label }
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        val tabs = semanticsNodes(home.window.decorView).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
        assertEquals(listOf("Início", "Escalação", "Competições", "Amigos", "Elravex Pro"), tabs.map { texts(it).single() })
        tabs[1].config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BottomNavItem.LineUp.label, home.navigationController.currentDestination?.route)
        assertTrue(home.supportFragmentManager.fragments.any { it.javaClass.simpleName == "LineUpFragment" })
        // the line-up tab's toolbar: the open market's starter market and the round's matches
        waitForText(home.window.decorView) { "Jogos da rodada" in actions() }
        assertTrue(actions().toString(), actions().containsAll(listOf("Mercado de titulares", "Jogos da rodada")))
    }

    @Test
    fun theToolbarsItemsOpenTheirScreens() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val root = home.window.decorView
        fun described(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap(::described)
        fun item(title: String) = semanticsNodes(root).firstOrNull { SemanticsActions.OnClick in it.config && described(it) == listOf(title) }
        // each tab's items, as the stand-in's open market gives them: a tap starts the item's screen
        for ((tab, items) in listOf(
            BottomNavItem.LineUp to listOf("Mercado de titulares" to "com.selvoro.cartolafc.market.starter.view.StarterMarketActivity",
                "Jogos da rodada" to "com.selvoro.cartolafc.matches.rounds.view.MatchesActivity"),
            BottomNavItem.Competitions to listOf("Buscar competições" to "br.com.ralratro.cartolafc.league.search.LeagueSearchActivity"),
            BottomNavItem.Friends to listOf("Gerenciar amigos" to "com.selvoro.cartolafc.friends.search.view.SearchFriendsTeamsActivity")
        )) {
            home.navigationController.navigateTo(tab)
            for ((title, screen) in items) {
                runLooperUntil { item(title) != null }
                item(title)!!.config[SemanticsActions.OnClick].action!!.invoke()
                assertEquals(title, screen, shadowOf(home).nextStartedActivity?.component?.className)
            }
        }
    }

    @Test
    fun theDrawersEntriesOpenTheirScreenAndTheExitDialog() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = home.window.decorView
        fun labelled(node: SemanticsNode): Boolean = node.config.getOrNull(SemanticsProperties.Text) != null ||
            node.config.getOrNull(SemanticsProperties.ContentDescription) != null || node.children.any(::labelled)
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        fun tap(label: String) = semanticsNodes(root)
            .first { SemanticsActions.OnClick in it.config && texts(it) == listOf(label) }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // the toolbar's menu button (the one button with no label) opens the drawer: its menu, by section
        semanticsNodes(root).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && !labelled(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        runLooperUntil { semanticsNodes(root).any { SemanticsActions.Dismiss in it.config } }
        assertTrue(semanticsNodes(root).any { SemanticsActions.Dismiss in it.config })
        val shown = shownTexts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("Elravex Express", "Convide seus amigos", "Super Cards",
            "Figurinhas para Whatsapp", "Termos e Políticas", "Minha conta", "Sair")))

        // an entry that opens a screen: the stickers
        tap("Figurinhas para Whatsapp")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.selvoro.cartolafc.whatsapp.ui.WhatsAppStickersActivity",
            shadowOf(home).nextStartedActivity?.component?.className)

        // the exit entry asks first
        tap("Sair")
        runLooperUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(shownTexts(dialog.window!!.decorView).toString(),
            "Tem certeza que deseja sair do Elravex?" in shownTexts(dialog.window!!.decorView))
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }

    @Test
    fun theAceOfTheRoundPopUpOpensItsVideoAndIsSeenOnceClosed() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // home's load picks its pop-up (on the stand-in's first start, the season's news)
        runLooperUntil { home.popUpStateHolder.statusState.value != null }
        // in an open round 3 with no ace seen yet, the load's presenter picks round 2's ace
        home.popUpStateHolder.updateState(StatusEnum.OPEN, 3, false, null, false, null, null,
            TalbeDor("Ace Um", "", "", "ata", "Flamengo", 12.5, 2, 12345, true), false, false)
        runLooperUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        assertTrue(shownTexts(root).toString(), "Você e mais 12.345 cartoleiros(as) escalaram o atleta!" in shownTexts(root))
        fun labelled(node: SemanticsNode): Boolean = node.config.getOrNull(SemanticsProperties.Text) != null ||
            node.config.getOrNull(SemanticsProperties.ContentDescription) != null || node.children.any(::labelled)
        val buttons = semanticsNodes(root).filter { SemanticsActions.OnClick in it.config }

        // its video
        buttons.single { "VER VÍDEO DA MITADA" in shownTextsOf(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://news.example/elravex/ep/sponsor/craque-sponsor/", shadowOf(home).nextStartedActivity?.dataString)

        // closing it (the button with no label) keeps the ace's round as seen, and home loads again
        buttons.single { !labelled(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        fun aceRoundSeen(): Int? {
            var round: Int? = null
            thread { round = LastRoundAceStorage(AppDatabase.instance.getRoundDao()).count }.join()
            return round
        }
        runLooperUntil { aceRoundSeen() == 2 && !dialog.isShowing }
        assertEquals(2, aceRoundSeen())
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun theGamificationNewsPopUpOpensItsOnboardingAndIsSeenOnceLeft() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runLooperUntil { home.popUpStateHolder.statusState.value != null }
        // no ace or news to show: a team that the profile check lets through gets the gamification news
        home.popUpStateHolder.updateState(StatusEnum.OPEN, 3, false, null, false, null, null, null, false, true)
        runLooperUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(shownTexts(dialog.window!!.decorView).toString(), "Missão Elravex" in shownTexts(dialog.window!!.decorView))

        semanticsNodes(dialog.window!!.decorView).single { "SAIBA MAIS" in shownTextsOf(it) && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        fun flagSet(): Boolean {
            var set = true
            thread { set = runBlocking { SingleDisplayedDialogFlags(FlagsStoreImpl(AppDatabase.instance.dialogFlagDao())).isFlagSet(FlagId.GAMIFICATION_NEWS) } }.join()
            return set
        }
        runLooperUntil { !flagSet() && !dialog.isShowing }
        assertEquals(GamificationOnboardingActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    @Test
    fun aRejectedRegulationsIneligibleNoticeIsShown() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // the regulation's listener over home's alert view, as home joins them; its controller calls this for a rejected regulation
        WeakRegulationAlertListener(WeakReference(HomeRegulationAlertListener(mutableStateOf(null), home)))
            .showIneligibleMessage(Regulation(1, 7, 1, null, "2026-04-01", true, "Liga Pro", "SECAP 01/2026", "https://regulamento.example"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("No momento você não é elegível às premiações da Liga Elravex PRO. Para concorrer, é necessário que você " +
            "leia e aceite os termos do Regulamento da Liga Pro *.\n* SECAP 01/2026", ShadowToast.getTextOfLatestToast())
    }

    private fun shownTextsOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::shownTextsOf)
}
