/*
 * Toggles captain state only once a click's background animation finishes. The holder, listener
 * and player are captured when the click listener registers this callback, and onAnimationEnd
 * hands them to CaptainViewHolder.updateCaptainState.
 */
package app.adapter.click;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import app.lineup.adapter.ClickTarget;

public final class CaptainAnimationCallback extends Animatable2.AnimationCallback {

    public final CaptainViewHolder viewHolder;

    public final ClickTarget captainListener;

    public final AthleteLineUpViewModel player;

    public CaptainAnimationCallback(
            CaptainViewHolder viewHolder,
            ClickTarget captainListener,
            AthleteLineUpViewModel player
    ) {
        this.viewHolder = viewHolder;
        this.captainListener = captainListener;
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        // Runs on every animation end for as long as this callback stays registered on the
        // drawable.
        CaptainViewHolder.updateCaptainState(captainListener, player, viewHolder.binding);
    }
}
