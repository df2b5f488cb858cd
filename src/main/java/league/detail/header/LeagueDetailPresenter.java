/*
 * Maps a league detail into header state and publishes it through one LiveData, the same one that
 * getObservable returns to observers.
 */
package league.detail.header;

import androidx.lifecycle.MutableLiveData;

import app.league.header.DefaultLeagueHeaderMapper;
import app.league.header.LeagueHeaderMapper;

import com.selvoro.cartolafc.league.detail.classic.controller.LordeTiaSummaryView;
import com.selvoro.cartolafc.league.detail.classic.view.header.LeagueHeaderState;
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail;

import org.jetbrains.annotations.NotNull;

public final class LeagueDetailPresenter implements LordeTiaSummaryView {

    @NotNull
    public final MutableLiveData<LeagueHeaderState> headerLiveData = new MutableLiveData<>();

    @Override
    public final void showLeagueDetail(@NotNull LeagueDetail item) {

        // Editorial leagues use DefaultLeagueHeaderMapper and all others LeagueHeaderMapper; a new
        // mapper is created on each call, and setValue needs the main thread.
        headerLiveData.setValue((item.getLeague().isEditorial() ? new DefaultLeagueHeaderMapper() : new LeagueHeaderMapper()).toHeaderModel(item));
    }

    @Override
    @NotNull
    public final MutableLiveData getObservable() {
        return headerLiveData;
    }
}
