/*
 * Publishes through LiveData whether a flag change arrived with no name while active.
 */
package app.lineup.ui;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.lineupview.controller.FlagCallback;

import org.jetbrains.annotations.NotNull;

public final class LineupStateController implements FlagCallback {

    @NotNull
    public final MutableLiveData<Boolean> flagCleared;

    public LineupStateController() {
        flagCleared = new MutableLiveData<>();
    }

    @Override
    public final void onFlagChanged(String name, boolean isActive) {
        // True only for a null name with isActive set; every other combination publishes false.
        // LiveData setValue must be called on the main thread.
        flagCleared.setValue(name == null && isActive);
    }
}
