/*
 * Feeds each dashboard card's presenter or controller its inputs directly, then reads the LiveData
 * or state it publishes, with no dashboard screen in between. Most tests pair a call with complete
 * inputs, which yields a card state, with calls given nulls, empty lists or another market status,
 * which clear the published value or, for the closed-market team card, keep the previous one. The
 * MisaRio and World Cup cards are also rendered in a bare ComponentActivity, and the tests wait
 * with waitForText until their texts show.
 */
package com.selvoro.cartolafc.dashboard

import app.clubs.sort.ClubNewsController
import app.dashboard.presenter.MisaRioPresenter
import app.misario.MisaRioAthlete
import app.recommendations.RecommendationVideosController
import app.video.Video
import com.selvoro.cartolafc.dashboard.view.DashboardVideoItemViewModel
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo
import recommendations.RecommendationsState
import app.dashboard.DashboardResultHolder
import app.dashboard.quickaccess.QuickAccessStateMapper
import app.dashboard.renmelio.RenmeLioStatePresenter
import app.highlight2.ClosedMarketHighlightPresenter
import app.quamera.QuameRaStateController
import app.teamcard.TeamCardPresenter
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.athlete.Scout
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.clubs.Crests
import com.selvoro.cartolafc.dashboard.quamera.view.QuameRaSingleton
import com.selvoro.cartolafc.dashboard.quickaccess.view.QuickAccessItem
import com.selvoro.cartolafc.dashboard.renmelio.view.RenmeLioItem
import com.selvoro.cartolafc.dashboard.teamcard.view.ButtonAction
import com.selvoro.cartolafc.dashboard.teamcard.view.DashboardTeamCard
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import com.selvoro.cartolafc.dalsario.Status
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.position.Position
import dashboard.tips.ElravexNewsPresenter
import gameover.GameOverResumeState
import gameover.news.preview.NewsPreviewController
import news.News
import substitution.Substitution
import substitution.SwitchedAthlete
import tactics.Tactic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.selvoro.cartolafc.dashboard.misario.view.MisaRioLayout
import com.selvoro.cartolafc.dashboard.gameover.worldcup.GameOverWorldCupComposeView
import testsupport.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The cards the dashboard controller fills for the open, closed and game-over market.
@RunWith(RobolectricTestRunner::class)
class DashboardCardStateTest {

    @Test
    fun proCardWinsOverDiscountAndFallsBackToFree() {
        val presenter = RenmeLioStatePresenter()
        // Both flags true give the PRO item. With the first flag null, the second flag true gives
        // the discount item, and both null fall back to FREE.
        presenter.onFlags(true, true)
        assertEquals(RenmeLioItem.ProItem.PRO, presenter.state.value)
        presenter.onFlags(null, true)
        assertEquals(RenmeLioItem.FreeDiscountItem.FREE_DISCOUNT, presenter.state.value)
        presenter.onFlags(null, null)
        assertEquals(RenmeLioItem.FreeItem.FREE, presenter.state.value)
    }

    @Test
    fun quameRaCardShowsOnlyWhenHiddenPennantsAndContextHasThem() {
        val controller = QuameRaStateController()
        // Only the pair false, true shows the card. A true first toggle or a null second one both
        // clear it to null.
        controller.onToggles(false, true)
        assertEquals(QuameRaSingleton.DEFAULT, controller.liveData.value)
        controller.onToggles(true, true)
        assertNull(controller.liveData.value)
        controller.onToggles(false, null)
        assertNull(controller.liveData.value)
    }

    @Test
    fun gameOverResumeNeedsBothTeamFlagAndId() {
        val holder = DashboardResultHolder()
        // A flag and an id give a state that carries both.
        holder.onBooleanAndId(true, 42)
        assertEquals(GameOverResumeState(true, 42), holder.resultData.value)
        // The closed and open market pass nulls, which clear the card.
        holder.onBooleanAndId(null, null)
        assertNull(holder.resultData.value)
    }

    @Test
    fun quickAccessTrackFollowsMarketRoundAndDiscount() {
        val mapper = QuickAccessStateMapper()
        // Round 3 gives previousRound 2, one less. With the last flag true, the open market puts
        // BecomeProDiscount first, then News and MineLia.
        mapper.onMarketState(StatusEnum.OPEN, 9, 3, false, true)
        val open = mapper.state.value!!
        assertEquals(
            listOf(QuickAccessItem.BecomeProDiscount.INSTANCE, QuickAccessItem.News.INSTANCE, QuickAccessItem.MineLia.INSTANCE),
            open.items.take(3)
        )
        assertEquals(2, open.previousRound)
        // The closed market puts News first. Here, where the second argument is null, teamId reads
        // 0.
        mapper.onMarketState(StatusEnum.CLOSED, null, 1, true, true)
        val closed = mapper.state.value!!
        assertEquals(QuickAccessItem.News.INSTANCE, closed.items.first())
        assertEquals(0, closed.teamId)
        // The game-over market publishes no track at all.
        mapper.onMarketState(StatusEnum.GAME_OVER, 9, 38, true, false)
        assertNull(mapper.state.value)
    }

    @Test
    fun clubNewsPutsTheFavouriteFirstThenSortsByName() {
        // Every club gets null crests, and each news URL is built from the club's id.
        fun club(id: Int, name: String) = Club(id, name, name.take(3), 0, Crests(null, null, null), name, "https://news/$id")
        val controller = ClubNewsController()
        // Club 3 is the favourite, so it comes first and is flagged; the rest follow by name, Alfa
        // (2) before Zeta (1). The null crest gives an empty crestUrl, and the URL gets the
        // tracking query appended.
        controller.onIntegerList(3, listOf(club(1, "Zeta"), club(2, "Alfa"), club(3, "Meio")))
        val items = controller.clubNews.value!!
        assertEquals(listOf(3, 2, 1), items.map { it.id })
        assertEquals(listOf(true, false, false), items.map { it.isFavorite })
        assertEquals("", items[0].crestUrl)
        assertEquals("https://news/3?utm_source=elravex&utm_medium=widget_times&utm_campaign=home", items[0].url)
        // A null favourite with an empty club list clears the list.
        controller.onIntegerList(null, emptyList<Club>())
        assertNull(controller.clubNews.value)
    }

    @Test
    fun closedMarketTeamCardWithoutScoredAthletesShowsPlaceholdersAndKeepsItWithoutARound() {
        val presenter = TeamCardPresenter()
        // A closed-market lineup with no scored athletes and no substitutions.
        val lineup = LineUpClosedMarketOutput(
            emptyList(), emptyList(), 0.0, Tactic(1, "3-4-3", null), emptyList(), 0, 0f, null, emptyList(), null, null, null
        )
        presenter.onClosedMarketResult(lineup, 5, null)
        val card = presenter.cards.value as DashboardTeamCard.TeamCardVariantF
        // With nobody scored, the first value reads 0 out of 12 and the other two read "---". The
        // round is taken from the second argument, 5.
        assertEquals(listOf("0/12", "---", "---"), listOf(card.firstValueText, card.secondValueText, card.thirdValueText))
        assertEquals(5, card.round)
        assertEquals(ButtonAction.MATCHES, card.buttonAction)
        // no round keeps the card shown; a reset clears it
        presenter.onClosedMarketResult(lineup, null, null)
        // A null round leaves the earlier card in place; only onLineupReset clears it.
        assertEquals(card, presenter.cards.value)
        presenter.onLineupReset()
        assertNull(presenter.cards.value)
    }

    @Test
    fun newsCardsTakeTheirFirstItemsAndNoNewsClearsThem() {
        // Eight items, so both cuts show: the dashboard keeps the first six, the game-over preview
        // the first two.
        val news = (1..8).map { News("Notícia $it", "", "https://news/$it", "https://img/$it") }
        val dashboardNews = ElravexNewsPresenter()
        dashboardNews.onNewsUpdate(news)
        assertEquals((1..6).map { "Notícia $it" }, dashboardNews.tipsLiveData.value!!.items.map { it.title })
        dashboardNews.onNewsUpdate(emptyList())
        assertNull(dashboardNews.tipsLiveData.value)
        val gameOverNews = NewsPreviewController()
        gameOverNews.onNews(news)
        assertEquals(listOf("https://news/1", "https://news/2"), gameOverNews.newsLiveData.value!!.map { it.url })
        // onNews takes null where onNewsUpdate takes an empty list; both clear their card.
        gameOverNews.onNews(null)
        assertNull(gameOverNews.newsLiveData.value)
    }

    @Test
    fun highlightScorersFollowTheCaptainsSubstitutionAndNeedAScoredAthlete() {
        // Every athlete shares club 1 and position 4; only the id and the score differ.
        fun athlete(id: Int, score: Float?) = Athlete(
            id, "Nome $id", "nome", "Apelido $id", "Ap", "", 1, Club(1, "Clube", "CLU", 1, Crests(null, null, null), "Clube", ""),
            Position(4, "Meia", "MEI"), Status(Status.STATUS_LIKELY_ID, "Provável"), score, 10.0, 0.0, 5.0, 3, Scout()
        )
        fun switched(id: Int) = SwitchedAthlete(id, "Apelido $id", null, 1, 4, 7, null, null)
        // The scored list varies from call to call. The bench holds athlete 3, scoring 2, and the
        // one substitution pairs athlete 3 with athlete 1.
        fun lineup(scored: List<Athlete>) = LineUpClosedMarketOutput(
            scored, listOf(athlete(3, 2f)), 0.0, Tactic(1, "3-4-3", null), emptyList(), 1, 0f, null,
            listOf(Substitution(4, switched(3), switched(1))), null, null, null
        )
        val presenter = ClosedMarketHighlightPresenter()
        // the captain (1) left for the substitute 3, who takes the captaincy and the place among the scorers
        presenter.onClosedMarket(lineup(listOf(athlete(1, 5f), athlete(2, 9f), athlete(4, -1f))))
        val highlights = presenter.highlights.value!!
        // Athlete 1 (5) is replaced by 3, who is listed as captain. Of the rest, 2 has the highest
        // score (9) and 4 the lowest (-1).
        assertEquals(listOf(3, 2, 4), listOf(highlights.captain, highlights.higher, highlights.lower).map { it!!.athleteId })
        assertEquals(true, highlights.captain!!.isCaptain)
        // An athlete with a null score does not count as scored, so no highlights are published.
        presenter.onClosedMarket(lineup(listOf(athlete(2, null))))
        assertNull(presenter.highlights.value)
    }

    @Test
    fun mostPickedCardNeedsStartersAndNamesOnlyKnownClubs() {
        // picksCount is 100 minus the id, so athlete 1 reads 99 and athlete 2 reads 98.
        fun athlete(id: Int, clubId: Int) = MisaRioAthlete(id, "Apelido $id", "Nome $id", "", clubId, 100 - id, "", "Meia", "mei")
        val club = Club(262, "Flamengo", "FLA", 1, Crests(null, null, null), "Flamengo", "")
        val presenter = MisaRioPresenter()
        presenter.onClubs(listOf(athlete(1, 262), athlete(2, 999)), null, listOf(club))
        // Club 999 is not in the club list, so athlete 2's club name is empty and leaves two
        // spaces before 98. The ranks "1º" and "2º" follow list order.
        assertEquals(listOf("1º Apelido 1 MEI Flamengo 99", "2º Apelido 2 MEI  98"), presenter.liveData.value!!.starters.map {
            "${it.pickedPosition} ${it.athleteName} ${it.athletePositionAbbreviation} ${it.clubName} ${it.picksCount}"
        })
        // Null substitutes come out as an empty list.
        assertEquals(emptyList<Any>(), presenter.liveData.value!!.substitutes)
        presenter.onClubs(emptyList(), listOf(athlete(3, 262)), listOf(club))
        // Substitutes alone, with no starters, clear the card.
        assertNull(presenter.liveData.value)

        // the card shows the starters' page first
        presenter.onClubs(listOf(athlete(1, 262)), listOf(athlete(2, 262)), listOf(club))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Renders the last published state through Compose; the texts appear only after
        // composition, hence waitForText.
        activity.setContent { MisaRioLayout(item = presenter.liveData.value!!) }
        val shown = waitForText(activity.window.decorView) { it == "Apelido 1" }
        // "Escalado por 99 cartoleiros" carries athlete 1's pick count of 99.
        assertTrue(shown.toString(), shown.containsAll(listOf("OS MAIS ESCALADOS", "Titulares", "Reservas", "1º", "Escalado por 99 cartoleiros")))
    }

    @Test
    fun worldCupGameOverCardShowsTheExpressAndTheMasterCat() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContentView(GameOverWorldCupComposeView(activity))
        val shown = waitForText(activity.window.decorView) { it == "Gato Mestre na Copa!" }
        assertTrue(shown.toString(), "A Copa chegou no Elravex Express!" in shown)
    }

    @Test
    fun videosCardFallsBackToTheLatestVideosAndNeedsARound() {
        val controller = RecommendationVideosController()
        // With no recommendations, the latest videos are used. Video 7 maps to an item that keeps
        // its image, id, duration text and title, with null elsewhere.
        controller.onLists(mutableListOf(), 3, mutableListOf(Video(7, "Últimos gols", "4 min", "https://img/7")))
        assertEquals(RecommendationsState(3, listOf(DashboardVideoItemViewModel("https://img/7", null, 7, null, "4 min", "Últimos gols", null))),
            controller.recommendationsLiveData.value)
        controller.onLists(mutableListOf(RecommendationVideo(8, 59000, "https://img/8", "Destaque")), 3, null)
        // A duration of 59000 reads "0 min": taken as milliseconds, that is just under a minute,
        // rounded down to whole minutes.
        assertEquals(listOf("Destaque 0 min"), controller.recommendationsLiveData.value!!.videos.map { "${it.videoTitle} ${it.duration}" })
        controller.onLists(null, null, null)
        // A null round clears the card even though the lists are null too.
        assertNull(controller.recommendationsLiveData.value)
    }
}
