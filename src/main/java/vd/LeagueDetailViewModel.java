package vd;

import androidx.lifecycle.E_2;

import app.roundrobin.RoundRobinSettings;

import com.selvoro.cartolafc.roundrobinleague.league.detail.controller.RoundChangeListener;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail;

import org.jetbrains.annotations.NotNull;

/**
 * Publishes round robin settings only for the viewer's own league round while it is still running.
 */
public final class LeagueDetailViewModel implements RoundChangeListener {

    @NotNull
    public final E_2<RoundRobinSettings> selectedDetail;

    @Override
    public void onRoundChanged(@NotNull RoundRobinLeagueDetail round, int teamId) {
        E_2<RoundRobinSettings> liveData = this.selectedDetail;
        RoundRobinLeagueDetail currentRound;
        // A round owned by another team or already ended yields null, which replaces any earlier
        // settings.
        if (round.ownerTeamId == teamId && !round.hasEnded) {
            currentRound = round;
        } else {
            currentRound = null;
        }

        RoundRobinSettings settings;
        if (currentRound != null) {
            settings = new RoundRobinSettings(round);
        } else {
            settings = null;
        }
        // Null is published as well, so observers must handle it.
        liveData.i(settings);
    }

    public LeagueDetailViewModel() {
        this.selectedDetail = new E_2<>();
    }
}
