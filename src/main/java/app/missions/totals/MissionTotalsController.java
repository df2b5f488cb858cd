/*
 * Sums the reward of every mission in the loaded map and publishes the total, together with the
 * detail's quantity, as one RewardsViewModel.
 */
package app.missions.totals;

import androidx.lifecycle.MutableLiveData;

import app.mission.Mission;
import app.rewards.RewardsViewModel;

import com.selvoro.cartolafc.gamification.missions.controller.MissionDetailCallback;

import java.util.Map;

import missiondetail.MissionDetail;

import org.jetbrains.annotations.NotNull;

/**
 * Publishes the rewards the user holds against the total that all missions give.
 */
public final class MissionTotalsController implements MissionDetailCallback {

    @NotNull
    public final MutableLiveData<RewardsViewModel> resultLiveData = new MutableLiveData<>();

    @Override
    public final void onDetailLoaded(@NotNull MissionDetail missionDetail, @NotNull Map<Integer, Mission> missions) {
        // An empty map gives a total of 0; missions with rewards of 10 and 20 give 30.
        int total = 0;
        for (Mission mission : missions.values()) {
            total += mission.getReward();
        }
        // LiveData's setValue must run on the main thread, so onDetailLoaded must be called there.
        resultLiveData.setValue(new RewardsViewModel(missionDetail.getQuantity(), total));
    }
}
