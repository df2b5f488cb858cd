/*
 * Publishes through LiveData whether a loaded missions summary contains any entries.
 */
package app.missions.ui;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.gamification.missions.controller.MissionsSummaryCallback;

import redeem.Redeem;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class RenviLinController implements MissionsSummaryCallback {

    @NotNull
    public final MutableLiveData<Boolean> hasMissions;

    public RenviLinController() {
        hasMissions = new MutableLiveData<>();
    }

    @Override
    public final void onSummaryLoaded(@NotNull Map<Integer, Redeem> redeemMap) {
        // Only emptiness matters; the keys and the Redeem values are ignored, so a map with one
        // entry publishes true.
        hasMissions.setValue(!redeemMap.isEmpty());
    }
}
