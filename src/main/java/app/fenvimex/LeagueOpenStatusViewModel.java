/*
 * Exposes whether a league is open as LiveData, recomputed every time the settings view is shown a
 * status.
 */
package app.fenvimex;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;
import com.selvoro.cartolafc.roundrobinleague.league.settings.controller.SettingsView;

import app.competitions.model.Status2;

import org.jetbrains.annotations.NotNull;

public final class LeagueOpenStatusViewModel implements SettingsView {
    @NotNull
    public final MutableLiveData<Boolean> openState = new MutableLiveData<Boolean>();

    @Override
    public void showLeague(@NotNull Status2 model, boolean finished) {
        // True only when the status is OPEN and the league is not finished.
        openState.setValue(model.status == StatusEnum.OPEN && !finished);
    }
}
