/*
 * Handles a tap on the captain control by playing its animated vector background and toggling
 * captain state. On API 23 and above, the toggle waits for a CaptainAnimationCallback to fire at
 * animation end. Below that, the toggle runs first and the animation then starts.
 */
package app.adapter.click;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import app.lineup.adapter.ClickTarget;

public final class CaptainClickListener implements View.OnClickListener {
    public final CaptainViewHolder viewHolder;
    public final ClickTarget captainListener;
    public final AthleteLineUpViewModel player;

    public CaptainClickListener(
            CaptainViewHolder viewHolder,
            ClickTarget captainListener,
            AthleteLineUpViewModel player
    ) {
        this.viewHolder = viewHolder;
        this.captainListener = captainListener;
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        Drawable background = view.getBackground();
        // A background of any other type, or no background, yields null, and then the click does
        // nothing at all.
        AnimatedVectorDrawable animatedVectorDrawable = background instanceof AnimatedVectorDrawable
                ? (AnimatedVectorDrawable) background : null;

        if (animatedVectorDrawable != null) {
            // Animation callbacks need API 23; older devices update right away
            if (Build.VERSION.SDK_INT >= 23) {
                // Clearing first leaves exactly one callback registered, so repeated taps on one
                // drawable do not toggle the captain several times per animation end.
                animatedVectorDrawable.clearAnimationCallbacks();
                animatedVectorDrawable.registerAnimationCallback(
                        new CaptainAnimationCallback(viewHolder, captainListener, player)
                );
            } else {
                CaptainViewHolder.updateCaptainState(captainListener, player, viewHolder.binding);
            }
            animatedVectorDrawable.start();
        }
    }
}
