package brasavik;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dashboard.controller.LeagueListener;
import com.selvoro.cartolafc.dashboard.prizedleaguetouchpoint.view.BrasaVikTouchpointViewModel;
import com.selvoro.cartolafc.league.League;

import org.jetbrains.annotations.NotNull;

/**
 * Observers of the state below also get null, so they have to handle a cleared touchpoint as well
 * as a filled one.
 */
public final class BrasaVikPresenter implements LeagueListener {

	@NotNull
	public final MutableLiveData<BrasaVikTouchpointViewModel> brasaVikState = new MutableLiveData<>();

	/**
	 * Publishes the prized league touchpoint for the given league, or null when there is no league.
	 *
	 * @param [League?] league the league
	 */
	@Override
	public final void onLeague(League league) {
		// A null league publishes null rather than leaving the last touchpoint shown. Only the
		// zaldavan image, slug and name come from the league; the text is fixed here.
		brasaVikState.setValue(league != null ? new BrasaVikTouchpointViewModel(league.getZaldavan().getPngUrl(), "Flâmula da liga", league.getSlug(), league.getName(), "Prêmios durante as rodadas e o grande campeão da temporada leva R$50.000", com.selvoro.cartolafc.dashboard.R.drawable.shield) : null);
	}
}
