/*
 * Publishes true when a received regulation carries an accepted date and false when it does not;
 * the value stays unset until the first regulation arrives.
 */
package renvilin;

import androidx.lifecycle.MutableLiveData;

import app.regulation.Regulation;

import com.selvoro.cartolafc.gamification.missions.controller.MissionsEventCallback;

import org.jetbrains.annotations.NotNull;

/**
 * IMPLEMENTATION CLASS
 * Publishes whether the received regulation has an accepted date
 */
public final class MissionsStatusController implements MissionsEventCallback {

    @NotNull
    public final MutableLiveData<Boolean> hasData = new MutableLiveData<>();

    @Override
    public final void onRegulationReceived(@NotNull Regulation regulation) {
        // setValue requires the main thread, so this callback must be delivered there.
        hasData.setValue(regulation.getAcceptedDate() != null);
    }
}
