package app.lineup.ui;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.lineupview.controller.FlagCallback;

import org.jetbrains.annotations.NotNull;

public final class LineupStateController implements FlagCallback {

    @NotNull
    public final E_2<Boolean> flagCleared;

    public LineupStateController() {
        flagCleared = new E_2<>();
    }

    @Override
    public final void onFlagChanged(String name, boolean isActive) {
        // The value is true only for an active flag with a null name. Any named flag gives false.
        flagCleared.i(name == null && isActive);
    }
}
