package com.selvoro.cartolafc.lineupview.view

import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.home.HomeActivity
import com.selvoro.cartolafc.home.deeplink.DeeplinkTarget
import androidx.fragment.app.commitNow
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import br.com.ralratro.cartolafc.R
import app.adapter.click.CaptainViewHolder
import app.dialog5.ConfirmDialog
import app.ui2.CarouselView
import advertisement2.AdvertisementView
import app.ui.buttons.ActionButtonsView
import app.ui.buttons.WhiteButtonsView
import com.selvoro.cartolafc.advertisement.repository.InterstitialConfig
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.scoredathleteview.ScoredAthletesActivity
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarket
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarketImpl
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldPositionLayout
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldPositionStatusEnum
import com.selvoro.core.FragmentFactory
import dialogs3.BottomDialog
import message.center.items.MessageDialogView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import spinner.DropdownAdapter
import testsupport.laidOutRows
import testsupport.runLooperUntil
import testsupport.viewTexts
import testsupport.semanticsNodes
import testsupport.waitForText
import testsupport.trackedPages

/** The LineUp tab: home creates it by class name; it loads the team and shows its line-up on the field, in its tactic. */
@RunWith(RobolectricTestRunner::class)
class LineUpFragmentTest {

    /** Opens the tab as home does and waits until the slots are bound to the stand-in team's line-up (4-3-3, with its coach). */
    private fun openTheTab(): LineUpFragment {
        trackedPages()
        // Home's activity runs under the app's Material theme, which the field's cards need
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }
            .setup().get()
        val fragment = FragmentFactory.create(activity.supportFragmentManager, "com.selvoro.cartolafc.lineupview.view.LineUpFragment")
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }
        fragment as LineUpFragment
        runLooperUntil { fragment.positionViews.none { it.contentDescription == null } }
        return fragment
    }

    /** Long-presses a slot of the field, which opens it on its captain flag and its sale icon; the finger may [jitter] by some pixels. */
    private fun openTheSlot(slot: FieldPositionLayout, jitter: Float? = null) {
        // (the slot itself takes the press: its icons, which take clicks, would take a touch dispatched on them)
        slot.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        if (jitter != null) slot.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, jitter, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50L))
        assertEquals(FieldPositionStatusEnum.EXPANDED, slot.status)
    }

    @Test
    fun theTabShowsTheTeamsLineUpOnTheFieldInItsTactic() {
        val fragment = openTheTab()

        // The coach and the goalkeeper have their own slots; then the defense (the centre-backs between the two
        // full-backs), the midfield and the attack, each position cheapest first
        assertEquals(
            listOf("Marcos", "Tiago", "Caio", "Diego", "Murilo", "Renan", "Felipe", "Lucas", "Gustavo", "Andre", "Vitor", "Bruno"),
            fragment.positionViews.map { it.binding.title.text.toString() }
        )
        assertTrue(fragment.positionViews.all { it.visibility == View.VISIBLE })
        // The tactic spinner offers the stand-in's tactics, the team's own selected
        val spinner = fragment.viewBinding!!.spinner
        assertEquals(listOf("3-4-3", "4-3-3", "5-4-1"), (spinner.adapter as DropdownAdapter).items.map { it.label })
        assertEquals(1, spinner.selectedItemPosition)
        assertEquals(View.VISIBLE, spinner.visibility)

        // The switch shows the line-up as a list, then on the field again
        val switcher = fragment.viewBinding!!.viewSwitcher
        fragment.viewBinding!!.switchButton.binding.front.performClick()
        assertEquals(1, switcher.displayedChild)
        fragment.viewBinding!!.switchButton.binding.front.performClick()
        assertEquals(0, switcher.displayedChild)
    }

    /**
     * Opens Escalação as home opens it (the line-up link's tab), bound to the stand-in team's line-up, and turns to
     * the switch's list side until its starters' rows are laid out; gives the tab.
     */
    private fun openTheListSide(): LineUpFragment {
        trackedPages()
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
            .putExtra("TARGET_EXTRA", DeeplinkTarget.LINE_UP_TARGET)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        fun tab() = home.supportFragmentManager.fragments.filterIsInstance<LineUpFragment>().firstOrNull()
        runLooperUntil { tab()?.positionViews?.run { isNotEmpty() && none { it.contentDescription == null } } == true }
        home.findViewById<View>(R.id.flip_card_back).performClick()
        runLooperUntil { laidOutRows(layOut(tab()!!)).size >= 12 }
        return tab()!!
    }

    /** The open market's line-up no longer counts as changed, so the next tests load the stand-in's line-up again. */
    private fun forgetTheLineUpsChanges() =
        LineUpOpenMarketImpl::class.java.getDeclaredField("modified").apply { isAccessible = true }.setBoolean(LineUpOpenMarket.getInstance(), false)

    /** Compose lays out home's fragment anew only when it draws, which Robolectric doesn't: the test lays out the tab's view. */
    private fun layOut(tab: LineUpFragment): RecyclerView {
        tab.requireView().measure(View.MeasureSpec.makeMeasureSpec(411, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        tab.requireView().layout(0, 0, 411, 3000)
        return tab.viewBinding!!.recyclerView
    }

    @Test
    fun theSwitchsListSideListsTheLineUpsPlayersWithTheirPrices() {
        val list = openTheListSide().viewBinding!!.recyclerView
        // One row a starter, by position (the goalkeeper, the full-backs, the centre-backs, midfield, attack, the coach),
        // each position cheapest first, each with his name and price
        val rows = laidOutRows(list).take(12).map(::viewTexts)
        assertEquals(
            listOf("Tiago", "Caio", "Renan", "Diego", "Murilo", "Felipe", "Lucas", "Gustavo", "Andre", "Vitor", "Bruno", "Marcos"),
            rows.map { row -> row.first { it.isNotBlank() } }
        )
        assertTrue(rows.toString(), "8.00" in rows[0] && "4.00" in rows[11])
    }

    @Test
    fun aListRowsCaptainMarkMakesHimCaptainOnTheFieldAndASecondTapTakesItOff() {
        val tab = openTheListSide()
        fun goalkeepersMark() = (layOut(tab).findViewHolderForAdapterPosition(0) as CaptainViewHolder).binding.image
        fun tapTheMark() = goalkeepersMark().run {
            // Robolectric has no render thread, which runs the mark's animation on a device: it runs on the main
            // thread, as Android runs it for a software canvas
            (background as AnimatedVectorDrawable).forceAnimationOnUI()
            performClick()
        }
        val goalkeeper = tab.positionViews[1]
        assertFalse(goalkeeper.contentDescription.contains("Capitão"))

        // The goalkeeper's row (the stand-in team's captain is another): once its mark's animation ends he is captain,
        // on the field too; a second tap on his row's mark takes it off
        tapTheMark()
        runLooperUntil(Duration.ofMillis(100)) { goalkeeper.contentDescription.contains("Capitão") }
        assertTrue(goalkeeper.contentDescription.toString(), goalkeeper.contentDescription.contains("Capitão"))
        runLooperUntil { goalkeepersMark().contentDescription == "Remover capitão" }
        tapTheMark()
        runLooperUntil(Duration.ofMillis(100)) { !goalkeeper.contentDescription.contains("Capitão") }
        assertFalse(goalkeeper.contentDescription.contains("Capitão"))

        // The change is not saved: the next tests load the stand-in's line-up again
        forgetTheLineUpsChanges()
    }

    @Test
    fun aLongPressOnAStarterMakesHimCaptainAndTheGreenButtonSavesTheLineUp() {
        val fragment = openTheTab()
        val market = LineUpOpenMarket.getInstance()
        // The line-up as loaded has nothing to save
        val save = fragment.viewBinding!!.lineUpHeader.header.rootView
        assertEquals(View.GONE, save.visibility)

        // A long press opens the goalkeeper's slot (the stand-in team's captain is another); its flag makes him captain
        val goalkeeper = fragment.positionViews[1]
        openTheSlot(goalkeeper)
        goalkeeper.binding.firstIcon.performClick()
        runLooperUntil { save.visibility == View.VISIBLE }
        assertTrue(goalkeeper.contentDescription.toString(), goalkeeper.contentDescription.contains("Capitão"))
        assertFalse(fragment.positionViews.drop(2).any { it.contentDescription.contains("Capitão") })
        assertTrue(market.isFull())

        // The green button sends the line-up, with its new captain, to the stand-in server: the change is saved
        val shown = ShadowDialog.getShownDialogs().size
        save.performClick()
        runLooperUntil { !market.isFull() }
        assertFalse(market.isFull())
        assertTrue(fragment.positionViews.all { it.status == FieldPositionStatusEnum.DEFAULT })

        // The saved line-up's dialog follows (the stand-in has no sponsor or advertisement for it: the plain one); its button closes it
        runLooperUntil { ShadowDialog.getShownDialogs().size > shown }
        val dialog = ShadowDialog.getLatestDialog() as MessageDialogView
        val feedback = fragment.viewBinding!!.feedbackView
        assertEquals(View.GONE, feedback.visibility)
        dialog.findViewById<View>(R.id.message_dialog_button).performClick()
        assertFalse(dialog.isShowing)

        // Its close shows the round's gamification feedback: the stand-in team is not PRO and hasn't seen it this round
        assertEquals(View.VISIBLE, feedback.visibility)
        // Once the banner has hidden itself (about seven seconds), the tab hides it, keeps its round as seen and asks for the interstitial
        runLooperUntil { feedback.visibility == View.GONE }
        assertEquals(View.GONE, feedback.visibility)
        assertTrue(fragment.interstitialController.isInitialized())
    }

    @Test
    fun aSlotHeldByAFingerThatJittersByAPixelStillOpensOnItsCaptainFlagAndSaleIcon() {
        // A resting finger moves a pixel, well within the touch slop: the press is still long and opens the goalkeeper's slot
        val goalkeeper = openTheTab().positionViews[1]
        openTheSlot(goalkeeper, jitter = 1f)
        assertEquals(View.VISIBLE, goalkeeper.binding.firstIcon.visibility)
        assertEquals(View.VISIBLE, goalkeeper.binding.leftImage.visibility)
    }

    @Test
    fun theInterstitialDueLoadsInTheTabsInterstitialLayout() {
        val fragment = openTheTab()
        val interstitial = fragment.viewBinding!!.interstitial

        // The interstitial controller hands the tab the configuration of an interstitial that is due: it loads in
        // the tab's layout, with the tab's listeners (the stand-in ad service's ad shows and closes at once)
        fragment.attachRepository(InterstitialConfig("/elravex/lineup/interstitial", mapOf("ambient" to "app"), "team"))
        runLooperUntil { interstitial.onLoadedListener != null }
        assertSame(InterstitialNoOpCallbackOne, interstitial.onDismissListener)
        assertSame(InterstitialNoOpCallbackTwo, interstitial.onLoadedListener)
    }

    @Test
    fun theMinimumToValueCardShowsWhileTheMarketIsClosedAndExplainsItself() {
        val fragment = openTheTab()
        val card = fragment.viewBinding!!.lineUpHeader.card
        // The stand-in's market is open: the status presenter hides the legend
        runLooperUntil { card.hasOnClickListeners() }
        assertEquals(View.GONE, card.visibility)

        // Told the market closed for a team that is not PRO, it shows; its click explains it, and the dialog's
        // close image opens the round's partials
        fragment.controller.statusNotifier.onStatusChanged(StatusEnum.CLOSED, false)
        assertEquals(View.VISIBLE, card.visibility)
        card.performClick()
        val free = ShadowDialog.getLatestDialog() as ActionButtonsView
        free.findViewById<View>(R.id.action_buttons_close).performClick()
        assertFalse(free.isShowing)
        assertEquals(ScoredAthletesActivity::class.java.name,
            shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)

        // For a PRO team it is the PRO dialog, whose button closes it
        fragment.controller.statusNotifier.onStatusChanged(StatusEnum.CLOSED, true)
        card.performClick()
        val pro = ShadowDialog.getLatestDialog() as WhiteButtonsView
        pro.findViewById<View>(R.id.white_buttons_primary).performClick()
        assertFalse(pro.isShowing)
    }

    @Test
    fun sellingTheGoalkeeperLeavesHisDearerSubstituteInvalidAndTheAlertRemovesHim() {
        val fragment = openTheTab()
        val market = LineUpOpenMarket.getInstance()
        // The stand-in team's reserve goalkeeper (C$ 7.0) costs less than its goalkeeper (C$ 8.0): he is valid
        val bench = fragment.benchPositionViews[0]
        runLooperUntil { bench.contentDescription?.startsWith("Jorge") == true }
        val shown = ShadowDialog.getShownDialogs().size

        // The open slot's sale icon sells the goalkeeper: his slot empties, and with no goalkeeper left the
        // substitute costs more than the position's starters; the bottom dialog asks to remove him
        val goalkeeper = fragment.positionViews[1]
        openTheSlot(goalkeeper)
        goalkeeper.binding.leftImage.performClick()
        runLooperUntil { ShadowDialog.getShownDialogs().size > shown }
        assertFalse(goalkeeper.contentDescription.contains("Tiago"))
        val alert = ShadowDialog.getLatestDialog() as BottomDialog
        assertTrue(alert.isShowing)

        // Its close image removes the invalid substitute: the bench's goalkeeper slot empties
        alert.findViewById<View>(R.id.dialog_bottom_close).performClick()
        runLooperUntil { bench.contentDescription?.startsWith("Jorge") == false }
        assertFalse(alert.isShowing)
        assertTrue(market.isFull())

        // The green button saves the line-up without them (leaving the stand-in's line-up as loaded for the next tests)
        fragment.viewBinding!!.lineUpHeader.header.rootView.performClick()
        runLooperUntil { !market.isFull() }
    }

    @Test
    fun theStatusCardsRemoveAllButtonSellsTheWholeLineUpAfterItsConfirmation() {
        val fragment = openTheTab()
        val market = LineUpOpenMarket.getInstance()
        // The floating status card shows for the open market; with athletes on the field its remove-all button is on
        val card = fragment.viewBinding!!.lineUpContent
        runLooperUntil { card.secondaryActionButton.hasOnClickListeners() }
        assertEquals(View.VISIBLE, card.rootView.visibility)
        assertTrue(card.secondaryActionButton.isEnabled)
        val shown = ShadowDialog.getShownDialogs().size

        // It asks first; the dialog's red button sells them all: the field empties and the card counts none
        card.secondaryActionButton.performClick()
        runLooperUntil { ShadowDialog.getShownDialogs().size > shown }
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        dialog.findViewById<View>(R.id.sell_all_confirm_button).performClick()
        runLooperUntil { fragment.positionViews.none { it.contentDescription?.contains("Tiago") == true } && !card.secondaryActionButton.isEnabled }
        assertFalse(dialog.isShowing)
        assertEquals("0 de 12 escalados", card.label.text.toString())
        assertTrue(market.isFull())

        // The sale is not saved: the next tests load the stand-in's line-up again
        forgetTheLineUpsChanges()
    }

    @Test
    fun theStatusCardsAutomatedGenerationButtonOpensItsAdvertisementDialog() {
        val fragment = openTheTab()
        val card = fragment.viewBinding!!.lineUpContent
        runLooperUntil { card.actionButton.hasOnClickListeners() }
        val shown = ShadowDialog.getShownDialogs().size

        // The card's automated-generation button opens the automated line-up's advertisement dialog; its orange button
        // cancels, leaving the line-up as it was
        card.actionButton.performClick()
        runLooperUntil { ShadowDialog.getShownDialogs().size > shown }
        val dialog = ShadowDialog.getLatestDialog() as AdvertisementView
        dialog.findViewById<View>(R.id.automated_ad_button).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(fragment.positionViews[1].contentDescription.contains("Tiago"))
    }

    @Test
    fun theAutomatedLineUpsConfirmGeneratesALineUpWithinTheFundsAfterTheInterstitial() {
        val fragment = openTheTab()
        val market = LineUpOpenMarket.getInstance()
        val card = fragment.viewBinding!!.lineUpContent
        runLooperUntil { card.actionButton.hasOnClickListeners() }
        val team = fragment.positionViews.map { it.binding.title.text.toString() }
        val shown = ShadowDialog.getShownDialogs().size

        // The stand-in team is not PRO: the dialog's confirm image shows the interstitial (the stand-in ad closes at
        // once), then generates a line-up of the market's probable athletes in the team's 4-3-3, within its C$ 100
        card.actionButton.performClick()
        runLooperUntil { ShadowDialog.getShownDialogs().size > shown }
        val dialog = ShadowDialog.getLatestDialog() as AdvertisementView
        dialog.findViewById<View>(R.id.automated_ad_image).performClick()
        runLooperUntil { fragment.positionViews.none { it.binding.title.text.toString().let { name -> name in team || name.isEmpty() } } }
        val generated = fragment.positionViews.map { it.binding.title.text.toString() }
        assertTrue(generated.toString(), generated.none { it in team || it.isEmpty() })
        val lineUp = runBlocking { market.getLineUp() }
        assertEquals(12, lineUp.athletes.size)
        assertTrue(lineUp.lineUpPrice.toString(), lineUp.athletes.sumOf { it.price } <= 100.0)

        // The generated line-up is not saved: the next tests load the stand-in's line-up again
        forgetTheLineUpsChanges()
    }

    @Test
    fun theBenchsIconShowsItsCarouselAndARecommendedVideoOpensTheVideo() {
        val fragment = openTheTab()
        fragment.viewBinding!!.lineUpHeader.fieldLayout.icon.performClick()
        assertTrue((ShadowDialog.getLatestDialog() as CarouselView).isShowing)

        // The round's recommended videos show above the field; their header opens the list, a video opens the video
        val videos = fragment.viewBinding!!.videoRecommendation
        fun click(text: String) {
            waitForText(videos) { it == text }
            var node: SemanticsNode? =
                semanticsNodes(videos).first { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }
        click("▼")
        click("Dicas da rodada: o capitão")
        assertEquals("9102", shadowOf(fragment.requireActivity()).nextStartedActivity.getStringExtra("VIDEO_ID_EXTRA"))
    }
}
