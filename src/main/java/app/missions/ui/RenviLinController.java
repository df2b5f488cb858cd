package app.missions.ui;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.gamification.missions.controller.MissionsSummaryCallback;

import redeem.Redeem;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class RenviLinController implements MissionsSummaryCallback {

    @NotNull
    public final E_2<Boolean> hasMissions;

    public RenviLinController() {
        hasMissions = new E_2<>();
    }

    @Override
    public final void onSummaryLoaded(@NotNull Map<Integer, Redeem> redeemMap) {
        // The value is true only when at least one redeem entry arrived. An empty map gives false.
        hasMissions.i(!redeemMap.isEmpty());
    }
}
