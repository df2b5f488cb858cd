package com.selvoro.cartolafc.market.starter.view;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

// Shared listener: the wrapped target is either a player state or the market activity.
public final class StarterMarketChipListener implements ChipGroup.OnCheckedStateChangeListener, ListenerSet.Event {
    public final Object target;

    public StarterMarketChipListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj) {
        // Event path: target must be a player state and the argument a player listener, or the
        // casts throw.
        SimpleBasePlayer.r((SimpleBasePlayer.State) this.target, (Player.Listener) obj);
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, List list) {
        // Chip path: target must be the market activity. Any chip change only triggers a refresh;
        // the checked ids are ignored.
        StarterMarketActivity activity = (StarterMarketActivity) this.target;
        int initialValue = StarterMarketActivity.INITIAL_VALUE;
        activity.onPositionFilterChanged();
    }
}
