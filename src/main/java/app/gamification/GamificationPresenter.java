/*
 * Maps market and mission data to one MissionState and publishes it on gamificationState, or null
 * when the flag is false or no mission is present. Checks run in order: no accepted regulation
 * gives PreParticipation, any redeem gives FinishedRedeemed, and otherwise the first mission's
 * challenges choose between FinishedNotRedeemed and Running.
 */
package app.gamification;

import app.mission.Challenge;
import app.mission.Mission;
import app.progress.Progress;
import app.regulation.Regulation;
import redeem.Redeem;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dashboard.controller.MarketDataListener;
import com.selvoro.cartolafc.dashboard.gamification.view.MissionState;

import java.util.Collection;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class GamificationPresenter implements MarketDataListener {
    @NotNull
    public final MutableLiveData<MissionState> gamificationState = new MutableLiveData<>();

    @Override // com.selvoro.cartolafc.dashboard.controller.MarketDataListener
    public void onMarketData(boolean z, @NotNull Regulation regulation, @NotNull Map<Integer, Mission> map, @NotNull Map<Integer, ? extends Map<Integer, Progress>> map2, @NotNull Map<Integer, Redeem> map3) {
        MissionState state = null;
        if (z && CollectionsKt.firstOrNull((Iterable) map.values()) != null) {
            if (regulation.getAcceptedDate() == null) {
                state = MissionState.PreParticipation.INSTANCE;
            } else if (!map3.isEmpty()) {
                state = MissionState.FinishedRedeemed.INSTANCE;
            } else {
                // Only the first value is used, so with several missions the choice depends on the
                // map's iteration order.
                Mission mission = (Mission) CollectionsKt.firstOrNull((Iterable) map.values());
                Iterable<Challenge> values = mission.getChallenges().values();
                // Set once any challenge has reached its goal
                boolean goalReached = false;
                if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
                    for (Challenge challenge2 : values) {
                        int goal = challenge2.getGoal();
                        Map<Integer, Progress> map4 = map2.get(mission.getId());
                        Progress progress = map4 == null ? null : map4.get(challenge2.getId());
                        // Progress is looked up by mission id, then challenge id; a missing entry
                        // counts as -1, so goal 0 with no progress is not reached, while goal 10
                        // with progress 10 is. An empty challenge set yields Running.
                        if (goal <= (progress == null ? -1 : progress.getProgress())) {
                            goalReached = true;
                            break;
                        }
                    }
                }
                state = goalReached ? MissionState.FinishedNotRedeemed.INSTANCE : MissionState.Running.INSTANCE;
            }
        }
        // LiveData.setValue must be called on the main thread.
        gamificationState.setValue(state);
    }
}
