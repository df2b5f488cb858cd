/*
 * A stateless object that serves as both a FeatureManager completion callback and a creator that
 * rebuilds Player.PositionInfo from a Bundle. Each method forwards its argument to a static method
 * and returns that result.
 */
package app.bridge;

import android.os.Bundle;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;

/**
 * Forwards {@code FeatureManager.Callback} and the {@code Player.PositionInfo} creator to their
 * static implementations.
 */
public final class PositionInfoCallback implements FeatureManager.Callback, Bundleable.Creator {

    @Override
    public void onCompleted(boolean enabled) {
        InstrumentManager.c(enabled);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return Player.PositionInfo.a(bundle);
    }
}
