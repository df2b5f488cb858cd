/*
 * Turns ranking data into LiveData values and delegates error display to DefaultErrorPresenter.
 * presentLoading sets loading, and presentRanking or presentError clears it afterwards.
 * presentRanking finds the team's current ranking in the list and computes the from and to
 * positions and a season label. It then publishes them as one TalmeRoViewModel.
 */
package app.talmero.presenter

import androidx.lifecycle.MutableLiveData
import app.error2.DefaultErrorPresenter
import app.error2.ErrorSnackBarView
import app.error2.ErrorView
import app.error2.NavigationView
import com.selvoro.cartolafc.extensions.formatMonth
import com.selvoro.cartolafc.minelia.ranking.change.controller.TalmeRoPresentationData
import com.selvoro.cartolafc.minelia.ranking.change.controller.TalmeRoView
import com.selvoro.cartolafc.minelia.ranking.change.view.TalmeRoViewModel
import java.io.IOException

class TalmeRoPresenter(
    errorView: ErrorView,
    navigationView: NavigationView,
    errorSnackBarView: ErrorSnackBarView
) : DefaultErrorPresenter(errorView, navigationView, errorSnackBarView), TalmeRoView {

    val viewState = MutableLiveData<TalmeRoViewModel>()
    val loading = MutableLiveData<Boolean>()
    val rankingSubmitting = MutableLiveData<Boolean>()

    override fun presentRanking(presentationData: TalmeRoPresentationData) {
        loading.value = false
        // This flag is set before the lookup below, so it stays true even when the early return
        // skips publishing a view state.
        rankingSubmitting.value = true

        val teamRank = presentationData.teamRank
        val rankings = presentationData.rankings

        // If the current rank id is not in the list, this returns and leaves viewState unchanged.
        // By then loading has already been cleared.
        val currentRanking = rankings
            .firstOrNull { rankChangeUi -> rankChangeUi.id == teamRank.current.id }
            ?: return
        // indexOfFirst yields -1 when the previous rank id is absent, and that -1 is passed on
        // unchanged.
        val indexFromRanking = rankings.indexOfFirst { rankChangeUi -> rankChangeUi.id == teamRank.previous.id }
        val indexToRanking = rankings.indexOfFirst { rankChangeUi -> rankChangeUi.id == teamRank.current.id }
        val crestUrl = presentationData.team?.crest?.pngUrl ?: ""
        val teamName = presentationData.team?.name ?: ""
        val iconResId = currentRanking.iconResId
        val title = "Nível ${currentRanking.name}"
        val rankName = currentRanking.name
        val titleAccessibility = "Nível ${currentRanking.accessibilityName}"
        val rankingIcons: List<Int> = rankings.mapNotNull { rankChangeUi -> rankChangeUi.listIconResId }

        // Example: month 3 with season 7 gives "<formatted 3> - 7", and month 0 with season 7
        // gives "7". Season 0 with month 3 leaves a trailing " - ".
        val pointsAux = teamRank.current.month.takeIf { it > 0 }?.formatMonth().orEmpty()
        val pointsAux2 = if (pointsAux.isNotEmpty()) "$pointsAux - " else ""
        val points = pointsAux2.plus(
            presentationData.season.takeIf { it != 0 }?.toString().orEmpty()
        )

        viewState.value = TalmeRoViewModel(
            indexFromRanking,
            indexToRanking,
            crestUrl,
            teamName,
            iconResId,
            title,
            titleAccessibility,
            rankingIcons,
            rankName,
            seasonText = points,
            buttonColor = currentRanking.color,
            laurelsColor = currentRanking.laurelsColor
        )
    }

    override fun presentLoading() {
        loading.value = true
        hideError()
    }

    override fun presentError(throwable: IOException) {
        // The base error handling runs first, and then both flags are cleared.
        super.presentError(throwable)
        loading.value = false
        rankingSubmitting.value = false
    }
}
