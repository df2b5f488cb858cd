package presenter

import androidx.lifecycle.MutableLiveData
import app.dralelio.model.Dralelio
import com.selvoro.cartolafc.dralelio.dralelio.repository.model.Privacy
import com.selvoro.cartolafc.dralelio.taldavia.explore.controller.ExploreResultsCallback
import com.selvoro.cartolafc.dralelio.taldavia.explore.view.HighlightDralelioItemViewModel
import dralelio.highlight.Highlight
import tornezo.model.Championship

/**
 * Declared nowhere in the first commit; written from the explore tab (ExploreTaldaviaComposeFragment
 * reads itemsLiveData, ExploreTaldaviaController calls showExploreResults): the highlighted open
 * dralelios, each with its championship, as the explore list's rows, as DralelioListPresenter and
 * BeldeViaPresenter make the other two tabs' rows. No highlights publish an empty list.
 */
class ItemsPresenter : ExploreResultsCallback {

    val itemsLiveData = MutableLiveData<List<HighlightDralelioItemViewModel>>()

    override fun showExploreResults(articles: List<Pair<Highlight, Championship>>?, page: Int, items: List<Dralelio>) {
        // page is the signed-in user's id; items, the dralelios the user is in, are the actives tab's
        itemsLiveData.value = articles.orEmpty().map { (highlight, championship) ->
            val participants = highlight.numberOfParticipants
            HighlightDralelioItemViewModel(
                slug = highlight.slug,
                name = highlight.name,
                details = "${championship.name} | $participants " + if (participants <= 1) "cartoleiro(a)" else "cartoleiros(as)",
                id = highlight.id,
                isOwner = highlight.ownerId == page,
                isEditorial = highlight.privacy == Privacy.EDITORIAL
            )
        }
    }
}
