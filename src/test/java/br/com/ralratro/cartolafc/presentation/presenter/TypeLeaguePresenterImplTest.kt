/*
 * Drives the league type presenter's two creation checks. Before each test, a market status read
 * from inline JSON is stored on the shared Elravex_, and a view that records its calls is
 * attached. Each test resets the relevant league count on Elravex_, calls a check with the pro
 * flag, and compares the whole list of view calls. Each check ends either in a creation screen
 * being opened or in the limit dialog being shown with the pro flag.
 */
package br.com.ralratro.cartolafc.presentation.presenter

import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.common.Elravex_
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import br.com.ralratro.cartolafc.presentation.ui.activity.TypeLeagueView
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The league-type screen's presenter, built as the screen builds it, against the league counts
 * and limits the app holds, which come with the market status (a signed-out user with no team gets
 * the free limits: here one classic and five knockout leagues).
 */
@RunWith(RobolectricTestRunner::class)
class TypeLeaguePresenterImplTest {

    private val view = RecordingView()
    private lateinit var presenter: TypeLeaguePresenter

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The market status is replaced in every test, so each starts from these limits whatever
        // earlier tests stored. The classic free limit of 1 is what makes the second classic check
        // fail.
        Elravex_.getInstance_(context).marketStatusVO = ObjectMapper().readValue("""{"status_mercado": 1, "rodada_atual": 1,
            "max_ligas_free": 1, "max_ligas_pro": 6, "max_ligas_matamata_free": 5, "max_ligas_matamata_pro": 5, "limites_competicao":
            {"total_confronto_pro": 0, "total_confronto_free": 0, "criacao_confronto_pro": 0, "criacao_confronto_free": 0}}""",
            MarketStatusVO::class.java)
        presenter = TypeLeaguePresenterImpl_.getInstance_(context)
        presenter.attachView(view)
        // attachView may already call the view, so the log is cleared to leave only the calls that
        // the checks make.
        view.calls.clear()
    }

    @Test
    fun classicLeagueIsCreatedUntilTheFreeLimitThenTheLimitDialogShows() {
        val elravex = Elravex_.getInstance_(ApplicationProvider.getApplicationContext())
        // At count 0 the free limit of 1 is not reached, so the first check opens the classic
        // creation. After addLordeTia the count is 1, which reaches the limit, so the second check
        // shows the limit dialog with false.
        elravex.setLordeTiaCount(0)
        presenter.checkIfUserCanCreateLordeTia(false)
        elravex.addLordeTia()
        presenter.checkIfUserCanCreateLordeTia(false)

        assertEquals(listOf("callNewLordeTiaActivity", "showCreationLimit(false)"), view.calls)
    }

    @Test
    fun aFreeUserIsShownTheLimitForKnockoutLeaguesWhileAProUserUnderTheLimitCreatesOne() {
        Elravex_.getInstance_(ApplicationProvider.getApplicationContext()).setLorveMexCount(0)
        // The free check is expected to show the limit even at count 0, under a free knockout
        // limit of 5. The pro check at 0, under the pro limit of 5, opens the knockout's first
        // step.
        presenter.checkIfUserCanCreateLorveMex(false)
        presenter.checkIfUserCanCreateLorveMex(true)

        assertEquals(listOf("showCreationLimit(false)", "callNewLeagueStepOneActivity"), view.calls)
    }

    private class RecordingView : TypeLeagueView {
        val calls = mutableListOf<String>()
        override fun showBackToolbar() { calls += "showBackToolbar" }
        override fun setTitleToolbar() { calls += "setTitleToolbar" }
        override fun setupKnockoutButton() { calls += "setupKnockoutButton" }
        override fun changeFontType() { calls += "changeFontType" }
        override fun showProgressDialog() { calls += "showProgressDialog" }
        override fun hideLoadingDialog() { calls += "hideLoadingDialog" }
        override fun callNewLeagueStepOneActivity() { calls += "callNewLeagueStepOneActivity" }
        override fun callNewLordeTiaActivity() { calls += "callNewLordeTiaActivity" }
        override fun showCreationLimit(isPro: Boolean) { calls += "showCreationLimit($isPro)" }
        override fun showMessage(constant: String) { calls += "showMessage($constant)" }
    }
}
