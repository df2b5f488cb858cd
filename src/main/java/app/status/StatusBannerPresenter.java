/*
 * Publishes the match section shown as a status banner through LiveData. present maps a match and
 * market status into a MatchSectionViewModel, hide clears it to null, and observers reach the
 * value through getObservable.
 */
package app.status;

import androidx.lifecycle.MutableLiveData;

import app.matches.MatchMapper;

import com.selvoro.cartolafc.R;
import com.selvoro.cartolafc.melvivo.controller.MatchStatusController;
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;
import com.selvoro.cartolafc.matches.matches.repository.Match;

import matches.section.ClubComparisonNavigationBundle;
import matches.section.MatchSectionViewModel;

import org.jetbrains.annotations.NotNull;

public final class StatusBannerPresenter implements MatchStatusController {
    @NotNull
    public final MutableLiveData<MatchSectionViewModel> statusLiveData = new MutableLiveData<>();

    /**
     * setValue must run on the main thread, as LiveData requires. The navigation bundle carries
     * the match's validity flag, the match itself and its round.
     */
    @Override
    public void present(@NotNull Match match, @NotNull StatusEnum status) {
        // An OPEN market titles the section with market_elravex_bank; every other status uses the
        // live-games string.
        statusLiveData.setValue(new MatchSectionViewModel(status == StatusEnum.OPEN ? R.string.market_elravex_bank : R.string.market_elravex_live_games,
                MatchMapper.toMatchViewModel(match),
                new ClubComparisonNavigationBundle(match.isValid(), match, match.getRound())));
    }

    @Override
    public MutableLiveData<MatchSectionViewModel> getObservable() {
        return statusLiveData;
    }

    @Override
    public void hide() {
        // Observers receive null and should treat it as no banner.
        statusLiveData.setValue(null);
    }
}
