/*
 * Turns a round change into settings for the owner's team. A RoundRobinSettingsViewModel is
 * published only when the given team owns the league detail and it has not ended; otherwise null
 * is published. A null round breaks the NotNull contract and fails when its owner id is read.
 */
package vd;

import androidx.lifecycle.MutableLiveData;

import app.roundrobin.RoundRobinSettingsViewModel;

import com.selvoro.cartolafc.roundrobinleague.league.detail.controller.RoundChangeListener;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail;

import org.jetbrains.annotations.NotNull;

public final class LeagueDetailViewModel implements RoundChangeListener {

    @NotNull
    public final MutableLiveData<RoundRobinSettingsViewModel> selectedDetail;

    @Override
    public void onRoundChanged(@NotNull RoundRobinLeagueDetail round, int teamId) {
        MutableLiveData<RoundRobinSettingsViewModel> liveData = this.selectedDetail;
        RoundRobinLeagueDetail currentRound;
        // Example: owner 7 with teamId 7 and hasEnded false gives settings. A teamId of 8, or an
        // ended round, publishes null and clears observers.
        if (round.getOwnerTeamId() == teamId && !round.getHasEnded()) {
            currentRound = round;
        } else {
            currentRound = null;
        }

        RoundRobinSettingsViewModel settings;
        if (currentRound != null) {
            settings = new RoundRobinSettingsViewModel(round);
        } else {
            settings = null;
        }
        liveData.setValue(settings);
    }

    public LeagueDetailViewModel() {
        this.selectedDetail = new MutableLiveData<>();
    }
}
